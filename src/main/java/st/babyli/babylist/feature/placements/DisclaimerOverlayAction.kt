/*
 * Shows the current banner's disclaimer as a basic overlay dialog through the presenter's overlay
 * navigator, and does nothing when no banner is loaded or the loaded banner has no disclaimer.
 */
package st.babyli.babylist.feature.placements

import st.babyli.babylist.R
import st.babyli.babylist.feature.basicoverlay.BasicOverlayScreen
import unnamed.BasicOverlayRequest
import unnamed.UiText

internal class DisclaimerOverlayAction(
    private val presenter: ImageBannerAdPresenter,
) {

    suspend operator fun invoke() {
        val currentBannerState = presenter.bannerState.value ?: return
        val disclaimer = currentBannerState.disclaimer ?: return
        val ctaText = disclaimer.ctaText
        // A missing title or text becomes an empty string, and a missing CTA label falls back to
        // the done_action string resource.
        presenter.overlayNavigator.dispatchDialogEvent(
            BasicOverlayRequest(
                screen = BasicOverlayScreen(
                    title = UiText.UiTextLiteral(disclaimer.title.orEmpty()),
                    body = UiText.UiTextLiteral(disclaimer.text.orEmpty()),
                    ctaText = if (ctaText != null) UiText.UiTextLiteral(ctaText) else UiText.UiTextResource(R.string.done_action),
                ),
            ),
        )
    }

}
