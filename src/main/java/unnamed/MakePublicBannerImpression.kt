package unnamed

import androidx.compose.runtime.State
import st.babyli.babylist.feature.registry.share.ShareRegistryPresenter

/**
 * The share screen's make-public banner impression, written from its caller
 * (ShareRegistryPresenter.present): each time the banner is shown its seen count goes up by one,
 * so after the sixth showing it stays hidden.
 */
class MakePublicBannerImpression(
    val showBanner: Boolean,
    val presenter: ShareRegistryPresenter,
    val seenCount: State<Int>,
) : () -> Unit {
    override fun invoke() {
        if (!showBanner) return
        presenter.preferences.edit()
            .putInt("make_registry_public_banner_seen_count", seenCount.value + 1)
            .apply()
    }
}
