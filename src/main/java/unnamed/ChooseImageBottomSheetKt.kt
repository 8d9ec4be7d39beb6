/*
 * Shows a modal bottom sheet holding a horizontally scrolling row of remote images, where tapping
 * one passes its string back through onImageSelected. ChooseImageContent only supplies the sheet,
 * its dismissal callback and a list state, and ImageList draws the row. Each string in images is
 * used both as the image source handed to RemoteImage and as the value reported on selection.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The default sheet state skips the partially expanded step, so the sheet opens straight to full
 * height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChooseImageContent(
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    images: List<String>,
    onDismiss: () -> Unit,
    onImageSelected: (String) -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = AppColors.base.background,
    ) {
        // The list state is remembered inside the sheet content, so the scroll position lasts only
        // while that content stays composed.
        ImageList(
            state = rememberLazyListState(),
            images = images,
            onImageSelected = onImageSelected,
        )
    }
}

@Composable
fun ImageList(
    state: LazyListState,
    images: List<String>,
    onImageSelected: (String) -> Unit,
) {
    // The 16dp padding sits at both ends of the row, and items are 8dp apart and centred when they
    // are narrower in total than the row.
    LazyRow(
        state = state,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
    ) {
        // Items have no key, so each one is tracked by its position in images.
        items(images) { image ->
            val text = stringResource(R.string.share_overlay_composables_content_description)
            val placeholder = ImageConfig.ImageResourceId(R.drawable.create_edit_hosted_event_ui_placeholder)
            val shape = CornerShapes.medium
            // Each tile is a 100dp square; clipping first keeps the image and the click ripple
            // inside the rounded shape, and the background and border are drawn with that same
            // shape.
            val modifier = Modifier
                .size(100.dp)
                .clip(shape)
                .background(AppColors.base.subtle, shape)
                .border(1.dp, AppColors.border.primary.color, shape)
                .rippleClickable { onImageSelected(image) }

            RemoteImage(
                image,
                text,
                modifier,
                contentScale = ContentScale.Crop,
                placeholder = placeholder,
            )
        }
    }
}
