package unnamed

import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesPresenter

/**
 * The impression a presenter records once its screen is shown (through ImpressionEffect);
 * [variant] says which presenter. Variant 1: the bulk transfer of registries from other stores,
 * a view of the transfer screen.
 */
class PresenterImpressionLambda(
    private val presenter: Any,
    private val variant: Int,
) : () -> Unit {

    override fun invoke() {
        when (variant) {
            1 -> (presenter as BulkTransferRegistriesPresenter).preferences
                .trackScreenView(AnalyticsEvents.EventLocation.TRANSFER_LINK_SCREEN)
            else -> error("PresenterImpressionLambda: no variant $variant")
        }
    }
}
