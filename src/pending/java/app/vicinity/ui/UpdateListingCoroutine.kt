/*
 * Saves edits to a classified listing by keeping its existing photo URLs, uploading newly picked
 * images and sending one update request. The listing returned by that request replaces its match
 * in the view model's list, and the UI state is refreshed from it. Image bytes are read on the IO
 * dispatcher. Any exception is logged and shown as an error message, and onDone is not called.
 */
package app.vicinity.ui

import android.net.Uri
import android.util.Log
import app.ui.screens.StateFlagsAction
import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.data.UpdateListingRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Call [run] (from a coroutine) to execute the selected private coroutine action. */
class UpdateListingCoroutine(
    private val existingPhotos: List<String>,
    private val newUris: List<Uri>,
    private val repository: DiscoverViewModel,
    private val listing: ClassifiedListing,
    private val title: String,
    private val description: String,
    private val price: String,
    private val location: String,
    private val onDone: StateFlagsAction,
) {
    suspend fun run() {
        try {
            val data =
                existingPhotos.toMutableList()
            // Upload newly-picked photos; existing URLs are kept as-is and the total stays capped at 6.
            for (uri in newUris) {
                // The cap counts existing URLs too. With 5 existing photos and 3 new URIs, only
                // the first new URI that yields bytes is uploaded.
                if (data.size >= 6) break
                // A null result skips that URI without uploading anything.
                val bytes =
                    withContext(Dispatchers.IO) {
                        ReadImageBytesCoroutine(
                            1,
                            repository,
                            uri,
                        ).run()
                    }
                        ?: continue
                // Each URL returned by the upload is added after the existing ones, so the
                // original order is kept.
                data.add(repository.vicinityApi.uploadMedia(bytes, "image/jpeg"))
            }
            val updated =
                repository.vicinityApi.updateListing(
                    UpdateListingRequest(
                        listingId = listing.id,
                        userId = repository.profileStore.getUserId(),
                        title = title,
                        description = description.trim(),
                        priceLabel = price.trim(),
                        location = location.trim(),
                        images = data,
                    ),
                )
            // Reflect the edit in the feed right away.
            repository.listings =
                repository.listings.map { l -> if (l.id == updated.id) updated else l }
            // The feed is filtered again by the saved radius, so the edited listing stays visible
            // only if it is still in range. Any earlier error is cleared.
            repository.uiState.update { it.copy(listings = repository.filterNearby(repository.profileStore.getRadiusMiles(), repository.listings), error = null) }
            onDone()
        } catch (e: Exception) {
            // Upload and update failures both end up here, so the user sees one generic message.
            Log.e("Tel-a", "listing update failed", e)
            repository.uiState.update { it.copy(error = "Couldn't save changes. Try again.") }
        }
    }
}
