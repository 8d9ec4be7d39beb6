package st.babyli.babylist.feature.placements

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

/**
 * Adapts the banner composable to Circuit's Ui for the state built by ImageBannerAdPresenter.
 */
class ImageBannerContent : Ui<ImageBannerAdScreen.State> {

    @Composable
    override fun Content(
        state: ImageBannerAdScreen.State, modifier: Modifier,
    ) {
        ImageBannerAdUi(modifier, state)
    }

}
