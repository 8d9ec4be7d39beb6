/*
 * Lays out the interstitial ad sheet inside the caller's column from the ad's state, and sends the
 * two button taps to the state's event sink.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.placements.InterstitialAdScreen.InterstitialAdEvent
import st.babyli.babylist.feature.placements.InterstitialAdScreen.InterstitialAdState

/**
 * The interstitial ad's sheet content, top to bottom: its image (two thirds of [contentWidth]),
 * title, body, primary call to action and compact secondary one. Each part is left out, with the
 * gap before it, when the ad has none.
 */
@Composable
fun ColumnScope.InterstitialAdContent(adState: InterstitialAdState, contentWidth: Dp) {
    // The image takes two thirds of the width, centred; with a 360 dp content width it is about
    // 240 dp wide, and a placeholder drawable is given for it.
    adState.imageUrl?.let { imageUrl ->
        RemoteImage(
            url = imageUrl,
            contentDescription = null,
            modifier = Modifier.width(contentWidth * 0.666f).align(Alignment.CenterHorizontally),
            placeholder = ImageSource.ImageResourceId(R.drawable.create_edit_hosted_event_ui_placeholder),
        )
        // The gap after the image is part of the image block, so no space is left at the top when
        // there is no image.
        VerticalSpacer(24.dp)
    }
    // The title carries no spacer of its own and relies on the image's gap above it.
    adState.title?.let { Text(it, style = AppTypography.title) }
    adState.body?.let {
        // Each spacer sits inside its let block, so a missing body, call to action or secondary
        // one removes its gap as well.
        VerticalSpacer(6.dp)
        Text(it, style = AppTypography.body)
    }
    adState.ctaText?.let {
        VerticalSpacer(24.dp)
        // remember keyed on adState keeps the same click lambda across recompositions until a new
        // state arrives, and that state's sink then gets the tap.
        AppButton(
            text = it,
            onClick = remember(adState) { { adState.eventSink(InterstitialAdEvent.InterstitialOnClickCta) } },
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.Large,
        )
    }
    adState.secondaryCtaText?.let {
        VerticalSpacer(12.dp)
        // The secondary action uses the secondary style in the small size, so it reads below the
        // large primary button.
        AppButton(
            text = it,
            onClick = remember(adState) { { adState.eventSink(InterstitialAdEvent.InterstitialOnClickSecondaryCta) } },
            modifier = Modifier.fillMaxWidth(),
            style = ButtonStyle.Secondary,
            size = ButtonSize.Small,
        )
    }
}
