/*
 * Renders a home "For You" notice, choosing a layout by notice kind. ForYouNotice wraps every kind
 * in the caller's modifier. AllTasksCompleted gets a centred celebratory layout with decorative
 * images around its text. Every other kind goes to NoticeWithImage, a row made of a leading visual
 * from ForYouNoticeImage, a text column with an optional call to action, and an optional trailing
 * arrow. Null notice text is shown as an empty string rather than being dropped.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import st.babyli.babylist.R
import st.babyli.babylist.model.home.HomeItem.HomeNotices.Notice

/**
 * The Box stacks its children in declaration order, so the gift shape and star declared after the
 * Column are drawn over the text, and the two gift icons are drawn beneath it.
 */
@Composable
internal fun AllStepsCompleted(completed: Notice.AllTasksCompleted) {
    Box(Modifier.fillMaxWidth()) {
        // Gift icons
        Image(
            painter = painterResource(R.drawable.notice_gift_icon),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.BottomStart)
        )
        // Because offset follows rotate, the 26 dp shift is applied inside the rotated layer, so
        // it runs along the tilted axis rather than straight to the right.
        Image(
            painter = painterResource(R.drawable.notice_gift_icon_dark),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.TopStart)
                .rotate(-20f)
                .offset(x = 26.dp, y = 0.dp)
        )

        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // A null text still emits a Text, so the column keeps its bold first line and the
            // spacing below it.
            Text(
                text = completed.text ?: "",
                color = AppColors.text.inverse,
                style = AppTypography.body.bold()
            )
            VerticalSpacer(4.dp)
            // The CTA line appears only when ctaText is non-null; both spacers stay either way,
            // leaving a 4 dp plus 8 dp gap under the title when there is no CTA.
            completed.ctaText?.let {
                Text(
                    it,
                    style = AppTypography.caption.bold().copy(color = AppColors.text.link),
                )
            }
            VerticalSpacer(8.dp)
        }

        // Height is 16 dp. The negative offsets pull the shape left and up from the top-end
        // corner.
        Image(
            painter = painterResource(R.drawable.notice_gift_shape),
            contentDescription = null,
            modifier = Modifier
                .size(width = 18.dp, 16.dp)
                .align(Alignment.TopEnd)
                .rotate(-20f)
                .offset(x = (-36).dp, y = (-20).dp)
        )

        Image(
            painter = painterResource(R.drawable.notice_star_icon),
            contentDescription = null,
            modifier = Modifier
                .size(18.dp)
                .align(Alignment.BottomEnd)
                .rotate(-25f)
                .offset(x = (-18).dp, y = (-8).dp)
        )
    }

}

/**
 * The modifier goes on the wrapping Box, so callers size and place every notice kind the same way.
 * For AllTasksCompleted, showCta and showArrow have no effect.
 */
@Composable
internal fun ForYouNotice(
    notice: Notice,
    modifier: Modifier,
    showCta: Boolean,
    showArrow: Boolean
) {
    Box(modifier) {
        when (notice) {
            is Notice.AllTasksCompleted -> AllStepsCompleted(notice)
            else -> NoticeWithImage(notice, showCta, showArrow = showArrow)
        }
    }
}

@Composable
internal fun NoticeWithImage(notice: Notice, showCta: Boolean, showArrow: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        ForYouNoticeImage(notice)

        // weight(1f) gives the text column whatever width the image and arrow leave, so long text
        // wraps instead of pushing the arrow out of the row.
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
            Text(
                text = notice.text ?: "",
                color = if (notice is Notice.Completed) {
                    AppColors.text.tertiary
                } else {
                    AppColors.text.primary
                },
                style = AppTypography.caption
            )

            if (showCta) {
                notice.ctaText()?.let {
                    // The 4 dp spacer is inside let, so no gap is added when there is no CTA text.
                    VerticalSpacer(4.dp)
                    Text(
                        it,
                        style = AppTypography.caption.bold().copy(color = AppColors.text.link),
                    )
                }
            }
        }

        if (showArrow) {
            HorizontalSpacer(4.dp)
            BLIcons.ArrowRight(Modifier.size(20.dp), AppColors.icon.secondary)
        }
    }
}


/**
 * Each branch adds its own 12 dp trailing spacer. A OneStep notice with a null image, or an
 * AllTasksCompleted notice, emits nothing, so the text starts at the row edge.
 */
@Composable
internal fun ForYouNoticeImage(notice: Notice) {
    when (notice) {
        is Notice.OneStep -> {
            notice.image?.let { image ->
                Image(
                    painter = painterResource(id = image.resourceId),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp)
                )
                HorizontalSpacer(12.dp)
            }
        }
        
        is Notice.MultiStep -> {
            // Converting to Float before dividing avoids integer division. For example, 2 of 5
            // steps gives 0.4 instead of 0.
            CircularProgress(
                progress = notice.stepsCompleted.toFloat() / notice.stepsTotal,
                sizes = CircularProgressSizes.Medium,
                colors = CircularProgressColors.Green,
                strokeWidth = 2.dp
            ) {
                // Shows the step in progress: with 2 of 5 done it shows "3". With 5 of 5 done, 6
                // is clamped to 5.
                val stepNumber = (notice.stepsCompleted + 1).coerceAtMost(notice.stepsTotal)
                Text(
                    "$stepNumber",
                    modifier = Modifier.graphicsLayer { translationY += 2.dp.toPx() },
                    style = AppTypography.bodyBold,
                    fontSize = 8.sp,
                    color = CircularProgressColors.Green.color
                )
            }
            HorizontalSpacer(12.dp)
        }
        
        is Notice.Completed -> {
            // The 40 dp circle matches the OneStep image size, so text lines up across notice
            // kinds.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(AppColors.background.secondary, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // This is the only leading visual with a content description, so accessibility
                // services announce the completed state; the other images pass null.
                Icon(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = stringResource(R.string.notice_completed),
                    modifier = Modifier.size(24.dp),
                    tint = AppColors.text.inverse
                )
            }
            HorizontalSpacer(12.dp)
        }

        is Notice.AllTasksCompleted -> Unit
    }
}
