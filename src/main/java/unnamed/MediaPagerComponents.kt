/*
 * Builds the pieces of a media gallery pager. It draws one small indicator per item: a dot for
 * images and a chevron icon for videos. It shows each page as either a zoomable remote image or an
 * embedded YouTube player, and draws a strip of controls for changing pages. PageControls turns
 * horizontal swipes and accessibility next/previous actions into clamped index requests sent
 * through onSelectMediaChanged, and the caller owns the selected index. ZoomableImage keeps its
 * scale and offset in remembered state, handles pinch and pan only while the caller passes
 * isZoomed as true, and reports whether the scale is above 1x through onZoomedChanged.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.gallery.GalleryMedia

/**
 * Picks the selected or unselected tint and draws the indicator shape that matches the media type.
 */
@Composable
fun PageIndicator(
    media: GalleryMedia,
    isSelected: Boolean,
) {
    val tint = if (isSelected) PageIndicatorColors.selected else PageIndicatorColors.unselected

    when (media) {
        is GalleryMedia.Image -> ImagePageIndicator(tint)
        is GalleryMedia.Video -> VideoPageIndicator(tint)
    }
}

/**
 * The 1dp padding sits inside the 10dp size, so the filled circle is 8dp across with empty
 * content.
 */
@Composable
fun ImagePageIndicator(tint: Color) {
    Box(
        modifier =
            Modifier
                .size(10.dp)
                .padding(1.dp)
                .background(tint, CircleShape),
        contentAlignment = Alignment.Center,
    ) {}
}

/**
 * Takes the same 10dp footprint as the image dot, and its description is null because PageControls
 * gives the whole strip its own description.
 */
@Composable
fun VideoPageIndicator(tint: Color) {
    Icon(
        painter = painterResource(R.drawable.ic_chevron_right),
        contentDescription = null,
        tint = tint,
        modifier = Modifier.size(10.dp),
    )
}

/**
 * Chooses the page body by media type, using selectMediaLabel as the accessible description when
 * one is given and a position string otherwise.
 */
@Composable
fun MediaPage(
    media: GalleryMedia,
    mediaIndex: Int,
    isImageZoomed: Boolean,
    selectMediaLabel: String? = null,
    onSelectMediaChanged: ((Int) -> Unit)? = null,
    onImageZoomedChanged: ((Boolean) -> Unit)? = null,
) {
    // Turns the zero-based index into a one-based position, so index 0 is read as "1".
    val positionText = (mediaIndex + 1).toString()

    when (media) {
        is GalleryMedia.Image -> {
            // Only images receive zoom and click wiring. onClick stays null when no selection
            // callback is given, and otherwise it calls back with this page's index.
            ZoomableImage(
                url = media.url,
                contentDescription =
                    selectMediaLabel
                        ?: stringResource(R.string.gallery_item_position, positionText),
                isZoomed = isImageZoomed,
                onZoomedChanged = onImageZoomedChanged,
                onClick = onSelectMediaChanged?.let { callback -> { callback(mediaIndex) } },
            )
        }

        is GalleryMedia.Video -> {
            // Videos ignore isImageZoomed, onImageZoomedChanged and onSelectMediaChanged.
            VideoPlayer(
                youtubeVideoId = media.youTubeVideoId,
                contentDescription =
                    selectMediaLabel
                        ?: stringResource(R.string.gallery_video_position, positionText),
            )
        }
    }
}

/**
 * Centres the YouTube player in a full-width box, and the constraints from BoxWithConstraints are
 * not read here.
 */
@Composable
fun VideoPlayer(
    youtubeVideoId: String,
    contentDescription: String,
) {
    BoxWithConstraints(
        modifier =
            Modifier
                .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        YouTubeWebPlayer(
            youtubeVideoId = youtubeVideoId,
            contentDescription = contentDescription,
        )
    }
}

@Composable
fun ZoomableImage(
    url: String,
    contentDescription: String,
    isZoomed: Boolean,
    onZoomedChanged: ((Boolean) -> Unit)?,
    onClick: (() -> Unit)?,
) {
    // Remembered across recompositions, so the zoom level survives while this image stays in
    // composition.
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    // Measured size of the image, used to limit panning and still zero until the first layout
    // pass.
    var containerSize by remember { mutableStateOf(IntSize.Zero) }

    val modifier =
        if (isZoomed) {
            Modifier
                .fillMaxWidth()
                .onSizeChanged { containerSize = it }
                .pointerInput(Unit) {
                    // Pinch to zoom between 1x and 5x; while zoomed in, panning is kept within the image bounds.
                    awaitEachGesture {
                        // requireUnconsumed is false, so a gesture starts even when a down event
                        // was already consumed.
                        awaitFirstDown(requireUnconsumed = false)
                        do {
                            val event = awaitPointerEvent()
                            val changes = event.changes
                            // Single-finger moves at 1x are left unconsumed, so an outer pager can
                            // still swipe between pages.
                            if (changes.size >= 2 || scale > 1f) {
                                val newSpan = event.calculateCentroidSize(useCurrent = true)
                                val oldSpan = event.calculateCentroidSize(useCurrent = false)
                                // A single pointer has zero centroid size, so the ratio falls back
                                // to 1 and never divides by zero. For example, a span growing from
                                // 100 to 150 gives a zoom of 1.5.
                                val zoom = if (newSpan == 0f || oldSpan == 0f) 1f else newSpan / oldSpan
                                val pan = event.calculatePan()
                                // Clamped to the range 1x to 5x, so a scale of 4 times a zoom of
                                // 1.5 becomes 5.
                                val nextScale = (scale * zoom).coerceIn(1f, 5f)
                                scale = nextScale
                                // Called on every handled event, even when the scale did not
                                // change.
                                onZoomedChanged?.invoke(scale > 1f)
                                if (scale > 1f) {
                                    // graphicsLayer scales around the centre, so each side
                                    // overhangs by size × (scale − 1) / 2. For a 1000px width at
                                    // 2x, the limit is 500px.
                                    val maxOffsetX = containerSize.width * (scale - 1f) / 2f
                                    val maxOffsetY = containerSize.height * (scale - 1f) / 2f
                                    val offsetX = (pan.x + offset.x).coerceIn(-maxOffsetX, maxOffsetX)
                                    val offsetY = (pan.y + offset.y).coerceIn(-maxOffsetY, maxOffsetY)
                                    offset = Offset(offsetX, offsetY)
                                } else {
                                    // Back at 1x the image is re-centred so no stale pan remains.
                                    offset = Offset.Zero
                                }
                                // Consumed so parent scrolling does not react to the pinch or pan
                                // as well.
                                changes.forEach { it.consume() }
                            }
                        } while (event.changes.any { it.pressed })
                    }
                }.graphicsLayer(
                    scaleX = scale,
                    scaleY = scale,
                    translationX = offset.x,
                    translationY = offset.y,
                )
        } else {
            // With isZoomed false there is no gesture handler and no scale or offset transform.
            Modifier.fillMaxWidth()
        }

    RemoteImage(
        imageUrl = url,
        contentDescription = contentDescription,
        modifier = modifier.clickableIfAvailable(onClick),
    )
}

@Composable
fun PageControls(
    media: List<GalleryMedia>,
    selectedIndex: Int,
    modifier: Modifier,
    onSelectMediaChanged: (Int) -> Unit,
) {
    // A one-based "position of total" string, for example "2 of 5" for index 1 in five items.
    val galleryItemPortLabel = stringResource(R.string.gallery_page_position_of_total, selectedIndex + 1, media.size)
    val nextLabel = stringResource(R.string.common_next_action)
    val previousLabel = stringResource(R.string.common_previous_action)
    val mediaCount = media.size

    Box(
        modifier =
            modifier
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                .pointerInput(selectedIndex, mediaCount) {
                    // The pointerInput keys restart this handler when the index or count changes,
                    // so the lambdas use current values. The drag total resets at the start of
                    // each drag.
                    var totalDrag = 0f
                    detectHorizontalDragGestures(
                        onDragStart = {
                            totalDrag = 0f
                        },
                        onHorizontalDrag = { _, dragAmount ->
                            totalDrag += dragAmount
                        },
                        onDragEnd = {
                            when {
                                // A net leftward drag requests the next item, and the callback
                                // still fires at the last index with an unchanged value. A net
                                // drag of zero requests nothing.
                                totalDrag < 0f -> onSelectMediaChanged((selectedIndex + 1).coerceAtMost(mediaCount - 1))
                                // A net rightward drag requests the previous item, clamped at 0.
                                totalDrag > 0f -> onSelectMediaChanged((selectedIndex - 1).coerceAtLeast(0))
                            }
                        },
                    )
                }.semantics {
                    // Screen readers read the whole strip as a single position label.
                    contentDescription = galleryItemPortLabel
                    customActions =
                        listOf(
                            CustomAccessibilityAction(nextLabel) {
                                // Uses the same clamping as the swipe, and returns true even when
                                // the index is already at an end.
                                onSelectMediaChanged((selectedIndex + 1).coerceAtMost(mediaCount - 1))
                                true
                            },
                            CustomAccessibilityAction(previousLabel) {
                                onSelectMediaChanged((selectedIndex - 1).coerceAtLeast(0))
                                true
                            },
                        )
                }.focusable(),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyRow(
            modifier =
                Modifier
                    .background(AppColors.palette.pageControlsBackground, ColorPalette.pageControlsShape)
                    .padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Highlights only the indicator whose position equals selectedIndex.
            itemsIndexed(media) { mediaIndex, item ->
                PageIndicator(
                    media = item,
                    isSelected = mediaIndex == selectedIndex,
                )
            }
        }
    }
}
