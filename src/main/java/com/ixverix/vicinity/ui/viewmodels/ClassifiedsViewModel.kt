package com.ixverix.vicinity.ui.viewmodels

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.data.CreateListingRequest
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.Translator
import com.ixverix.vicinity.data.UpdateListingRequest
import com.ixverix.vicinity.data.VicinityApi
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update

class ClassifiedsViewModel(
    private val api: VicinityApi,
    private val store: ProfileStore,
    private val appContext: Context
) : ViewModel() {

    private val _uiState = MutableStateFlow(ClassifiedsUiState())
    val uiState: StateFlow<ClassifiedsUiState> = _uiState.asStateFlow()

    // All (unfiltered) listings. Radius filtering is applied to these
    // client-side, so changing the radius needs no network round-trip.
    private var allListings: List<ClassifiedListing> = emptyList()

    private var translateJob: Job? = null

    init {
        // Poll every 20s so new listings from other users appear automatically.
        // Refresh errors are swallowed in load() so a flaky network doesn't tear
        // down the loop.
        viewModelScope.launch {
            while (isActive) {
                load()
                delay(20_000)
            }
        }
    }

    init {
        // Keep the search-distance filter in sync with the setting.
        viewModelScope.launch {
            store.radiusFlow.collect { miles ->
                _uiState.update { it.copy(listings = filterByRadius(allListings, miles)) }
            }
        }

        // Reload (and so re-translate) the listings when the app language changes.
        viewModelScope.launch {
            // drop(1) skips the first emitted language, so only later changes trigger a reload.
            // The polling loop already covers the initial load.
            store.languageFlow.drop(1).collect { load() }
        }
    }

    private fun filterByRadius(listings: List<ClassifiedListing>, radiusMiles: Int): List<ClassifiedListing> {
        if (radiusMiles <= 0) return listings
        // A radius of zero or less means no filter. The user's own listings are always kept,
        // whatever their distance.
        return listings.filter { it.mine || it.distanceMiles <= radiusMiles }
    }

    fun refresh() {
        // Ignores a second refresh while one is in flight. The flag is cleared after load()
        // returns, whether or not load() succeeded.
        if (_uiState.value.refreshing) return
        _uiState.update { it.copy(refreshing = true) }
        viewModelScope.launch {
            load()
            _uiState.update { it.copy(refreshing = false) }
        }
    }

    fun selectCategory(category: String?) {
        _uiState.update { it.copy(selectedCategory = category) }
    }

    fun post(
        category: String,
        title: String,
        description: String,
        price: String,
        photoUris: List<Uri>,
        onDone: () -> Unit
    ) {
        if (_uiState.value.posting) return
        // Blank input returns silently, without setting posting or an error.
        if (title.trim().isEmpty() || description.trim().isEmpty()) return

        _uiState.update { it.copy(posting = true) }
        viewModelScope.launch {
            try {
                // Upload photos first (downscaled + JPEG re-encoded).
                // Photos that can't be read are skipped.
                val uploadedMediaIds = mutableListOf<String>()
                // At most the first 6 URIs are processed. Unreadable ones are skipped, so fewer
                // than 6 media ids may be sent.
                for (uri in photoUris.take(6)) {
                    val bytes = withContext(Dispatchers.IO) { compressImage(uri) } ?: continue
                    uploadedMediaIds.add(api.uploadMedia(bytes, "image/jpeg"))
                }

                val created = api.createListing(
                    CreateListingRequest(
                        userId = store.userId,
                        category = category,
                        title = title.trim(),
                        description = description.trim(),
                        price = price.trim(),
                        photos = uploadedMediaIds
                    )
                )
                // The new listing goes at the front, so it shows at once rather than after the
                // next poll.
                allListings = listOf(created) + allListings
                _uiState.update {
                    it.copy(
                        listings = filterByRadius(allListings, store.radiusMiles),
                        posting = false
                    )
                }
                // onDone runs only after a successful create. On failure the form stays open and
                // an error message is set.
                onDone()
            } catch (e: Exception) {
                Log.e("Tel-a", "listing post failed", e)
                _uiState.update { it.copy(posting = false, errorMessage = "Couldn't post the listing. Try again.") }
            }
        }
    }

    /**
     * Save listing edits. The caller passes the surviving `mediaIds` plus raw
     * [Uri]s for newly added photos. Caps total photos at 6.
     */
    fun update(
        listing: ClassifiedListing,
        category: String,
        title: String,
        description: String,
        price: String,
        keepMediaIds: List<String>,
        newPhotoUris: List<Uri>,
        onDone: () -> Unit
    ) {
        // Only the user's own listings can be edited, and not while another post or update is
        // running.
        if (!listing.mine || _uiState.value.posting) return
        if (title.trim().isEmpty() || description.trim().isEmpty()) return

        _uiState.update { it.copy(posting = true) }
        viewModelScope.launch {
            try {
                val mediaIds = keepMediaIds.toMutableList()
                // Cap the total (kept + newly added) at 6.
                for (uri in newPhotoUris) {
                    // Kept ids count toward the cap of 6. If 6 or more are kept, no new photo is
                    // uploaded, but the kept list itself is never trimmed.
                    if (mediaIds.size >= 6) break
                    // Re-encode to JPEG so the upload matches the declared mime type.
                    val bytes = withContext(Dispatchers.IO) { compressImage(uri) } ?: continue
                    mediaIds.add(api.uploadMedia(bytes, "image/jpeg"))
                }

                val updated = api.updateListing(
                    UpdateListingRequest(
                        listingId = listing.id,
                        userId = store.userId,
                        category = category,
                        title = title.trim(),
                        description = description.trim(),
                        price = price.trim(),
                        photos = mediaIds
                    )
                )
                allListings = allListings.map { if (it.id == updated.id) updated else it }
                _uiState.update {
                    it.copy(
                        listings = filterByRadius(allListings, store.radiusMiles),
                        posting = false
                    )
                }
                onDone()
            } catch (e: Exception) {
                Log.e("Tel-a", "listing update failed", e)
                _uiState.update { it.copy(posting = false, errorMessage = "Couldn't save changes. Try again.") }
            }
        }
    }

    fun delete(listing: ClassifiedListing) {
        if (!listing.mine) return
        allListings = allListings.filterNot { it.id == listing.id }
        // The current visible list is filtered directly, so the radius filter does not need to run
        // again.
        _uiState.update { it.copy(listings = it.listings.filterNot { l -> l.id == listing.id }) }
        viewModelScope.launch {
            try {
                api.deleteListing(listing.id, store.userId)
            } catch (e: Exception) {
                // On failure, reload the feed so the item reappears.
                load()
            }
        }
    }

    /**
     * Bump one of YOUR listings back to the top; the server takes it once its repost time has
     * come. A refused repost leaves the list as it was.
     */
    fun repost(listing: ClassifiedListing) {
        if (!listing.mine) return
        viewModelScope.launch {
            try {
                val bumped = api.repostListing(listing.id, store.userId)
                allListings = listOf(bumped) + allListings.filterNot { it.id == bumped.id }
                _uiState.update { it.copy(listings = filterByRadius(allListings, store.radiusMiles)) }
            } catch (e: Exception) {
                Log.e("Tel-a", "listing repost failed", e)
            }
        }
    }

    /**
     * Report a listing and hide it locally.
     */
    fun reportListing(listing: ClassifiedListing, reason: String) {
        allListings = allListings.filterNot { it.id == listing.id }
        _uiState.update { it.copy(listings = it.listings.filterNot { l -> l.id == listing.id }) }
        viewModelScope.launch {
            // A failed report is ignored. The listing stays hidden only until the next load()
            // replaces allListings with the server's list.
            runCatching {
                api.report(
                    reporterId = store.userId,
                    targetId = listing.authorId,
                    reason = reason,
                    messageId = listing.id,
                    messageType = "listing",
                    messageText = listing.title + "\n" + listing.description
                )
            }
        }
    }

    /** Block a listing's seller — hidden optimistically, always refresh from the server. */
    fun blockSeller(listing: ClassifiedListing) {
        allListings = allListings.filter { it.authorId != listing.authorId }
        // Every listing by that seller is removed, not just the one that was tapped.
        _uiState.update { it.copy(listings = it.listings.filter { l -> l.authorId != listing.authorId }) }
        viewModelScope.launch {
            runCatching { api.block(store.userId, listing.authorId) }
            // load() runs whether or not the block call succeeded, so the feed matches the server
            // either way.
            load()
        }
    }

    private suspend fun load() {
        try {
            val response = api.classifieds(store.userId)
            allListings = response.listings
            _uiState.update {
                it.copy(
                    listings = filterByRadius(allListings, store.radiusMiles),
                    categories = response.categories,
                    loading = false,
                    errorMessage = null
                )
            }
            translateListings()
        } catch (e: Exception) {
            Log.e("Tel-a", "classifieds load failed", e)
            // On failure the previous listings stay on screen and errorMessage is left as it was.
            _uiState.update { it.copy(loading = false) }
        }
    }

    /** Auto-translate other users' listings (title + description) into the app
     *  language, if the setting is on. Applied to `allListings` so the radius
     *  filter keeps working; `mine` listings are excluded (shown exactly as typed). */
    private fun translateListings() {
        // Any earlier translation is cancelled first, even when auto-translate is off. This stops
        // a job started for an older list from overwriting allListings later.
        translateJob?.cancel()
        if (!store.autoTranslate) return
        val lang = store.appLanguage
        val source = allListings.filter { !it.mine }
        if (source.isEmpty()) return
        translateJob = viewModelScope.launch {
            // Titles and descriptions are pooled and deduplicated, so repeated text is sent once.
            // The returned map is keyed by the original text.
            val texts = source.flatMap { listOf(it.title, it.description) }
                .filter { it.isNotBlank() && Translator.shouldTranslate(it, lang) }
                .distinct()
            if (texts.isEmpty()) return@launch
            val map = Translator.translate(texts, lang, api, true)
            // A text with no entry in the map keeps its original wording.
            allListings = allListings.map { listing ->
                if (listing.mine) listing else listing.copy(
                    title = map[listing.title] ?: listing.title,
                    description = map[listing.description] ?: listing.description,
                )
            }
            _uiState.update { it.copy(listings = filterByRadius(allListings, store.radiusMiles)) }
        }
    }

    /** Downscale + JPEG-compress a photo URI to <= ~1600px on the long edge at 82% quality. */
    private fun compressImage(uri: Uri): ByteArray? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        val boundsStream = appContext.contentResolver.openInputStream(uri) ?: return null
        boundsStream.use {
            BitmapFactory.decodeStream(it, null, bounds)
        }
        // Bounds couldn't be read; skip the image rather than decode it at full size.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            Log.w("Tel-a", "compressImage: could not read image bounds for $uri")
            return null
        }
        val maxEdge = maxOf(bounds.outWidth, bounds.outHeight)
        var sampleSize = 1
        // inSampleSize is doubled until the long edge fits within 1600px. For example, 4000px
        // gives 4000 → 2000 at 2, then 1000 at 4, so it decodes at about 1000px. 3000px stops at 2
        // and decodes at about 1500px.
        while (maxEdge / sampleSize > 1600) sampleSize *= 2
        val opts = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        // The first stream was used up by the bounds pass, so the URI is opened again for the real
        // decode.
        val bitmap = appContext.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, opts)
        } ?: return null
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 82, out)
        // compress has already written the JPEG into out, so the bitmap can be freed before
        // returning the bytes.
        bitmap.recycle()
        return out.toByteArray()
    }
}
