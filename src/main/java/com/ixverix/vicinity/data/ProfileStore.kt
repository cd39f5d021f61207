package com.ixverix.vicinity.data

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import java.util.Locale
import java.util.UUID

/**
 * Device-local persistence for everything the app remembers about the
 * user: their identity, their profile, saved people, ghost/location
 * toggles and the service radius, all kept in SharedPreferences.
 *
 * `userId` is the anonymous identity for this device; it is generated once
 * and persists across launches.
 */
class ProfileStore(context: Context) {

    private companion object {
        private const val KEY_USER_ID = "user_id"
        private const val KEY_PROFILE = "profile"
        private const val KEY_SAVED = "saved_people"
        private const val KEY_GHOST = "ghost_mode"
        private const val KEY_LOCATION_OFF = "location_off"
        private const val KEY_RADIUS = "radius_miles"
        private const val KEY_PINNED_ROOMS = "pinned_rooms"
        private const val KEY_JOINED_ROOMS = "joined_rooms"
        private const val KEY_MUTED_ROOMS = "muted_rooms"
        private const val KEY_GAME_RADIUS = "game_radius_miles"
        private const val KEY_SENSITIVE_CONSENT = "sensitive_consent"
        private const val KEY_LANGUAGE = "app_language"
        private const val KEY_AUTO_TRANSLATE = "auto_translate"
        private const val KEY_REVEALED_MEDIA = "revealed_media"

        val VALID_RADII = setOf(20, 40, 80, 250)
        /** Game radius accepts the regular radii plus 0 — anything else falls back to 250. */
        val GAME_VALID_RADII = VALID_RADII + GAME_RADIUS_WORLDWIDE
        private const val KEY_PRIVATE_NAMES = "private_names"
        private const val KEY_ALLOWED_CALLERS = "allowed_callers"
        private const val KEY_VIDEO_UNLOCKED = "video_unlocked"
        private const val KEY_CHAT_PEERS = "chat_peers"

        private const val KEY_ADMIN_KEY = "admin_key"
        /** KeystoreBox-wrapped ciphertexts of the two secrets (the *_KEY
         *  plaintext entries are the legacy form, migrated + removed on first
         *  read). */
        private const val KEY_ADMIN_KEY_WRAPPED = "admin_key_ks"
        private const val KEY_MOD_KEY_WRAPPED = "mod_key_ks"
        private const val KEY_MOD_KEY = "mod_key"

        // ── Terms of Service (device-local acceptance) ────────────────────
        // Acceptance is recorded on-device; a stored version below
        // `TERMS_VERSION` counts as not accepted.
        private const val KEY_TERMS_VERSION = "terms_version"
        private const val KEY_TERMS_ACCEPTED_AT = "terms_accepted_at"
        const val TERMS_VERSION = 1

        /** Upper bound for the remembered room-media-reveal set, so the
         *  serialized blob can never grow without limit. */
        private const val REVEALED_MEDIA_CAP = 600

        /** Separator between ids in the serialized room-media-reveal string. */
        private const val REVEALED_SEPARATOR = "\n"

        /** Map<PersonId, PrivateName> persists as a JSON object string. */
        val NAMES_SERIALIZER: KSerializer<Map<String, String>> =
            MapSerializer(String.serializer(), String.serializer())
    }

    private val prefs = context.getSharedPreferences("vicinity", Context.MODE_PRIVATE)

    /** JSON codec for stored blobs: ignores unknown keys and encodes
     *  default values. */
    private val json = Json {
        // Extra fields in stored blobs are skipped instead of failing the decode. Default-valued
        // fields are still written out.
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    // ── Identity ──────────────────────────────────────────────────────

    val userId: String get() {
        // Generated only when absent. Every later call returns the stored value until
        // wipeEverything() replaces it.
        prefs.getString(KEY_USER_ID, null)?.let { return it }
        val generated = makeUserId()
        prefs.edit().putString(KEY_USER_ID, generated).apply()
        return generated
    }

    /** "u" followed by the first 20 hex digits of a random UUID. */
    private fun makeUserId(): String =
        "u" + UUID.randomUUID().toString().replace("-", "").take(20)

    // ── Profile ───────────────────────────────────────────────────────

    fun loadProfile(): LocalProfile? {
        val raw = prefs.getString(KEY_PROFILE, null) ?: return null
        return try {
            // A blob that fails to decode reads as "no profile". The bad blob stays in prefs until
            // the next saveProfile().
            json.decodeFromString(LocalProfile.serializer(), raw)
        } catch (e: Exception) {
            null
        }
    }

    fun saveProfile(profile: LocalProfile) {
        prefs.edit().putString(KEY_PROFILE, json.encodeToString(LocalProfile.serializer(), profile)).apply()
    }

    // ── Saved people ──────────────────────────────────────────────────

    private val _savedFlow = MutableStateFlow(loadSaved())
    /** Observable view of the saved list for reactive UI. */
    val savedFlow: StateFlow<List<Person>> = _savedFlow.asStateFlow()

    fun loadSaved(): List<Person> {
        val raw = prefs.getString(KEY_SAVED, null) ?: return emptyList()
        // An undecodable saved list reads as empty, and the next toggle or removal overwrites it.
        return try {
            json.decodeFromString(ListSerializer(Person.serializer()), raw)
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Decodes the whole stored list on every call.
     */
    fun isSaved(personId: String): Boolean = loadSaved().any { it.id == personId }

    /**
     * Flip saved-state for a person. Returns the resulting state
     * (true = now saved, false = forgotten).
     */
    fun toggleSaved(person: Person): Boolean {
        // Decoded fresh from prefs on each call, not from _savedFlow.
        val current = loadSaved().toMutableList()
        val index = current.indexOfFirst { it.id == person.id }
        val nowSaved: Boolean
        if (index >= 0) {
            current.removeAt(index)
            nowSaved = false
        } else {
            // New saves go to the front, so the list reads most recent first.
            current.add(0, person)
            nowSaved = true
        }
        prefs.edit().putString(KEY_SAVED, json.encodeToString(ListSerializer(Person.serializer()), current)).apply()
        _savedFlow.value = current
        // Forgetting a contact also shreds any private name set for them.
        prunePrivateNames(current)
        return nowSaved
    }

    /** Forget a saved person (and any private name set for them). */
    fun removeSaved(personId: String) {
        val remaining = loadSaved().filter { it.id != personId }
        prefs.edit().putString(KEY_SAVED, json.encodeToString(ListSerializer(Person.serializer()), remaining)).apply()
        _savedFlow.value = remaining
        prunePrivateNames(remaining)
    }

    /**
     * Replaces the saved list wholesale. Private names are kept only
     * for people still in the new list.
     */
    fun replaceSaved(people: List<Person>) {
        // The given list is stored as is, with no check for duplicate ids.
        prefs.edit().putString(KEY_SAVED, json.encodeToString(ListSerializer(Person.serializer()), people)).apply()
        _savedFlow.value = people
        prunePrivateNames(people)
    }

    // ── Private names ─────────────────────────────────────────────────
    // A purely local nickname the user gives a saved person, kept in
    // SharedPreferences and exposed as a reactive flow.

    private val _privateNamesFlow = MutableStateFlow(loadPrivateNames())
    val privateNamesFlow: StateFlow<Map<String, String>> = _privateNamesFlow.asStateFlow()

    private fun loadPrivateNames(): Map<String, String> {
        val raw = prefs.getString(KEY_PRIVATE_NAMES, null) ?: return emptyMap()
        return try {
            json.decodeFromString(NAMES_SERIALIZER, raw)
        } catch (e: Exception) {
            emptyMap()
        }
    }

    /** This device's private name for `personId`, or null if none set. */
    fun privateName(personId: String): String? =
        _privateNamesFlow.value[personId]?.takeIf { it.isNotBlank() }

    /** Set (or clear, when blank) the local private name for a person. */
    fun setPrivateName(personId: String, name: String) {
        // Bound the stored nickname so a pathological value can't bloat
        // the prefs blob.
        val cleaned = name.trim().take(PRIVATE_NAME_LIMIT)
        val next = _privateNamesFlow.value.toMutableMap().apply {
            if (cleaned.isEmpty()) remove(personId) else put(personId, cleaned)
        }
        persistPrivateNames(next)
    }

    private fun persistPrivateNames(map: Map<String, String>) {
        prefs.edit().putString(KEY_PRIVATE_NAMES, json.encodeToString(NAMES_SERIALIZER, map)).apply()
        _privateNamesFlow.value = map
    }

    /** Forget private names for anyone no longer saved. */
    private fun prunePrivateNames(saved: List<Person>) {
        // Only names keyed by an id present in the new list are kept.
        val savedIds = saved.map { it.id }.toSet()
        val current = _privateNamesFlow.value
        val pruned = current.filterKeys { it in savedIds }
        // The prefs are written only when at least one name was dropped. A toggle that adds a
        // person therefore causes no extra write.
        if (pruned.size != current.size) persistPrivateNames(pruned)
    }

    val ghostMode: Boolean get() = prefs.getBoolean(KEY_GHOST, false)

    val locationOff: Boolean get() = prefs.getBoolean(KEY_LOCATION_OFF, false)

    /**
     * An unset key reads as 250. Any stored value outside VALID_RADII also reads as 250.
     */
    val radiusMiles: Int get() = migrateRadius(prefs.getInt(KEY_RADIUS, DEFAULT_RADIUS_MILES))

    // ── Admin god mode ────────────────────────────────────────────────

    // Memoized plaintext of the secrets — decrypted from the wrapped prefs
    // on first use only.
    private var adminKeyMemo: String? = null
    private var modKeyMemo: String? = null

    /**
     * Initializing this flag calls adminKey, so building the store already decrypts the admin
     * secret and may migrate a legacy plaintext entry. adminKeyMemo and modKeyMemo must stay
     * declared above this line. Otherwise their "= null" initializers would run afterwards and
     * throw the memo away.
     */
    private val _isAdminFlow = MutableStateFlow(adminKey != null)
    /** Observable "this device unlocked admin" flag for reactive UI. */
    val isAdminFlow: StateFlow<Boolean> = _isAdminFlow.asStateFlow()

    /** The admin key for this device, or null if admin hasn't been unlocked.
     *  Decrypted from the KeystoreBox-wrapped blob (legacy → migrated on
     *  first read). */
    val adminKey: String? get() = adminKeyMemo ?: readSecret(KEY_ADMIN_KEY_WRAPPED, KEY_ADMIN_KEY)
        ?.also { adminKeyMemo = it }

    /**
     * Re-evaluated on each access. The memo makes repeat reads cheap after the first decrypt.
     */
    val isAdmin: Boolean get() = adminKey != null

    /** Store (or forget, when null/blank) the admin key for this device. */
    fun setAdminKey(key: String?) {
        // The memo is set before writing, so adminKey returns this value for the rest of the
        // process even when writeSecret cannot wrap it and clears the stored copy.
        adminKeyMemo = key?.takeIf { it.isNotBlank() }
        writeSecret(KEY_ADMIN_KEY_WRAPPED, KEY_ADMIN_KEY, adminKeyMemo)
        _isAdminFlow.value = adminKeyMemo != null
    }

    /** The moderator key for this device, or null if the user isn't a mod.
     *  KeystoreBox-wrapped (migrated from legacy plaintext on first read). */
    val modKey: String? get() = modKeyMemo ?: readSecret(KEY_MOD_KEY_WRAPPED, KEY_MOD_KEY)
        ?.also { modKeyMemo = it }

    val isModerator: Boolean get() = modKey != null

    /** Store (or forget, when null/blank) this device's moderator key. */
    fun setModKey(key: String?) {
        modKeyMemo = key?.takeIf { it.isNotBlank() }
        writeSecret(KEY_MOD_KEY_WRAPPED, KEY_MOD_KEY, modKeyMemo)
    }

    /** Keep the moderator key from a register response, or forget it when
     *  the user isn't a moderator or the key is blank. */
    fun applyModStatus(response: RegisterResponse) {
        // The key is kept only when the response has the moderator flag and a non-blank key.
        // Otherwise any stored mod key is cleared.
        setModKey(if (response.moderator && response.modKey.isNotBlank()) response.modKey else null)
    }

    // ── Wrapped secret storage ────────────────────────────────────────

    /**
     * Reads a secret: the wrapped entry first (dropped when it no longer
     * unwraps to a non-blank value), else the legacy plaintext entry, which
     * is re-stored wrapped and removed.
     */
    private fun readSecret(wrappedKey: String, legacyKey: String): String? {
        val wrapped = prefs.getString(wrappedKey, null)
        if (wrapped != null) {
            // A wrapped entry that no longer unwraps, or unwraps to blank, is removed before the
            // legacy key is tried. A stale ciphertext is therefore dropped rather than retried on
            // every read.
            KeystoreBox.unwrapString(wrapped)?.takeIf { it.isNotBlank() }?.let { return it }
            prefs.edit().remove(wrappedKey).apply()
        }
        val legacy = prefs.getString(legacyKey, null)?.takeIf { it.isNotBlank() } ?: return null
        val rewrapped = KeystoreBox.wrapString(legacy)
        val editor = prefs.edit()
        // If wrapping fails, the legacy entry is still removed and the value is returned. The
        // secret then survives only in the in-memory memo for this process.
        if (rewrapped != null) {
            editor.putString(wrappedKey, rewrapped)
        }
        editor.remove(legacyKey).apply()
        return legacy
    }

    /**
     * Stores [value] wrapped under [wrappedKey] (clearing it when the value
     * is null or can't be wrapped) and always drops the legacy plaintext entry.
     */
    private fun writeSecret(wrappedKey: String, legacyKey: String, value: String?) {
        // A null value or a failed wrap both end in removing the wrapped entry, so no old
        // ciphertext outlives a change of key.
        val wrapped = if (value != null) KeystoreBox.wrapString(value) else null
        val editor = prefs.edit().remove(legacyKey)
        if (wrapped != null) {
            editor.putString(wrappedKey, wrapped)
        } else {
            editor.remove(wrappedKey)
        }
        editor.apply()
    }

    /**
     * Wipe the on-device state so the next launch starts fresh.
     * Clears the stored preferences (profile, saved people, private names,
     * pins, ghost/admin/mod flags, keys), mints a *new* anonymous user id,
     * and rotates the message-encryption key. The in-memory flows are
     * reset so the UI reacts immediately.
     */
    fun wipeEverything(crypto: CryptoBox) {
        // All removals and the fresh user id go in one editor, so they are applied together.
        // Language, auto-translate and the terms keys are not in this list and survive a wipe.
        prefs.edit()
            .remove(KEY_USER_ID)
            .remove(KEY_PROFILE)
            .remove(KEY_SAVED)
            .remove(KEY_GHOST)
            .remove(KEY_LOCATION_OFF)
            .remove(KEY_RADIUS)
            .remove(KEY_GAME_RADIUS)
            .remove(KEY_PINNED_ROOMS)
            .remove(KEY_JOINED_ROOMS)
            .remove(KEY_MUTED_ROOMS)
            .remove(KEY_SENSITIVE_CONSENT)
            .remove(KEY_REVEALED_MEDIA)
            .remove(KEY_PRIVATE_NAMES)
            .remove(KEY_ALLOWED_CALLERS)
            .remove(KEY_VIDEO_UNLOCKED)
            .remove(KEY_CHAT_PEERS)
            // Plaintext secrets (legacy) and the wrapped blobs — all wiped so
            // no admin/mod key survives on the fresh install.
            .remove(KEY_ADMIN_KEY)
            .remove(KEY_MOD_KEY)
            .remove(KEY_ADMIN_KEY_WRAPPED)
            .remove(KEY_MOD_KEY_WRAPPED)
            .putString(KEY_USER_ID, makeUserId())
            .apply()

        // Drop the in-memory secret caches so the next read reflects the wipe.
        adminKeyMemo = null
        modKeyMemo = null

        // The radius keys were just removed, so these reads yield the 250 default.
        _radiusFlow.value = radiusMiles
        _gameRadiusFlow.value = gameRadiusMiles
        _locationOffFlow.value = false
        _isAdminFlow.value = false
        _everyoneFlow.value = false
        _allowedCallersFlow.value = emptySet()
        _videoUnlockedFlow.value = emptySet()
        _privateNamesFlow.value = emptyMap()
        _savedFlow.value = emptyList()

        // Rotate the message-encryption key to match the new identity.
        crypto.rotateKey()
    }

    private val _locationOffFlow = MutableStateFlow(locationOff)
    val locationOffFlow: StateFlow<Boolean> = _locationOffFlow.asStateFlow()
    fun setLocationOff(value: Boolean) {
        prefs.edit().putBoolean(KEY_LOCATION_OFF, value).apply()
        _locationOffFlow.value = value
    }

    /** Set the service radius (one of [VALID_RADII]). Defaults to 250. */
    fun setRadiusMiles(miles: Int) {
        // Out-of-set input is not rejected. For example, 100 is stored as 250.
        val valid = if (miles in VALID_RADII) miles else DEFAULT_RADIUS_MILES
        prefs.edit().putInt(KEY_RADIUS, valid).apply()
        _radiusFlow.value = valid
    }

    /** Unknown stored radius values fall back to 250. */
    private fun migrateRadius(value: Int): Int =
        if (value in VALID_RADII) value else DEFAULT_RADIUS_MILES

    // ── Game radius (separate from the service radius) ────────────────

    private val _gameRadiusFlow = MutableStateFlow(gameRadiusMiles)
    val gameRadiusFlow: StateFlow<Int> = _gameRadiusFlow.asStateFlow()

    /** The game radius in miles; unknown stored values fall back to 250. */
    val gameRadiusMiles: Int get() = migrateGameRadius(prefs.getInt(KEY_GAME_RADIUS, DEFAULT_RADIUS_MILES))

    /** Set the game radius (one of [GAME_VALID_RADII]). Defaults to 250. */
    fun setGameRadiusMiles(miles: Int) {
        // Unlike the service radius, 0 is accepted here. Any other value outside the set, such as
        // 100, becomes 250.
        val valid = if (miles in GAME_VALID_RADII) miles else DEFAULT_RADIUS_MILES
        prefs.edit().putInt(KEY_GAME_RADIUS, valid).apply()
        _gameRadiusFlow.value = valid
    }

    private fun migrateGameRadius(value: Int): Int =
        if (value in GAME_VALID_RADII) value else DEFAULT_RADIUS_MILES

    fun setGhostMode(value: Boolean) {
        prefs.edit().putBoolean(KEY_GHOST, value).apply()
    }

    /**
     * This initializer reads prefs only. Nothing declared above reads _radiusFlow during
     * construction, which is why it can sit this low.
     */
    private val _radiusFlow = MutableStateFlow(radiusMiles)
    val radiusFlow: StateFlow<Int> = _radiusFlow.asStateFlow()

    // ── Chat peers (the "Chats" tab) ──────────────────────────────────
    // Identifiers of the peers this device has exchanged messages with.

    fun chatPeers(): Set<String> =
        prefs.getStringSet(KEY_CHAT_PEERS, emptySet()) ?: emptySet()

    fun setChatPeers(peerIds: Set<String>) {
        prefs.edit().putStringSet(KEY_CHAT_PEERS, peerIds).apply()
    }

    // ── Pinned rooms (local UI preference only) ───────────────────────

    fun loadPinnedRooms(): Set<String> =
        prefs.getStringSet(KEY_PINNED_ROOMS, emptySet())?.toSet() ?: emptySet()

    /** Flip a room's pin state. Returns the resulting pinned state. */
    fun togglePinnedRoom(roomId: String): Boolean {
        val current = loadPinnedRooms().toMutableSet()
        val nowPinned = if (roomId in current) {
            current.remove(roomId)
            false
        } else {
            current.add(roomId)
            true
        }
        prefs.edit().putStringSet(KEY_PINNED_ROOMS, current).apply()
        return nowPinned
    }

    // ── Room media reveal prefs (teaser blur) ─────────────────────────
    // Once a photo is revealed, this device remembers it. Local only.

    // Stored as a String (newline-joined message ids) in prefs.
    private fun revealedMediaOrder(): List<String> =
        prefs.getString(KEY_REVEALED_MEDIA, null)
            ?.split(REVEALED_SEPARATOR)
            ?.filter { it.isNotBlank() }
            ?: emptyList()

    fun revealedMedia(): Set<String> = revealedMediaOrder().toSet()

    /** Remember a photo as revealed. New ids are appended at the tail, so
     *  eviction at the [REVEALED_MEDIA_CAP] drops the oldest reveals. */
    fun markMediaRevealed(messageId: String) {
        val order = revealedMediaOrder()
        // A linear scan over at most REVEALED_MEDIA_CAP ids, which also keeps an id from being
        // stored twice.
        if (messageId in order) return // already tracked; nothing new
        val next = (order + messageId)
            .takeLast(REVEALED_MEDIA_CAP)
        prefs.edit().putString(KEY_REVEALED_MEDIA, next.joinToString(REVEALED_SEPARATOR)).apply()
    }

    // ── Joined chat rooms (device-local) ──────────────────────────────

    fun markRoomJoined(roomId: String) {
        // Copied to a mutable set before add(), and written only when add() reports a new id.
        val current = prefs.getStringSet(KEY_JOINED_ROOMS, emptySet())?.toMutableSet() ?: mutableSetOf()
        if (current.add(roomId)) prefs.edit().putStringSet(KEY_JOINED_ROOMS, current).apply()
    }

    fun hasJoinedRoom(roomId: String): Boolean =
        prefs.getStringSet(KEY_JOINED_ROOMS, emptySet())?.contains(roomId) == true

    // ── Room mute (device-local pref) ─────────────────────────────────

    /** Flip a room's mute state. Returns the resulting muted state. */
    fun toggleMutedRoom(roomId: String): Boolean {
        val current = prefs.getStringSet(KEY_MUTED_ROOMS, emptySet())?.toMutableSet() ?: mutableSetOf()
        val nowMuted = if (roomId in current) {
            current.remove(roomId)
            false
        } else {
            current.add(roomId)
            true
        }
        prefs.edit().putStringSet(KEY_MUTED_ROOMS, current).apply()
        return nowMuted
    }

    /** Whether this room is muted on this device. */
    fun isRoomMuted(roomId: String): Boolean =
        prefs.getStringSet(KEY_MUTED_ROOMS, emptySet())?.contains(roomId) == true

    /** Replace the stored mute set with [roomIds]. */
    fun applyMutedRooms(roomIds: Set<String>) {
        prefs.edit().putStringSet(KEY_MUTED_ROOMS, roomIds).apply()
    }

    // ── Sensitive-content consent (per chat) ──────────────────────────

    /** True once the user has granted sensitive-content consent for this chat. */
    fun hasSensitiveConsent(chatId: String): Boolean =
        prefs.getStringSet(KEY_SENSITIVE_CONSENT, emptySet())?.contains(chatId) == true

    /** Record the consent for this chat. No-op if already granted. */
    fun grantSensitiveConsent(chatId: String) {
        val current = prefs.getStringSet(KEY_SENSITIVE_CONSENT, emptySet())?.toMutableSet()
            ?: mutableSetOf()
        if (current.add(chatId)) {
            prefs.edit().putStringSet(KEY_SENSITIVE_CONSENT, current).apply()
        }
    }

    // ── Language (app-level locale) ───────────────────────────────────
    // Held as a reactive flow so readers pick up a language change at once.

    private val _languageFlow = MutableStateFlow(appLanguage)
    val languageFlow: StateFlow<AppLanguage> = _languageFlow.asStateFlow()

    /** Whether the user has explicitly picked a language. */
    val languageChosen: Boolean get() =
        prefs.getString(KEY_LANGUAGE, null) != null

    val appLanguage: AppLanguage get() {
        val raw = prefs.getString(KEY_LANGUAGE, null)
        // A stored code always wins over the device locale. The locale-based choice is not
        // persisted, so languageChosen stays false until setAppLanguage() runs.
        if (raw != null) return AppLanguage.fromCode(raw)
        // Unchosen: seed from the device locale.
        return AppLanguage.fromCode(Locale.getDefault().language)
    }

    fun setAppLanguage(value: AppLanguage) {
        prefs.edit().putString(KEY_LANGUAGE, value.code).apply()
        _languageFlow.value = value
    }

    // ── Auto-translate (received messages) ────────────────────────────

    private val _autoTranslateFlow = MutableStateFlow(autoTranslate)
    val autoTranslateFlow: StateFlow<Boolean> = _autoTranslateFlow.asStateFlow()

    /** On by default. */
    val autoTranslate: Boolean get() = prefs.getBoolean(KEY_AUTO_TRANSLATE, true)

    fun setAutoTranslate(value: Boolean) {
        prefs.edit().putBoolean(KEY_AUTO_TRANSLATE, value).apply()
        _autoTranslateFlow.value = value
    }

    // ── Per-person allow list (calls + video) ────────────────────────
    // Revoking calls for a conversation also revokes its video.

    private val _allowedCallersFlow = MutableStateFlow(
        prefs.getStringSet(KEY_ALLOWED_CALLERS, emptySet())?.toSet() ?: emptySet(),
    )
    /** Observable allowed-caller set. */
    val allowedCallersFlow: StateFlow<Set<String>> = _allowedCallersFlow.asStateFlow()

    /** Allow ([convoId]) to call you + exchange call signals. */
    fun allowCalls(convoId: String) {
        val next = (_allowedCallersFlow.value + convoId)
        prefs.edit().putStringSet(KEY_ALLOWED_CALLERS, next).apply()
        _allowedCallersFlow.value = next
    }

    /** Revoke calling (and video) from [convoId]. */
    fun revokeCalls(convoId: String) {
        val next = _allowedCallersFlow.value - convoId
        prefs.edit().putStringSet(KEY_ALLOWED_CALLERS, next).apply()
        _allowedCallersFlow.value = next
        // Revoking calls also revokes video, but allowCalls() does not unlock video.
        revokeVideo(convoId)
    }

    /**
     * Answers from the in-memory set, which is loaded once at construction and updated together
     * with every write.
     */
    fun callsAllowed(convoId: String): Boolean = convoId in _allowedCallersFlow.value

    private val _videoUnlockedFlow = MutableStateFlow(
        prefs.getStringSet(KEY_VIDEO_UNLOCKED, emptySet())?.toSet() ?: emptySet(),
    )
    /** Conversation ids with video unlocked, observable for reactive UI. */
    val videoUnlockedFlow: StateFlow<Set<String>> = _videoUnlockedFlow.asStateFlow()

    /** Unlock video calls with [convoId]. */
    fun unlockVideo(convoId: String) {
        val next = (_videoUnlockedFlow.value + convoId)
        prefs.edit().putStringSet(KEY_VIDEO_UNLOCKED, next).apply()
        _videoUnlockedFlow.value = next
    }

    fun revokeVideo(convoId: String) {
        val next = _videoUnlockedFlow.value - convoId
        prefs.edit().putStringSet(KEY_VIDEO_UNLOCKED, next).apply()
        _videoUnlockedFlow.value = next
    }

    /** True when video calls are unlocked with [convoId]. */
    fun videoUnlocked(convoId: String): Boolean = convoId in _videoUnlockedFlow.value

    // ── Admin "see everyone" toggle (admin-only, default OFF) ─────────
    // The flag only takes effect while an admin key is present and lives
    // in memory only.

    private val _everyoneFlow = MutableStateFlow(false)
    val everyoneFlow: StateFlow<Boolean> = _everyoneFlow.asStateFlow()

    /** Active = admin unlocked AND the toggle is on. */
    val showEveryone: Boolean get() = _everyoneFlow.value && isAdmin

    fun setShowEveryone(value: Boolean) {
        // Turning the toggle on without an admin key stores false, not true.
        _everyoneFlow.value = value && isAdmin
    }

    // ── Device-local terms / legal gate ───────────────────────────────

    /** True once the user has accepted the CURRENT terms on this device. */
    val termsAccepted: Boolean get() =
        prefs.getInt(KEY_TERMS_VERSION, 0) >= TERMS_VERSION

    /** Record acceptance of the current terms (idempotent). */
    fun acceptTerms() {
        prefs.edit()
            .putInt(KEY_TERMS_VERSION, TERMS_VERSION)
            .putLong(KEY_TERMS_ACCEPTED_AT, System.currentTimeMillis())
            .apply()
    }

    /** True when [distanceMiles] is non-negative and within the current radius. */
    fun withinRadius(distanceMiles: Double): Boolean {
        // Inclusive bound: with radius 20, 20.0 is within and 20.01 is not. NaN fails both
        // comparisons and returns false. The check reads the in-memory flow, not prefs.
        if (distanceMiles < 0) return false
        return distanceMiles <= _radiusFlow.value
    }
}

const val DEFAULT_RADIUS_MILES = 250
/**
 * 0 and -1 are sentinel radii, not distances; the default equals the 250-mile maximum.
 */
const val GAME_RADIUS_WORLDWIDE = 0
const val MAX_RADIUS_MILES = 250
const val PRIVATE_NAME_LIMIT = 24
const val RADIUS_EVERYONE = -1
