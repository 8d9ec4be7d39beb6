/*
 * Builds the photo-gallery screen in Compose: a title row, a three-tile gallery with one large
 * square tile above two smaller ones, and a row of filter choices. PhotoGalleryUi reads the
 * presenter's state and turns taps into events through its eventSink: title taps, adds on empty
 * tiles tagged with their slot index, and filter selection. A tap on a loaded photo opens a
 * full-screen overlay instead. PhotoGallery hands each slot to GalleryImageBox, which picks add or
 * view behaviour from the PhotoState; for loaded photos, GalleryImage loads the URL with Coil and
 * keeps the last successful image while a reload runs. The selected filter flows down to every
 * tile, and a filter change drops the held image.
 */
package st.babyli.babylist.feature.photogallery

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.overlay.LocalOverlayHost
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.compose.SaveToolbarScaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.ui.draw.shadow
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import unnamed.AppColors
import unnamed.AppIcons
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.AppColors as ThemeColors
import unnamed.bold
import unnamed.rippleClickable
import unnamed.thenIf
import unnamed.withColor

// Corner shapes of the three gallery tiles: the large top tile, the bottom-left one and the bottom-right one.
val TopStartPadding = RoundedCornerShape(
    topStart = 8.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp
)
/**
 * Each shape rounds only the corners on the gallery's outer edge, so the three tiles together read
 * as one card with 8dp corners, while corners that meet a divider stay square.
 */
val BottomPadding = RoundedCornerShape(
    topStart = 0.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 8.dp
)
val EndPadding = RoundedCornerShape(
    topStart = 0.dp, topEnd = 0.dp, bottomEnd = 8.dp, bottomStart = 0.dp
)

/**
 * Fills its parent and crops the painter to cover it, so every tile drawn through here keeps the
 * tile's square bounds whatever the photo's own aspect ratio.
 */
@Composable
fun BoxedImage(painter: Painter) {
    Image(
        painter = painter,
        contentDescription = stringResource(R.string.coathanger),
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun EditIcon(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The background is painted before clipping, and the clip comes before rippleClickable so the
    // touch ripple stays inside the 24dp circle; the centred 16dp icon leaves a 4dp ring on each
    // side.
    Box(
        modifier = modifier
            .size(24.dp)
            .background(
                color = AppColors.surface.primary,
                shape = CircleShape
            )
            .clip(CircleShape)
            .rippleClickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        AppIcons.Edit(
            modifier = Modifier.size(16.dp),
            tint = AppColors.icon.primary,
            contentDescription = stringResource(R.string.edit)
        )
    }
}

/**
 * Each item takes an equal share of the row through weight(1f); the clip to the card shape comes
 * before the click modifier so the ripple follows that shape, and the label string doubles as the
 * accessibility click label.
 */
@Composable
fun RowScope.FilterItem(
    selected: Boolean,
    @StringRes labelRes: Int,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .clip(AppShapes.card)
            .rippleClickable(
                role = Role.Button,
                onClickLabel = stringResource(labelRes),
                onClick = onClick
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The border comes before the 4dp padding and the clip, so a selected icon gets a 2dp ring
        // drawn 4dp outside the clipped circle; unselected icons keep the same padding, so
        // selecting does not shift the layout.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .thenIf(selected) { border(2.dp, ThemeColors.indicator.selected, AppShapes.circle) }
                .padding(4.dp)
                .clip(AppShapes.circle)
        )
        Spacer(Modifier.height(4.dp))
        // Selected labels are bold in the selection colour, others use the plain label style in
        // the primary text colour.
        Text(
            text = stringResource(labelRes),
            style = if (selected) {
                AppTypography.label.bold().copy(color = ThemeColors.indicator.selected)
            } else {
                AppTypography.label.withColor(ThemeColors.text.primary)
            }
        )
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Renders one FilterItem per filter entry in declaration order; a tap only reports the chosen
 * entry through onSelect, and the highlight moves only when the caller passes a new selected
 * value.
 */
@Composable
fun FiltersList(
    modifier: Modifier,
    selected: PhotoGalleryScreen.PhotoGalleryFilterChoice,
    onSelect: (PhotoGalleryScreen.PhotoGalleryFilterChoice) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.instructions),
            style = AppTypography.heading.withColor(ThemeColors.text.primary)
        )
        Spacer(Modifier.height(10.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            // The index from forEachIndexed equals each entry's ordinal because entries lists the
            // constants in ordinal order, so exactly one item is marked selected.
            PhotoGalleryScreen.PhotoGalleryFilterChoice.entries.forEachIndexed { index, filter ->
                FilterItem(
                    selected = selected.ordinal == index,
                    labelRes = filter.labelRes,
                    iconRes = filter.iconRes,
                    onClick = { onSelect(filter) }
                )
            }
        }
    }
}

/**
 * The three remembered values keep, across recompositions, the last image that loaded and the key
 * and filter it belongs to; the filter is not handed to the painter here, it only decides when the
 * held image is dropped.
 */
@Composable
fun GalleryImage(
    url: String,
    cacheKey: String,
    filter: PhotoGalleryScreen.PhotoGalleryFilterChoice,
    onEdit: () -> Unit,
) {
    val shownImage = remember { mutableStateOf<Painter?>(null) }
    val appliedKey = remember { mutableStateOf(cacheKey) }
    val appliedFilter = remember { mutableStateOf(filter) }
    Box {
        // Whenever the cache key or the filter differs from the last one applied, both are
        // recorded and any held image is cleared, so a new photo or filter does not show the old one.
        rememberAsyncImagePainter(url).let { painter ->
            if (appliedKey.value != cacheKey || appliedFilter.value != filter) {
                appliedKey.value = cacheKey
                appliedFilter.value = filter
                shownImage.value = null
            }
            // The Error state is the only one left for the else branch, which draws the painter
            // itself rather than the held image or the placeholder.
            when (val state = painter.state) {
                // A loaded image is held, so a reload of the same key and filter keeps showing it.
                is AsyncImagePainter.State.Success -> {
                    shownImage.value = state.painter
                    BoxedImage(state.painter)
                }
                // While loading, the held image; without one, a filled box with the heart placeholder.
                is AsyncImagePainter.State.Loading, is AsyncImagePainter.State.Empty -> shownImage.value?.let { BoxedImage(it) }
                    ?: Box(Modifier.fillMaxSize().background(ThemeColors.background.secondary)) {
                        AppIcons.HeartPlaceholder(Modifier.align(Alignment.Center))
                    }
                else -> BoxedImage(painter)
            }
        }
        // Drawn after the image inside the same Box, so the edit button sits on top of the photo
        // at the bottom-end corner, inset 8dp.
        EditIcon(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(8.dp),
            onClick = onEdit
        )
    }
}

@Composable
fun GalleryImageBox(
    modifier: Modifier = Modifier,
    photo: PhotoGalleryScreen.PhotoState,
    shape: Shape,
    filter: PhotoGalleryScreen.PhotoGalleryFilterChoice,
    onAdd: () -> Unit,
    onEdit: (Int) -> Unit,
    onView: (String) -> Unit
) {
    // The click behaviour follows the photo state: an empty slot offers add, a loaded one opens
    // its URL; onAdd takes no slot here, so the caller binds the slot index.
    val clickModifier = when (photo) {
        is PhotoGalleryScreen.PhotoState.Empty -> Modifier.rippleClickable(
            role = Role.Button,
            onClickLabel = stringResource(R.string.add_gallery_image),
            onClick = onAdd
        )

        is PhotoGalleryScreen.PhotoState.Loaded -> Modifier.rippleClickable(
            role = Role.Button,
            onClickLabel = stringResource(R.string.view_photo),
            onClick = { onView(photo.url) }
        )
    }
    // aspectRatio(1f) with width tried first makes every tile square from the width it is given;
    // clipping before the click modifier keeps both image and ripple inside the tile's corner
    // shape.
    Box(
        modifier = modifier
            .aspectRatio(1f, matchHeightConstraintsFirst = false)
            .clip(shape)
            .then(clickModifier),
        contentAlignment = Alignment.Center
    ) {
        // The URL serves as both the image source and the cache key, so a tile resets its held
        // image only when its URL or the filter changes; edit reports the photo's id, not the
        // slot.
        when (photo) {
            is PhotoGalleryScreen.PhotoState.Loaded -> GalleryImage(
                photo.url,
                photo.url,
                filter,
                onEdit = { onEdit(photo.id) }
            )

            is PhotoGalleryScreen.PhotoState.Empty -> Icon(Icons.Filled.Add, null, Modifier.size(20.dp))
        }
    }
}

/**
 * Places first, second and third in slots 0, 1 and 2 and tags each callback with that slot index,
 * so onAdd receives the slot and onEdit receives the slot followed by the photo id.
 */
@Composable
fun PhotoGallery(
    gallery: PhotoGalleryScreen.Photos,
    filter: PhotoGalleryScreen.PhotoGalleryFilterChoice,
    onAdd: (Int) -> Unit,
    onEdit: (Int, Int) -> Unit,
    onView: (String) -> Unit
) {
    // The shadow's corner radius is converted to pixels from the same 8dp as the tile shapes, so
    // the shadow follows the rounded outer corners.
    // The gallery takes 66% of the available width; with 300dp that is 198dp, giving a 198dp
    // square top tile and two bottom tiles of (198 - 1) / 2 = 98.5dp each beside the 1dp divider.
    Column(
        modifier = Modifier
            .fillMaxWidth(0.66f)
            .shadow(2.dp, RoundedCornerShape(8.dp)),
    ) {
        GalleryImageBox(
            photo = gallery.first,
            shape = TopStartPadding,
            filter = filter,
            onAdd = { onAdd(0) },
            onEdit = { onEdit(0, it) },
            onView = onView
        )
        // Horizontal divider between the top tile and the bottom row
        Box(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.5.dp)
                .height(1.dp)
                .background(AppColors.border.divider)
        )
        // IntrinsicSize.Min sets the row's height from its children's minimum intrinsic height,
        // which gives the vertical divider's fillMaxHeight a bounded height matching the tiles.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
        ) {
            GalleryImageBox(
                modifier = Modifier.weight(1f),
                photo = gallery.second,
                shape = BottomPadding,
                filter = filter,
                onAdd = { onAdd(1) },
                onEdit = { onEdit(1, it) },
                onView = onView
            )
            // Vertical divider between the two bottom tiles
            Box(
                Modifier
                    .fillMaxHeight()
                    .padding(bottom = 0.5.dp)
                    .width(1.dp)
                    .background(AppColors.border.divider)
            )
            GalleryImageBox(
                modifier = Modifier.weight(1f),
                photo = gallery.third,
                shape = EndPadding,
                filter = filter,
                onAdd = { onAdd(2) },
                onEdit = { onEdit(2, it) },
                onView = onView
            )
        }
    }
}

/**
 * Wraps the content in the save toolbar scaffold titled by the photo_gallery string and driven by
 * saveToolbarState; the content reads everything from state and writes back only through
 * eventSink, apart from the photo overlay.
 */
@Composable
fun PhotoGalleryUi(
    modifier: Modifier,
    state: PhotoGalleryScreen.PhotoGalleryUiState
) = SaveToolbarScaffold(
    R.string.photo_gallery,
    modifier,
    state.saveToolbarState,
) {
    val overlayHost = LocalOverlayHost.current
    // overlayHost.show is a suspending call that waits for the overlay to finish, so it runs in a
    // coroutine tied to this composition rather than directly in the click handler.
    val scope = rememberCoroutineScope()
    Column(modifier = modifier.fillMaxSize()) {
        TitleRow(state.galleryTitle, 56.dp) { state.eventSink(PhotoGalleryScreen.Event.OpenTitle) }
        PhotoGallery(
            state.displayedPhoto,
            state.selectedFilter,
            // An empty tile opens the add-photo sheet; editing a photo has no event on the
            // gallery's presenter; a photo opens full screen.
            onAdd = { state.eventSink(PhotoGalleryScreen.Event.OnAddPhoto(it)) },
            onEdit = { _, _ -> },
            onView = { url -> scope.launch { overlayHost.show(FullscreenPhotoOverlay(url)) } },
        )
        // Filter taps only send FilterSelected; the highlight and the gallery's filter change once
        // the presenter emits a new selectedFilter.
        FiltersList(Modifier.padding(top = 16.dp), state.selectedFilter) {
            state.eventSink(PhotoGalleryScreen.Event.FilterSelected(it))
        }
    }
}

/**
 * A null title means none is set: the row then shows the add_title prompt with a required caption
 * under it and spreads text and edit icon apart; with a title the two are centred and an 8dp
 * spacer replaces the caption.
 */
@Composable
fun TitleRow(title: String?, minHeight: Dp, onTitle: () -> Unit) {
    val isValidTitle = title != null
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .heightIn(min = minHeight),
        horizontalArrangement = if (isValidTitle) Arrangement.Center else Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, fill = false) lets the text column shrink to leave room for the spacer and
        // edit icon, so a long title wraps within its two lines instead of pushing the icon out of
        // the row.
        Column(modifier = Modifier.weight(1f, fill = false)) {
            Text(
                title ?: stringResource(R.string.add_title),
                maxLines = 2,
                style = AppTypography.title.withColor(ThemeColors.text.primary),
            )
            if (isValidTitle) {
                Spacer(Modifier.height(8.dp))
            } else {
                Text(
                    stringResource(R.string.required_long),
                    style = AppTypography.caption.withColor(ThemeColors.text.secondary)
                )
            }
        }
        Spacer(Modifier.width(8.dp))
        // With a title the icon gets 4dp of top padding; the same onTitle handler runs whether a
        // title exists or not.
        EditIcon(
            modifier = Modifier.thenIf(isValidTitle) { padding(top = 4.dp) },
            onClick = onTitle
        )
    }
}
