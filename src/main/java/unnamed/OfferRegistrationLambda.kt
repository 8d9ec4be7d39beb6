package unnamed

import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler

class OfferRegistrationLambda(
  private val viewModel: RegistryOffersOverlayHandler,
  private val newItem: RegistryChange.ItemReplaced
) : suspend (TaskScope) -> Unit {

  override suspend fun invoke(scope: TaskScope) {

    // Options for the new item are created first, then consumed by the funds redeemer handler.
    viewModel.fundsRedeemer.handler.consumeToken(viewModel.buyingOptionsStore.create(newItem, null) )

  }

}
