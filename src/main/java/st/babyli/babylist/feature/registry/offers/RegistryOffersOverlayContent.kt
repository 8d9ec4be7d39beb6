package st.babyli.babylist.feature.registry.offers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsPresenter
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsScreen
import unnamed.AlertDialogKt2
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import unnamed.OfferEventHandler
import unnamed.ResultCallback6
import unnamed.ScreenRequest
import unnamed.SnackbarQueue

class RegistryOffersOverlayContent(
  val screen: RegistryOffersScreen,
  val params: RegistryOffersParentState,
  val scope: ScreenRequest,
  val stateFactory: RegistryOffersPresenter.PresenterFactory,
  val screenFactory: SimilarItemsPresenter.Factory,
) : ResultCallback6<OffersEvent> {

  @Composable
  override fun Content(onAction: ConsumerAdapter<OffersEvent>) {
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarQueue() }
    val sourceData = AlertDialogKt2.rememberDataProvider(6, 2)
    // Rebuilt when the provider or consumer changes, so close never reports through a stale
    // consumer.
    val effect = remember(sourceData, onAction) {
      OffersOverlayEffect(sourceData, onAction)
    }
    // Created once per composition and reused on every recomposition.
    val similarItemsPresenter = remember {
      screenFactory.create(SimilarItemsScreen(screen.regItemId))
    }
    val similarState = similarItemsPresenter.present(
      SimilarItemsScreen.ParentState(onFilterUpdate = onAction::accept)
    )

    val presenter = remember { stateFactory.create(screen) }
    // Keyed on this as well, so a new content instance gets its own handler.
    val onEvent = remember(this, coroutineScope, effect, onAction) {
      OfferEventHandler(this, coroutineScope, effect, snackbarHostState, onAction)
    }
    // Only the banner flag and last offer id come from params; events go to the local handler.
    val offersState = presenter.present(
      RegistryOffersParentState(
        showSuccessBanner = params.showSuccessBanner,
        lastVisitedOfferId = params.lastVisitedOfferId,
        onEvent = onEvent,
      )
    )

    // The show call runs in the remembered scope, so a later change of the scope key does not
    // cancel a snackbar already showing.
    LaunchedEffect(scope) {
      coroutineScope.launch { snackbarHostState.show(scope) }
    }

    RegistryOffersOverlay(
      title = screen.title,
      imageUrl = screen.imageUrl,
      offersState = offersState,
      similarItemsState = similarState,
      snackbarHostState = snackbarHostState,
      close = {
        coroutineScope.launch { effect() }
      },
      viewFlag = sourceData,
    )
  }

  interface Factory {
    fun create(
      screen: RegistryOffersScreen,
      parentState: RegistryOffersParentState,
      scope: ScreenRequest,
    ): RegistryOffersOverlayContent
  }
}
