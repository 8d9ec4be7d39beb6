/*
 * Returns composable content that renders an InterstitialAdScreen for the given destination id
 * through the fragment's blCircuit, with the fragment as host.
 */
package unnamed

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.placements.InterstitialAdScreen

internal fun interstitialDialogContent(
    fragment: AdDialogFragment,
    dialogDestinationId: String,
): @Composable () -> Unit = {
    fragment.blCircuit.ScreenContent(
        fragment,
        InterstitialAdScreen(dialogDestinationId),
    )
}
