/*
 * Lays out a confirmation sheet in one padded column. From top to bottom it shows a looping
 * confetti animation, a title, a subtitle and two full-width buttons. Clicks go straight to the
 * caller's primary and secondary callbacks. Fixed spacers set the vertical rhythm between the
 * items.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun ShowerSaveTheDateCreatedContent(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The composition is loaded from a raw resource and is null until loading ends, so the
        // animation draws nothing at first.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.shower_save_the_date_confetti))
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.5042017f, matchHeightConstraintsFirst = false)
                .clip(RoundedCornerShape(8.dp)),
            iterations = LottieConstants.IterateForever,
            alignment = Alignment.BottomCenter,
            contentScale = ContentScale.Crop,
            clipToCompositionBounds = false,
        )
        // The gaps get wider toward the buttons: 16dp after the animation, 4dp between title and
        // subtitle, and 32dp before the first button.
        VerticalSpacer(height = 16.dp)
        Text(
            text = stringResource(R.string.shower_save_the_date_overlay_title),
            style = TextStyles.title,
        )
        VerticalSpacer(height = 4.dp)
        Text(
            text = stringResource(R.string.shower_save_the_date_overlay_subtitle),
            style = TextStyles.body,
        )
        VerticalSpacer(height = 32.dp)
        // The primary button comes first and uses the Primary variant, while the secondary one
        // below it uses the Secondary variant. Both share the default palette.
        StyledTextButton(
            text = stringResource(R.string.shower_save_the_date_overlay_primary_cta),
            variant = ButtonVariant.Primary,
            colors = ButtonPalette.Default,
            onClick = onPrimaryClick,
            modifier = Modifier.fillMaxWidth(),
            roundedHandles = false
        )
        VerticalSpacer(height = 12.dp)
        StyledTextButton(
            text = stringResource(R.string.shower_save_the_date_overlay_secondary_cta),
            variant = ButtonVariant.Secondary,
            colors = ButtonPalette.Default,
            onClick = onSecondaryClick,
            modifier = Modifier.fillMaxWidth(),
            roundedHandles = false
        )
        // A 24dp spacer ends the column, leaving room below the last button.
        VerticalSpacer(height = 24.dp)
    }
}
