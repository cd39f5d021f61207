/*
 * Renders the form body of a sheet for creating or editing a classified listing, with category
 * chips, text fields for title, price and description, a photo strip and a submit button. The
 * caller owns every editable value as a MutableState holder. Each chip tap, keystroke and photo
 * removal writes straight back into that state, and recomposition redraws the form from it. Photo
 * picking goes through a launcher the caller creates, so picked results arrive in the caller
 * rather than here. Submission only passes trimmed values out through onSubmit; saving progress
 * and errors come back in as isSaving and notice.
 */
package app.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.data.t

/**
 * listing is read only to choose between create and edit labels. Its field values are not copied
 * into the states here, so the caller must seed title, price, description, photos and
 * selectedCategory before showing the sheet.
 */
@Composable
private fun ListingComposerSheetContent(
    listing: ClassifiedListing?,
    title: MutableState<String>,
    price: MutableState<String>,
    description: MutableState<String>,
    photos: MutableState<List<String>>,
    notice: String?,
    isSaving: Boolean,
    onSubmit: (String, String, String, String, List<String>, String?) -> Unit,
    selectedCategory: MutableState<String>,
    categories: List<String>,
    photoPicker: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>
) {
    // The inset paddings sit after verticalScroll in the modifier chain. They therefore pad the
    // scrolling content instead of shrinking the viewport, so the lower fields and the button can
    // scroll clear of the keyboard and navigation bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .imePadding()
            .padding(horizontal = AppDimens.screenPadding)
    ) {
        Text(
            text = if (listing == null) "New listing" else "Edit listing",
            style = MaterialTheme.typography.titleMedium,
            color = AppColors.onSurface
        )
        Spacer(modifier = Modifier.height(AppDimens.medium))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(AppDimens.small)
        ) {
            for (cat in categories) {
                // Selection is plain string equality. If selectedCategory holds a value not in
                // categories, no chip appears selected; if categories repeats an entry, every copy
                // shows as selected.
                val isSelected = selectedCategory.value == cat
                CategoryChip(
                    title = cat,
                    isSelected = isSelected,
                    onClick = { selectedCategory.value = cat }
                )
            }
        }
        Spacer(modifier = Modifier.height(AppDimens.medium))
        // The fields store raw text, including surrounding spaces; trimming happens only when
        // computing canSubmit and when submitting.
        ChatInPrivateDraftField(
            value = title.value,
            placeholder = "Title. What are you offering?",
            onValueChange = { title.value = it }
        )
        Spacer(modifier = Modifier.height(AppDimens.small))
        ChatInPrivateDraftField(
            value = price.value,
            placeholder = "Price / pay / rent (optional), e.g. $50, Free, $18/hr",
            onValueChange = { price.value = it }
        )
        Spacer(modifier = Modifier.height(AppDimens.small))
        ChatInPrivateDraftField(
            value = description.value,
            placeholder = "Describe it. Condition, details, what you're looking for…",
            onValueChange = { description.value = it },
            minLines = 3
        )
        Spacer(modifier = Modifier.height(10.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Pill that opens the photo picker
            Row(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(AppColors.surface)
                    .border(1.dp, AppColors.outlineVariant, CircleShape)
                    .clickable {
                        // Asks the picker for images only; whatever the launcher returns is
                        // handled by its result callback in the caller, not in this function.
                        photoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    }
                    .padding(AppDimens.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = AppColors.accent
                )
                Spacer(modifier = Modifier.width(6.dp))
                // With three photos the label reads "3/6 photos". The 6 is display text only, and
                // nothing in this function caps the list.
                Text(
                    text = if (photos.value.isEmpty()) "Add photos" else photos.value.size.toString() + "/6 photos",
                    color = AppColors.accent,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
        // The hint text and the thumbnail strip appear only once at least one photo exists.
        if (photos.value.isNotEmpty()) {
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = t("market.coverHelp"),
                color = AppColors.secondary,
                style = MaterialTheme.typography.labelSmall
            )
            Spacer(modifier = Modifier.height(AppDimens.small))
            LazyRow(horizontalArrangement = Arrangement.spacedBy(AppDimens.small)) {
                // The photo at index 0 is flagged as the cover. Removal filters by position rather
                // than value, so an identical string at another index survives. For example,
                // removing index 0 from [a, b, c] leaves [b, c], and b becomes the cover.
                itemsIndexed(photos.value) { index, photo ->
                    ComposerPhotoThumb(
                        photo = photo,
                        isCover = index == 0,
                        onRemove = { photos.value = photos.value.filterIndexed { i, _ -> i != index } }
                    )
                }
            }
        }
        // notice is shown verbatim in the error color, and this function never clears it.
        if (notice != null) {
            Spacer(modifier = Modifier.height(AppDimens.small))
            Text(
                text = notice,
                color = AppColors.error,
                style = MaterialTheme.typography.labelMedium
            )
        }
        Spacer(modifier = Modifier.height(14.dp))
        // Title and description must be non-blank after trimming, and no save may be running;
        // price is optional. A title of "   " trims to empty and keeps the button disabled.
        // isSaving being true also disables it, which blocks a second submit while one is in
        // flight.
        val canSubmit =
            !(title.value.trim()
                .isEmpty() || description.value.trim().isEmpty() || isSaving)
        // onSubmit's arguments are positional: category, title, description, price, the full photo
        // list, then the first photo as cover, or null when there are none. Description comes
        // before price, the reverse of the on-screen order, so the caller's lambda must follow
        // this order.
        Button(
            onClick = {
                onSubmit(
                    selectedCategory.value,
                    title.value.trim(),
                    description.value.trim(),
                    price.value.trim(),
                    photos.value,
                    photos.value.firstOrNull()
                )
            },
            enabled = canSubmit,
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.primary,
                contentColor = AppColors.onPrimary,
                disabledContainerColor = AppColors.surfaceVariant,
                disabledContentColor = AppColors.secondary
            ),
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
        ) {
            // While saving, the button shows a spinner in place of its label; canSubmit has
            // already disabled it.
            if (isSaving) {
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = AppColors.onPrimary,
                    strokeWidth = 2.5.dp
                )
            } else {
                // The label follows the same listing null check as the heading.
                Text(
                    text = if (listing == null) "Post listing" else "Save",
                    fontWeight = FontWeight.Bold
                )
            }
        }
        Spacer(modifier = Modifier.height(14.dp))
    }
}
