/*
 * Builds the cart screen's state for a Circuit presenter by collecting the cart flow and the
 * checkout loader's state, then maps them to a Loading or Success state with an optional bottom
 * bar. Side effects refresh the checkout after each successful cart result and report cart
 * failures. Events from the sink refresh the cart, start the checkout path or pop the navigator.
 * Checkout passes through the one-time registry discount dialog in loadCart, which may turn the
 * discount off before startCheckout creates a checkout and opens its page URL. Two mutable states
 * are shared between composition and these coroutines.
 */
package st.babyli.babylist.feature.shop.cart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.featureflags.Experiment
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.shop.cart.CartScreen.CartBottomBarState as BottomBarState
import st.babyli.babylist.feature.shop.cart.OneTimeRegistryDiscountOverlay.OneTimeRegistryDiscountEvent
import st.babyli.babylist.feature.shop.cart.CartScreen.ScreenState
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getExceptionOrNull
import st.babyli.babylist.model.valueOrNull

import unnamed.ErrorReporter
import unnamed.BrowserDestination
import unnamed.DiscountToggler
import unnamed.RegistryDiscountSuspendLambda
import unnamed.CartManager
import unnamed.CheckoutCreator
import unnamed.DeeplinkNavigator
import unnamed.EventPayload
import unnamed.ItemLoader
import unnamed.LoadStateFlow
import unnamed.ActiveRegistryRepository
import unnamed.StringResolver
import unnamed.formatPrice
import unnamed.orZero
import st.babyli.babylist.R

@Suppress("LongParameterList")
class CartPresenter(
  private val navigator: Navigator,
  internal val cartManager: CartManager,
  private val checkoutLoader: ItemLoader,
  private val checkoutCreator: CheckoutCreator,
  private val stringResolver: StringResolver,
  private val deeplinkNavigator: DeeplinkNavigator,
  internal val analytics: ActiveRegistryRepository,
  private val errorReporter: ErrorReporter,
  private val featureFlagsRepo: FeatureFlagsRepo,
  private val cartLoader: DiscountToggler,
  private val loadStateFlow: LoadStateFlow,
) : Presenter<ScreenState> {
  /**
   * Set for the length of startCheckout and cleared again by RefreshData; it is read into each
   * Success state.
   */
  private val isCheckingOut = mutableStateOf(false)
  /**
   * A key of the checkout-refresh effect: while it is true, refreshing is skipped. RefreshData
   * resets it to false.
   */
  private val isLoading = mutableStateOf(false)

  suspend fun loadCart() {
    // Checkout goes straight to checkout. DeactivateAndCheckout turns the registry discount off
    // first. Dismiss does nothing.
    when (loadStateFlow.dispatchDialogEvent(OneTimeRegistryDiscountOverlay)) {
      OneTimeRegistryDiscountEvent.Checkout -> startCheckout()
      // If turning the discount off fails, the error is reported and no checkout is created, so
      // isCheckingOut is left unchanged.
      OneTimeRegistryDiscountEvent.DeactivateAndCheckout -> {
        // Turn the discount off first and only continue to checkout once it succeeded
        cartLoader.toggle(false)
          .onSuccess { startCheckout() }
          .onFailure { errorReporter.showThrowable(it) }
      }
      OneTimeRegistryDiscountEvent.Dismiss -> Unit
    }
  }

  @Composable
  override fun present(): ScreenState {
    // Runs on every composition of present, not once per presenter.
    loadStateFlow.init()
    val coroutineScope = rememberCoroutineScope()
    val cartResultState = cartManager.cartFlow.collectAsState()

    // Get cart and checkout data (nullable)
    val cart = cartResultState.value.valueOrNull
    val checkout = checkoutLoader.state.asStateFlow().collectAsState().value.valueOrNull

    // Loading is shown only while there is no cart value. A missing checkout still gives a Success
    // state.
    val showLoading by remember(cart, checkout) {
      derivedStateOf { cart == null }
    }

    // Refresh the checkout whenever the cart changes, unless the cart is still loading
    LaunchedEffect(cartResultState.value, isLoading.value) {
      // The effect restarts on each new cart result or change of the loading flag, which cancels
      // any refresh still running.
      if (isLoading.value || cartResultState.value !is DataResult.Success<*>) return@LaunchedEffect
      checkoutCreator.refresh().onFailure { e ->
        errorReporter.showThrowable(e)
      }
    }

    // Report errors if cart state is in failure
    LaunchedEffect(cartResultState.value) {
      // Keyed on the cart result, so each new failure is reported once.
      if (cartResultState.value is DataResult.Failure<*>) {
        cartResultState.value.getExceptionOrNull()?.let { throwable ->
          errorReporter.showThrowable(throwable)
        }
      }
    }

    val eventSink: (CartScreen.Event) -> Unit = { event ->
      when (event) {
        CartScreen.Event.RefreshData -> coroutineScope.launch {
          cartManager.refresh().onFailure { e ->
            errorReporter.showThrowable(e)
          }
          // Both flags are cleared in one snapshot, so composition sees them change together.
          Snapshot.withMutableSnapshot {
            isLoading.value = false
            isCheckingOut.value = false
          }
        }
        // The one-time discount's choice is asked only when that discount is on the cart.
        CartScreen.Event.CheckoutClicked -> coroutineScope.launch { RegistryDiscountSuspendLambda(this@CartPresenter)(this) }
        CartScreen.Event.OnRootPopped -> navigator.pop()
      }
    }

    return if (showLoading) {
      ScreenState.Loading(navigator, eventSink)
    } else {
      // A null cart counts as zero items.
      val itemCount = cart?.availableItemCount.orZero()
      val isCheckingOutValue = isCheckingOut.value
      // An empty cart gets no bottom bar.
      val bottomBar = if (itemCount == 0) {
        null
      } else {
        val promoInput = Experiment.CartPromoInput
        // In the variation the total comes from the cart; otherwise it comes from the checkout,
        // which is null until the checkout has loaded.
        val total = if (promoInput.isCartPromoInVariation(featureFlagsRepo)) {
          cart?.appliedTotal.orZero()
        } else {
          checkout?.total
        }
        // A zero or negative saving is treated as no saving.
        val totalSavings = cart?.totalSavings?.takeIf { it > 0.0 }
        val formattedTotal = formatPrice(total)
        // The count is passed both as the plural quantity and as the format argument, for example
        // 3 selects the plural form and fills in "3".
        val itemCountLabel = stringResolver.getQuantityString(arrayOf<Any>(itemCount), R.plurals.item_count_label, itemCount)
        val showApplyPromoCodes = !promoInput.isCartPromoInVariation(featureFlagsRepo)
        val totalSavingsLabel = if (promoInput.isCartPromoInVariation(featureFlagsRepo) && totalSavings != null) {
          stringResolver.getString(R.string.cart_presenter, formatPrice(totalSavings))
        } else {
          null
        }
        BottomBarState(formattedTotal, itemCountLabel, showPromoCodesText = showApplyPromoCodes, totalSavingsText = totalSavingsLabel)
      }
      ScreenState.Success(isCheckingOutValue, itemCount, bottomBar, navigator, eventSink)
    }
  }

  /**
   * mapCatching turns a missing checkoutPageUrl into a failure, so it is reported through
   * onFailure like a creation error. The null check inside onSuccess then always finds a URL.
   */
  internal suspend fun startCheckout() {
    isCheckingOut.value = true
    checkoutCreator.create()
      .mapCatching { checkout ->
        require(checkout.checkoutPageUrl != null) { "checkoutPageUrl is required" }
        checkout
      }
      .onSuccess { checkout ->
        checkout.checkoutPageUrl?.let { url ->
          deeplinkNavigator.launchDestination(BrowserDestination.Standard(EventPayload.StoreCheckout(url)), null)
        }
      }
      .onFailure { e ->
        errorReporter.showThrowable(e)
      }
    // Reached after either outcome, so the flag is cleared whether or not the browser was
    // launched.
    isCheckingOut.value = false
  }
}
