/*
 * Adapts the Circuit Ui interface to the ImageBannerAdUi composable, passing the presenter's state
 * and the host modifier straight through.
 */
package st.babyli.babylist.feature.placements

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class ImageBannerContent : Ui<ImageBannerAdScreen.ImageBannerAdState> {

    @Composable
    override fun Content(
        state: ImageBannerAdScreen.ImageBannerAdState, modifier: Modifier,
    ) {
        ImageBannerAdUi(modifier, state)
    }

}
