/*
 * Presents the screen where a user picks an insert-card quantity or declines insert cards for the
 * active registry. The screen's stored state sits in one mutable state object that three writers
 * share: the checkout-result callback, the event sink and the decline update. Each composition
 * returns a copy of that state with the registry's visitor password, the decline visibility and
 * the event sink added. Declining sets a loading flag, updates the registry in a coroutine, then
 * pops with a result or reports the error.
 */
package st.babyli.babylist.feature.menu.child.insertcards

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.retained.rememberRetained
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderScreen.Quantity
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderScreen.State
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.UpdateRegistryData
import unnamed.ErrorReporter
import unnamed.CardCheckoutResult
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import unnamed.ResultChannel

class InsertCardsNewOrderPresenter
@AssistedInject
constructor(
    @Assisted
    private val navigator: Navigator,
    @Assisted
    private val screen: InsertCardsNewOrderScreen,
    private val repository: ActiveRegistryRepository,
    @ApplicationContext
    private val context: Context,
    private val errorReporter: ErrorReporter,
    private val resultChannel: ResultChannel<CardCheckoutResult>,
) : Presenter<State> {
  // This field is written by the result callback, the event sink and submitUpdate, and present
  // reads it back, so all of them see the same state.
  private val stateHolder = mutableStateOf(State())

  @Composable
  override fun present(): State {
    val scope = rememberCoroutineScope()

    // Reading state.value during composition makes each write to stateHolder trigger a
    // recomposition.
    val state = rememberRetained { stateHolder }
    // This is read fresh on each composition and is null while the repository holds no value; it
    // is never stored in stateHolder.
    val registryPassword =
        repository.state.collectAsState().value.getValueOrNull()?.visitorPassword

    // Each result only raises a flag; a decline clears orderDeclinedCards, while the address and name
    // flags stay as set.
    resultChannel.rememberAnsweringNavigator(navigator, CardCheckoutResult::class) { result ->
      when (result) {
        is CardCheckoutResult.DeclinedCards ->
            stateHolder.value = stateHolder.value.copy(orderDeclinedCards = true)
        CardCheckoutResult.InvalidAddress ->
            stateHolder.value = stateHolder.value.copy(orderInvalidAddress = true)
        CardCheckoutResult.InvalidName ->
            stateHolder.value = stateHolder.value.copy(orderInvalidName = true)
      }
    }

    // The returned copy adds these three fields without writing them back, so stateHolder never
    // holds them; showDecline is true only when screen.hasOrders is false.
    return state.value.copy(
        registryPassword = registryPassword,
        showDecline = !screen.hasOrders,
        eventSink = { event ->
          when (event) {
            InsertCardsNewOrderScreen.Event.OnDeclinePressed -> {
              // Loading is set before the coroutine starts, so the UI is covered for the whole
              // update, and any earlier declined-cards flag is cleared.
              stateHolder.value =
                  stateHolder.value.copy(fullscreenLoading = true, orderDeclinedCards = false)
              // rememberCoroutineScope ties the update to this composition, so leaving it cancels
              // the request.
              scope.launch { submitUpdate() }
            }
            InsertCardsNewOrderScreen.Event.OnBackPressed ->
                navigator.pop(InsertCardsNewOrderScreen.CheckoutResult.CheckoutClosed)
            is InsertCardsNewOrderScreen.Event.OnQuantitySelected ->
                stateHolder.value = stateHolder.value.copy(selectedQuantity = event.quantity, quantityError = false)
            // Continue and the password row open nothing here: the order checkout and the privacy
            // screen are not joined to this presenter yet.
            InsertCardsNewOrderScreen.Event.OnContinuePressed,
            InsertCardsNewOrderScreen.Event.OnPasswordPressed -> Unit
          }
        })
  }

  // On success the screen pops with DeclinedCards and fullscreenLoading stays true; on failure it
  // is reset so the screen can be used again.
  private suspend fun submitUpdate() {
    repository
        .updateRegistry(registryData = UpdateRegistryData(wantsInsertCards = false), null)
        .onSuccess { navigator.pop(InsertCardsNewOrderScreen.CheckoutResult.DeclinedCards) }
        .onFailure { error ->
          stateHolder.value = stateHolder.value.copy(fullscreenLoading = false)
          errorReporter.showThrowable(error)
        }
  }

  // Hilt supplies the repository, context, error reporter and result channel, and the caller
  // passes the navigator and screen.
  @AssistedFactory
  fun interface NewOrderPresenterFactory {
    fun create(
        navigator: Navigator,
        screen: InsertCardsNewOrderScreen
    ): InsertCardsNewOrderPresenter
  }

  companion object {
    /**
     * Eight quantities, multiples of 12 from 12 up to 96.
     */
    val QUANTITIES =
        listOf(
            Quantity(12),
            Quantity(24),
            Quantity(36),
            Quantity(48),
            Quantity(60),
            Quantity(72),
            Quantity(84),
            Quantity(96),
        )
  }
}
