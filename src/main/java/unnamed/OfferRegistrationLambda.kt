/*
 * Suspend function object that builds a buying-options value for the replaced item, with null as
 * the second argument. It hands the result to the funds redeemer's handler through consumeToken.
 */
package unnamed

import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler
import kotlinx.coroutines.CoroutineScope

class OfferRegistrationLambda(
  private val viewModel: RegistryOffersOverlayHandler,
  private val newItem: RegistryChange.ItemReplaced
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {

    viewModel.fundsRedeemer.handler.consumeToken(viewModel.buyingOptionsStore.create(newItem, null) )

  }

}
