package app.vicinity.ui

import android.net.Uri
import android.util.Log
import com.ixverix.vicinity.data.CreateListingRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Post a listing straight from the device. Up to 6 of the picked photos are read and uploaded, and
 * the returned media refs become the listing's images.
 *
 * The seller is always the device owner: we send the owner's user id.
 */
internal suspend fun postListingCoroutine(
    photoUris: List<Uri>,
    viewModel: DiscoverViewModel,
    title: String,
    description: String,
    city: String,
    postalCode: String,
    onDone: () -> Unit,
) {
    try {
        val urls = buildList {
            for (uri in photoUris.take(6)) {
                // Each photo is read off the main thread; one that can't be read is skipped, so
                // the listing may carry fewer images than were picked.
                val mediaRef = withContext(Dispatchers.IO) { readImageBytesOrNull(viewModel, uri) } ?: continue
                // Any upload failure throws and aborts the whole post into the catch below.
                add(viewModel.vicinityApi.uploadMedia(mediaRef, "image/jpeg"))
            }
        }
        val req = CreateListingRequest(
            sellerUserId = viewModel.profileStore.userId,
            title = title,
            description = description.trim(),
            city = city.trim(),
            postalCode = postalCode.trim(),
            images = urls,
        )
        val created = viewModel.vicinityApi.createListing(req)
        // Prepended so the new listing comes first before the radius filter is reapplied.
        viewModel.listings = listOf(created) + viewModel.listings
        viewModel._uiState.update {
            it.copy(
                listings = DiscoverViewModel.filterNearby(
                    viewModel.profileStore.radiusMiles, viewModel.listings
                )
            )
        }
        // Runs only after the listing is created and shown; on failure the caller stays put with
        // an error.
        onDone()
    } catch (e: Exception) {
        Log.e("Tel-a", "listing post failed", e)
        viewModel._uiState.update { it.copy(error = "Couldn't post the listing. Try again.") }
    }
}
