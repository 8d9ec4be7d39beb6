/*
 * Reloads the placement for adId and, only if that succeeds, fetches the banner again with
 * requireFreshData set and writes it into the presenter's bannerState; a failure at either step
 * leaves the shown banner as it was.
 */
package st.babyli.babylist.feature.placements

internal class ReloadBannerAction(
    private val presenter: ImageBannerAdPresenter,
    private val adId: String,
) {

    suspend operator fun invoke() {
        val result = presenter.adRepository.loadPlacement(adId)
        if (result.isFailure) {
            return
        }
        val reloadedBanner = presenter.adRepository.fetchImageBanner(presenter.screen.adScreen, requireFreshData = true)
        reloadedBanner.onSuccess { presenter.bannerState.value = it }
    }

}
