package com.ixverix.vicinity.data

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Client-side cache + batch wrapper for the `/translate` backend endpoint.
 *
 * - Only uncached strings are sent, in one batched HTTP call per set
 *   (deduplicated, tagged by index, mapped back on return).
 * - Stable IDs (string indices) so responses map back even when reordered.
 */
object Translator {
    /** (languageCode + NUL + text) -> translation, kept in access order for LRU eviction */
    private val cache = LinkedHashMap<String, String>(0, 0.75f, true)
    /**
     * Serializes network calls only; the cache has its own synchronized lock so non-suspending
     * callers can read it.
     */
    private val mutex = Mutex()

    private const val MAX_CACHE_ENTRIES = 800

    /**
     * The NUL separator keeps the language code and the text from running together into the same
     * key for different pairs.
     */
    private fun key(language: AppLanguage, text: String): String = "${language.code}\u0000$text"

    /**
     * Reads take the lock too, because an access-ordered LinkedHashMap reorders entries on every
     * get.
     */
    fun cached(text: String, language: AppLanguage): String? = synchronized(cache) {
        cache[key(language, text)]
    }

    /**
     * Heuristic gate. Skipping empty, oversized or letterless payloads here saves a round trip.
     */
    fun shouldTranslate(text: String, language: AppLanguage): Boolean {
        val t = text.trim()
        if (t.isEmpty()) return false
        if (t.length > 4000) return false
        val hasLetter = t.any { it.isLetter() }
        if (!hasLetter) return false
        // Text that already contains CJK ideographs is not translated into Chinese.
        val hasCjk = t.any { it in '\u4e00' until '\ua000' }
        return language != AppLanguage.CHINESE || !hasCjk
    }

    /**
     * Translate a batch of unique strings. Returns a map from original -> translated.
     * Strings already in cache are returned immediately; only the rest hit the network.
     * Network requests are serialized through a mutex.
     */
    suspend fun translate(
        texts: List<String>,
        language: AppLanguage,
        api: VicinityApi,
        longForm: Boolean,
    ): Map<String, String> {
        if (language == AppLanguage.ENGLISH && texts.isEmpty()) return emptyMap()
        val resolved = mutableMapOf<String, String>()
        val pending = mutableListOf<String>()

        // Duplicates are sent at most once per call.
        for (t in texts.distinct()) {
            // Skipped strings map to themselves and are never cached.
            if (!shouldTranslate(t, language)) { resolved[t] = t; continue }
            val c = cached(t, language)
            if (c != null) resolved[t] = c else pending.add(t)
        }
        if (pending.isEmpty()) return resolved

        mutex.withLock {
            // Re-check cache now that we hold the lock (another coroutine may have fetched).
            val stillPending = pending.filter { cached(it, language) == null }
            for (t in pending - stillPending) {
                cached(t, language)?.let { resolved[t] = it }
            }
            if (stillPending.isEmpty()) return@withLock

            try {
                val resp: TranslateResponse = api.client.post("${Backend.baseUrl}/translate") {
                    contentType(ContentType.Application.Json)
                    setBody(
                        TranslateRequest(
                            language.code,
                            stillPending.mapIndexed { i, t -> TranslateItem(id = i.toString(), text = t) },
                            longForm,
                        )
                    )
                }.body()
                for (item in resp.translations) {
                    // IDs are indices into stillPending, so a reordered response still maps back;
                    // unparsable or out-of-range IDs are skipped and those strings fall back to
                    // their originals below.
                    val index = item.id.toIntOrNull() ?: continue
                    val original = stillPending.getOrNull(index) ?: continue
                    remember(original, language, item.text)
                    resolved[original] = item.text
                }
            } catch (_: Exception) {
                // On failure, leave pending strings untranslated (originals).
                for (t in stillPending) resolved[t] = t
            }
        }
        // Anything still missing falls back to the original.
        for (t in pending) if (resolved[t] == null) resolved[t] = t
        return resolved
    }

    private fun remember(original: String, language: AppLanguage, translated: String) {
        synchronized(cache) {
            cache[key(language, original)] = translated
            // LRU: drop the least recently used entries until the cache is back within its cap.
            while (cache.size > MAX_CACHE_ENTRIES) {
                // With access order, the first key is the least recently read or written entry.
                val eldest = cache.keys.firstOrNull() ?: break
                cache.remove(eldest)
            }
        }
    }

    /** Single-string convenience. Returns the original on failure. */
    suspend fun translateOne(
        text: String,
        language: AppLanguage,
        api: VicinityApi,
        longForm: Boolean,
    ): String = translate(listOf(text), language, api, longForm)[text] ?: text
}
