package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import st.babyli.babylist.R

/**
 * The product reviews' design pieces their screens name and no source holds, written from their
 * callers: the star rating, the helpful (upvote) button, a review's options menu, a link button,
 * a "label: value" text and the rating rounding.
 */

/** The star sizes a rating is drawn at. */
enum class StarRatingSize(val star: Dp) {
    Small(12.dp),
    Medium(16.dp),
    Large(20.dp),
    XL(24.dp),
}

/** The colour of a filled star. */
private val StarColor = Color(0xFFF5A623)

/**
 * Five stars, as many filled as the rating rounds to; the review count after them when asked.
 * The rating is shown only (no star is clickable).
 */
@Composable
fun StarRating(
    rating: Double,
    reviewCount: Int,
    size: StarRatingSize,
    showReviewCount: Boolean = true,
    isInteractive: Boolean = false,
) {
    val filled = rating.roundToInt()
    Row(verticalAlignment = Alignment.CenterVertically) {
        repeat(st.babyli.babylist.ui.view.RatingBar.MAX_RATING) { index ->
            Icon(
                painter = painterResource(id = R.drawable.ic_star),
                contentDescription = null,
                modifier = Modifier.size(size.star),
                tint = if (index < filled) StarColor else AppColors.border.subtle,
            )
        }
        if (showReviewCount) {
            Box(Modifier.width(4.dp))
            Text(text = reviewCount.toString(), style = AppTypography.bodySmall)
        }
    }
}

/** The helpful button: its count, selected once the user marked the review helpful. */
@Composable
fun HelpfulButton(count: Int, isSelected: Boolean, onClick: () -> Unit) {
    TextButton(onClick = { if (!isSelected) onClick() }) {
        Text(
            text = stringResource(id = R.string.review_upvote_ui_kt_text) + " " + count,
            style = AppTypography.bodySmall.withColor(if (isSelected) AppColors.text.link else AppColors.text.primary),
        )
    }
}

/**
 * A review's options: [onClick] opens its menu; the menu lists [menuState]'s items, each drawn by
 * [itemContent], and sends the item clicked or the menu's dismissal to its event sink.
 */
@Composable
fun ReviewOptionsMenu(
    menuState: DropdownMenuState,
    onClick: () -> Unit,
    itemContent: @Composable () -> Unit,
) {
    Box {
        TextButton(onClick = onClick) { Text(text = "\u22EE") }
        DropdownMenu(
            expanded = menuState.expanded,
            onDismissRequest = { menuState.eventSink(DropdownMenuState.DropdownMenuEvent.CloseMenu) },
        ) {
            menuState.items.forEach { item ->
                DropdownMenuItem(
                    text = { itemContent() },
                    onClick = { menuState.eventSink(DropdownMenuState.DropdownMenuEvent.OnClickItem(item)) },
                )
            }
        }
    }
}

/** A text button in the link colour. */
@Composable
fun LinkButton(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(text = text, style = AppTypography.bodyMedium.withColor(AppColors.text.link))
    }
}

/** "label: value", the label and the value each in its own style. */
fun labeledText(label: String, value: String, labelStyle: SpanStyle, valueStyle: SpanStyle): AnnotatedString =
    buildAnnotatedString {
        withStyle(labelStyle) { append(label) }
        append(": ")
        withStyle(valueStyle) { append(value) }
    }

/** The rating rounded to one decimal (4.25 reads 4.3). */
fun roundToOneDecimal(value: Double): Double = (value * 10).roundToInt() / 10.0

/**
 * One dot for each of [pages], the [currentPageIndex]th filled; a dot's click selects its page.
 */
@Composable
fun PageControls(
    pages: List<*>,
    currentPageIndex: Int,
    modifier: Modifier = Modifier,
    onPageSelected: (Int) -> Unit,
) {
    Row(modifier = modifier, horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp)) {
        pages.indices.forEach { index ->
            Box(
                Modifier
                    .size(8.dp)
                    .background(if (index == currentPageIndex) Color.White else Color.White.copy(alpha = 0.4f), androidx.compose.foundation.shape.CircleShape)
                    .rippleClickable { onPageSelected(index) },
            )
        }
    }
}

