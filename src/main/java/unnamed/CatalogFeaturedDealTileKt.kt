/*
 * Renders a fixed-size featured-deal card: a title above a two-by-two grid of remote product
 * images, with an optional gradient fill. CatalogFeaturedDealTile reads the title, image URLs and
 * gradient flag from its model and hands each grid slot to ProductImage. ProductImage draws a
 * remote image in the slot or leaves it empty. One rounded shape clips the card, its border and
 * every image.
 */
@file:JvmName("CatalogFeaturedDealTileKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable as clickableWithDefaults
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.ImageSource as ImagePlaceholder
import unnamed.RemoteImage as NetworkImage
import timber.log.Timber

@Composable
fun CatalogFeaturedDealTile(
    modifier: Modifier,
    viewModel: CatalogFeaturedDealTileModel,
    onClick: () -> Unit,
) {
    val imageUrls = viewModel.images

    // With no image URLs the tile logs an error and emits nothing at all.
    if (imageUrls.isEmpty()) {
        Timber.e("ProductGridCard requires at least 1 image, found 0 images")
        return
    }

    // The infinite start x resolves to the right edge of the drawn area, so the gradient runs
    // right to left and ends 500 px past the left edge; the left edge therefore shows a blend, not
    // the pure overlay colour.
    val gradientBrush = Brush.linearGradient(
        colors = listOf(fadedBackdropColor, fadedOverlayColor),
        start = GradientStartPoint,
        end = GradientEndPoint,
    )

    val optionalGradientBackground = if (viewModel.hasGradient) {
        Modifier.background(gradientBrush)
    } else {
        Modifier.background(color = Color.Transparent)
    }

    // Clip comes before the background and the clickable, so the fill and the click indication
    // stay inside the rounded corners.
    val cardModifier = Modifier
        .size(240.dp)
        .clip(cardShape)
        .border(width = 1.dp, color = AppColors.border.subtle, shape = cardShape)
        .then(optionalGradientBackground)

    // Clickable sits before padding, so the whole 240 dp square, padding included, takes taps.
    Column(
        modifier = cardModifier
            .clickableWithDefaults(onClick = { onClick() })
            .padding(16.dp),
    ) {
        Text(
            text = viewModel.title,
            color = TextColors.primary,
            style = AppTypography.title,
            modifier = Modifier.fillMaxWidth(),
        )

        // Always two rows of two image slots; missing images leave empty slots
        List(IMAGES_PER_ROW * 2) { imageUrls.getOrNull(it) }.chunked(IMAGES_PER_ROW).forEach { images ->
            Spacer(modifier = Modifier.height(12.dp))
            // For example, three URLs give slots a, b, c and null, so the second row holds c and
            // one empty slot; URLs past the fourth are ignored.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.Top,
            ) {
                images.forEach { ProductImage(it, Modifier.weight(1f)) }
            }
        }
    }
}

@Composable
fun ProductImage(
    imageUrl: String?,
    modifier: Modifier,
) {
    // Each slot is 100 dp wide and 100 / 0.8 = 125 dp tall.
    val aspectRatio = 0.8f

    val boxModifier = modifier
        .clip(cardShape)
        .width(100.dp)
        .height((100.dp / aspectRatio))

    Box(
        modifier = boxModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        if (imageUrl != null) {
            NetworkImage(
                url = imageUrl,
                contentDescription = null,
                modifier = Modifier.clip(cardShape).fillMaxSize(),
                contentScale = ContentScale.Crop,
                placeholder = ImagePlaceholder.ImageResourceId(R.drawable.ic_placeholder_avatar),
            )
        }
    }
}

val fadedBackdropColor = AppColors.background.secondary.copy(alpha = 0.8f)
val fadedOverlayColor = AppColors.surface.primary.copy(alpha = 0.8f)
private val cardShape = RoundedCornerShape(8.dp)
private const val IMAGES_PER_ROW = 2
private val GradientStartPoint = Offset(Float.POSITIVE_INFINITY, 0f)
private val GradientEndPoint = Offset(-500f, 0f)
