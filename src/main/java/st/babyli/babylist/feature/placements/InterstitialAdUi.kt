/*
 * Shows the interstitial ad as a bottom sheet whose content is laid out from the presenter's
 * state. Dismissing the sheet sends the same close event as the close action, so the presenter
 * pops the screen.
 */
package st.babyli.babylist.feature.placements

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.placements.InterstitialAdScreen.InterstitialAdEvent
import st.babyli.babylist.feature.placements.InterstitialAdScreen.InterstitialAdState
import unnamed.InterstitialAdContent
import unnamed.bottomSheet

@Composable
fun InterstitialAdUi(
    modifier: Modifier,
    state: InterstitialAdState,
) {
    val configuration = LocalConfiguration.current
    // The 32dp subtracted equals the 16dp start and end padding, so a 360dp-wide screen gives
    // 328dp of content width. It is computed only when first composed.
    val sheetWidth = remember { configuration.screenWidthDp.dp - 32.dp }
    bottomSheet(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 12.dp,
            end = 16.dp,
            bottom = 24.dp
        ),
        onDismissRequest = remember(state) { { state.eventSink(InterstitialAdEvent.InterstitialOnClose) } },
    ) {
        InterstitialAdContent(adState = state, contentWidth = sheetWidth)
    }
}
