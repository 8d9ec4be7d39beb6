/*
 * Turns the view model's offers result into Circuit screen state and routes user events back to
 * the view model, the offers updater or the navigator. On first composition it asks the view model
 * to refresh, and shows Loading until the first Success or Failure arrives. Each result then
 * yields OffersList, or NoOffers when there is nothing to list. The first Success also sends a
 * view analytics event. The presenter field isLoading is shared by the event handler, which sets
 * it, and by the state mapping, which clears it.
 */
package st.babyli.babylist.feature.shop.cart.offers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.shop.cart.offers.CartOffersScreen.Offer
import st.babyli.babylist.feature.shop.cart.offers.CartOffersScreen.State
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.cart.CartOffers
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.ErrorReporter
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.R
import com.slack.circuit.runtime.Navigator
import unnamed.OffersUpdater
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.PromoCodeViewModel
import unnamed.StringResolver
import unnamed.ViewCartPromotionView
import kotlinx.collections.immutable.toImmutableList

public class CartOffersPresenter(
  private val navigator: Navigator,
  private val viewModel: PromoCodeViewModel,
  private val stringResolver: StringResolver,
  private val errorHandler: ErrorReporter,
  private val offersUpdater: OffersUpdater,
  private val eventTracker: EventTracker,
) : Presenter<State> {
  /**
   * Held on the presenter instance, not in composition. It is set true when an apply or remove is
   * launched and cleared by resetLoading. It is also a remember key for offersState, so
   * OffersList.isLoading follows it.
   */
  private val isLoading = mutableStateOf(false)

  @Composable
  override fun present(): State {
    val scope = rememberCoroutineScope()
    // Starts true so the first frame is Loading. It is cleared by the first Success or
    // Failure from the view model.
    var isOffersScreenLoading by remember { mutableStateOf(true) }
    // Each new DataResult emitted by the view model recomposes the presenter and re-keys the
    // effect and the mapping below.
    val viewModelOffers by viewModel.offers.collectAsState()

    // Clears both loading flags together in a single mutable snapshot
    fun resetLoading() {
      Snapshot.withMutableSnapshot {
        isOffersScreenLoading = false
        isLoading.value = false
      }
    }

    // Keyed on Unit, so the refresh starts once when the presenter enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
      scope.launch { viewModel.refresh() }
    }

    // On Failure, the error is shown and both flags are cleared. With no offers, the screen then
    // falls through to NoOffers.
    LaunchedEffect(viewModelOffers) {
      if (viewModelOffers is DataResult.Failure) {
        // viewModelOffers is a delegated property, so the is-check above gives no smart cast and
        // the explicit cast is required.
        errorHandler.showThrowable((viewModelOffers as DataResult.Failure).error)
        resetLoading()
      }
    }

    val offers = viewModelOffers.getValueOrNull()

    val offersState =
      remember(offers, isLoading.value) {
        if (viewModelOffers is DataResult.Success){
          // isOffersScreenLoading is true only until the first Success is handled, so the view
          // event is tracked once per composition.
          if (isOffersScreenLoading) {
            val appliedOffers = offers.toPromotionalOffers()
            val availableOffers = offers.toAvailablePromotionalOffers()
            EventTracker.runTracking(ViewCartPromotionView(eventTracker, appliedOffers, availableOffers))
          }
          resetLoading()
        }
        if (offers != null) {
          val appliedOffers = offers.appliedOffers
            .map { offer ->
              Offer.Applied(
                name = offer.name,
                type = offer.type,
                id = offer.id,
                expiresAtText = offer.expiresAtText,
                usageText = offer.usageText,
                savings =
                stringResolver.getString(
                  R.string.shop_offers_savings,
                  CurrencyFormatter.format(offer.savings)
                ),
              )
            }
            .toImmutableList()
          val availableOffers =
            offers.availableOffers
              .map { offer ->
                when (val eligibility = offer.eligibility) {
                  CartOffers.Eligibility.Eligible -> {
                    Offer.AvailableOffer.Eligible(
                      name = offer.name,
                      type = offer.type,
                      expiresAtText = offer.expiresAtText,
                    )
                  }

                  is CartOffers.Eligibility.Ineligible -> {
                    Offer.AvailableOffer.Ineligible(
                      name = offer.name,
                      type = offer.type,
                      expiresAtText = offer.expiresAtText,
                      reason = eligibility.reason,
                    )
                  }
                }
              }
              .toImmutableList()
          // When both lists are empty the result is null, which yields NoOffers.
          if (appliedOffers.isEmpty() && availableOffers.isEmpty()) {
            null
          } else {
            // The eventSink is left empty here and replaced with the real handler at return time,
            // so the cached state holds no handler.
            State.OffersList(
              isLoading = isLoading.value,
              totalSavings = CurrencyFormatter.format(offers.totalSavings),
              appliedOffers = appliedOffers,
              availableOffers = availableOffers,
              eventSink = {},
            )
          }
        } else {
          null
        }
      }

    // Rebuilt when the scope or the offers value changes.
    val handler: (CartOffersScreen.Event) -> Unit =
      remember(scope, offers) {
        { event ->
          when (event) {
            is CartOffersScreen.Event.ApplyOfferClicked -> {
              // Set before the launch, so the next state shows the list spinner while the apply
              // runs.
              isLoading.value = true
              scope.launch { applyOfferCoroutine(event.availableOffer, viewModel) }
            }

            is CartOffersScreen.Event.RemoveOfferClicked -> {
              isLoading.value = true
              scope.launch { applyAppliedOfferCoroutine(event.appliedOffer, viewModel) }
            }

            // The link out leaves isLoading untouched, so it shows no list spinner.
            CartOffersScreen.Event.OnLinkOutClicked -> {
              scope.launch { reloadOffersCoroutine(offersUpdater) }
            }

            CartOffersScreen.Event.GoBack -> navigator.pop()
          }
        }
      }

    // Loading has priority over any cached list. For example, a Success with no applied and no
    // available offers leaves offersState null and yields NoOffers.
    return when {
      isOffersScreenLoading -> {
        State.Loading(
          eventSink = handler,
        )
      }

      offersState != null -> {
        offersState.copy(eventSink = handler)
      }

      else -> {
        State.NoOffers(
          eventSink = handler,
        )
      }
    }
  }

  /**
   * Only the navigator is given at creation, because Circuit supplies it per screen.
   */
  public fun interface PresenterFactory {
    public fun create(navigator: Navigator): CartOffersPresenter
  }

  private companion object {
    /**
     * offerName comes from the type's value, and offerCode is set only for promo codes, otherwise
     * null. A null CartOffers or a null list gives an empty list.
     */
    private fun CartOffers?.toPromotionalOffers(): List<AnalyticsEvents.PromotionalOffer> =
      this?.appliedOffers?.map { offer ->
        AnalyticsEvents.PromotionalOffer(
          offerName = offer.type.value,
          offerCode = (offer.type as? CartOffers.Type.PromoCode)?.code
        )
      } ?: emptyList()

    private fun CartOffers?.toAvailablePromotionalOffers(): List<AnalyticsEvents.EligibleOffer> =
      this?.availableOffers?.map { offer ->
        AnalyticsEvents.EligibleOffer(
          offerName = offer.type.value,
          offerCode = (offer.type as? CartOffers.Type.PromoCode)?.code
        )
      } ?: emptyList()
  }
}
