/*
 * A Circuit overlay that draws the registry offers bottom sheet for one item. Content builds a
 * fully expanded sheet state, its own snackbar host, a similar-items presenter and an offers
 * presenter, and hands their states to OffersBottomSheetContent. Offer events go through onEvent.
 * There, events that leave the sheet hide it through OffersOverlayEffect before Dismiss;
 * ViewAlternatives finishes straight away; ShowSnackbar shows in the sheet. An optional snackbar
 * request, given at creation, shows when the content enters composition.
 */
package st.babyli.babylist.feature.registry.offers

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.registry.offers.RegistryOffersParentState.RegistryOffersParentEvent
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsPresenter
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsScreen
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import unnamed.BLSnackbarVisuals as ScreenRequest

class RegistryOffersOverlayContent(
  val screen: RegistryOffersScreen,
  val params: RegistryOffersParentState,
  val scope: ScreenRequest?,
  val stateFactory: RegistryOffersPresenter.PresenterFactory,
  val screenFactory: SimilarItemsPresenter.Factory,
) : Overlay<OffersEvent> {

  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content(onAction: ConsumerAdapter<OffersEvent>) {
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // skipPartiallyExpanded gives the sheet no half-open state, so it opens and hides only as a
    // whole.
    val sourceData = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val effect = remember(sourceData, onAction) {
      OffersOverlayEffect(sourceData, onAction)
    }
    // There is no key, so the presenter is built once for this composition, for the screen's
    // regItemId, and is reused across recompositions.
    val similarItemsPresenter = remember {
      screenFactory.create(SimilarItemsScreen(screen.regItemId))
    }
    // Seeing the alternatives closes the sheet with ViewAlternatives.
    val similarState = similarItemsPresenter.present(
      SimilarItemsScreen.SimilarItemsParentState(sendEvent = { onAction.finish(OffersEvent.ViewAlternatives) })
    )

    val presenter = remember { stateFactory.create(screen) }
    // Keyed on this as well, so a new content instance gets its own handler. The events that
    // leave the sheet close it first; a snackbar shows in the sheet; every event then goes on to
    // the caller.
    val onEvent: (RegistryOffersParentEvent) -> Unit = remember(this, coroutineScope, effect, onAction) {
      { event ->
        when (event) {
          is RegistryOffersParentEvent.AddedToCart,
          is RegistryOffersParentEvent.OpenAddBuyingOffer,
          is RegistryOffersParentEvent.OpenEditBuyingOffers,
          is RegistryOffersParentEvent.ShowCompareProductVersions -> coroutineScope.launch { effect() }

          is RegistryOffersParentEvent.ShowSnackbar ->
            coroutineScope.launch { OfferActionDispatcher(snackbarHostState, event).dispatch() }

          // This finishes the overlay right away, with no hide animation and no Dismiss, unlike
          // the four events above.
          RegistryOffersParentEvent.ViewAlternatives -> onAction.finish(OffersEvent.ViewAlternatives)
          is RegistryOffersParentEvent.OpenCtaUrl -> Unit
        }
        // This runs for every event, OpenCtaUrl included. The hide and the snackbar run in
        // launched coroutines, so the parent gets the event without waiting for them.
        params.sendEvent(event)
      }
    }
    // This state is rebuilt on each recomposition. It copies the banner flag and the last visited
    // offer id from params, but puts in onEvent, so events go through the local handling before
    // they reach params.sendEvent.
    val offersState = presenter.present(
      RegistryOffersParentState(
        showSuccessBanner = params.showSuccessBanner,
        lastVisitedOfferId = params.lastVisitedOfferId,
        sendEvent = onEvent,
      )
    )

    // The snackbar is launched in the remembered scope, not the effect's own, so a change of key
    // does not cancel a snackbar that is already showing. A new non-null request shows as well.
    LaunchedEffect(scope) {
      scope?.let { coroutineScope.launch { snackbarHostState.showSnackbar(it) } }
    }

    // A user dismissal takes the same path as the leaving events: hide first, then finish with
    // Dismiss.
    OffersBottomSheetContent(
      title = screen.title,
      imageUrl = screen.imageUrl,
      state = offersState,
      similarItemsState = similarState,
      snackbarHostState = snackbarHostState,
      onDismiss = {
        coroutineScope.launch { effect() }
      },
      dataProvider = sourceData,
    )
  }

  interface Factory {
    fun create(
      screen: RegistryOffersScreen,
      parentState: RegistryOffersParentState,
      scope: ScreenRequest?,
    ): RegistryOffersOverlayContent
  }
}
