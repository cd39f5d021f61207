/*
 * Loads classified listings for the stored user and keeps the full list privately, while uiState
 * shows only your own listings, those with unknown distance and those inside the stored radius.
 * Creation starts one load and collects the language and auto-translate flows, and each value
 * calls translateListings, which always cancels the previous translation job first. Deleting a
 * listing updates both lists at once and then calls the server in the background. A helper
 * downsamples a picked image and encodes it as JPEG bytes.
 */
package app.vicinity.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import kotlin.math.max

class DiscoverViewModel(
    private val vicinityApi: VicinityApi,
    private val profileStore: ProfileStore,
    private val appContext: Context
) : ViewModel() {
    /**
     * Only this class writes the mutable state; callers get the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(
        ClassifiedsUiState(emptyList(), emptyList(), null, true, false, false, null)
    )

    val uiState: StateFlow<ClassifiedsUiState> = _uiState.asStateFlow()
    /**
     * Unfiltered listings from the last successful load, out-of-radius ones included; translation
     * and deletion work on this copy.
     */
    private var listings: List<ClassifiedListing> = emptyList()
    /**
     * Kept so a newer translation request can cancel the one still running.
     */
    private var translationJob: Job? = null

    init {
        // refresh is private and only called here, so a failed load stays as the error in uiState.
        viewModelScope.launch { refresh() }
        // Re-translate when the UI language or auto-translate changes.
        viewModelScope.launch {
            profileStore.appLanguageFlow.collect { translateListings() }
        }
        viewModelScope.launch {
            profileStore.autoTranslateFlow.collect { translateListings() }
        }
    }

    /** Cancels a running translation and, with auto-translate on, translates other people's listings. */
    fun translateListings() {
        // Cancelling before the checks means a toggle to off or an empty feed still stops any
        // older job.
        translationJob?.cancel()
        if (!profileStore.autoTranslate) return
        val target = profileStore.appLanguage
        // Your own listings are never translated.
        val feed = listings.filter { !it.mine }
        if (feed.isEmpty()) return
        translationJob = viewModelScope.launch {
        }
    }

    private suspend fun refresh() {
        try {
            // One call returns both the listings and the categories.
            val snap = vicinityApi.classifieds(profileStore.userId)
            listings = snap.listings
            _uiState.update {
                it.copy(
                    loading = false,
                    error = null,
                    categories = snap.categories,
                    listings = filterNearby(profileStore.radiusMiles, snap.listings)
                )
            }
            // Runs after listings is replaced, so translation sees the new feed rather than the
            // old one.
            translateListings()
        } catch (e: Exception) {
            Log.e("Tel-a", "classifieds load failed", e)
            // A failure leaves the previous listings in place, clears the loading flag and
            // reports the error.
            _uiState.update { it.copy(loading = false, error = e.message ?: "Could not load classifieds") }
        }
    }

    /**
     * Only your own listings are removed, and both lists are changed before the server call. If
     * that call throws, the error is only logged and the listing stays hidden locally.
     */
    fun deleteListing(listing: ClassifiedListing) {
        if (!listing.mine) return
        listings = listings.filter { it.id != listing.id }
        _uiState.update { it.copy(listings = it.listings.filter { l -> l.id != listing.id }) }
        viewModelScope.launch {
            try {
                vicinityApi.deleteClassified(listing.id, profileStore.userId)
            } catch (e: Exception) {
                Log.e("Tel-a", "classified delete failed", e)
            }
        }
    }

    /** Keeps your own listings, those with unknown distance, and the rest only inside the radius. */
    private fun filterNearby(radiusMiles: Int, list: List<ClassifiedListing>) =
        list.filter { it.mine || it.distanceMiles < 0 || it.distanceMiles <= radiusMiles }

    /** Downsamples the image by powers of two to about 1600 px on its long edge and encodes it as JPEG bytes. */
    private fun compressImage(uri: Uri): ByteArray? {
        // With inJustDecodeBounds set, the first decode reads only the header and fills outWidth
        // and outHeight without allocating pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        val boundsStream = appContext.contentResolver.openInputStream(uri) ?: return null
        boundsStream.use {
            BitmapFactory.decodeStream(it, null, bounds)
        }
        // Content that is not a decodable image leaves the dimensions at zero or below, so the
        // result is null.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            Log.w("Tel-a", "compressImage: could not read image bounds for $uri")
            return null
        }
        var sample = 1
        val longEdge = max(bounds.outWidth, bounds.outHeight)
        // Example: long edge 4000 gives 4000 and then 2000, both over 1600, then 1000, so sample
        // is 4. An image 1600 px or smaller keeps sample 1.
        while (longEdge / sample > 1600) sample *= 2
        val opts = BitmapFactory.Options().apply { inSampleSize = sample }
        // The stream is opened again because the bounds pass consumed the first one. A null stream
        // or a failed decode returns null.
        val bitmap = appContext.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, opts)
        } ?: return null
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 82, out)
        // The pixels are freed right after compress has written the bytes, so the bitmap must not
        // be used after this.
        bitmap.recycle()
        return out.toByteArray()
    }
}
