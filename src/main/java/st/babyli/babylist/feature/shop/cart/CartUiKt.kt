package st.babyli.babylist.feature.shop.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.slack.circuit.backstack.SaveableBackStack
import com.slack.circuit.backstack.rememberSaveableBackStack as rememberBackStack
import com.slack.circuit.foundation.NavigableCircuitContent
import com.slack.circuit.foundation.rememberCircuitNavigator as rememberNavigator
import st.babyli.babylist.R
import st.babyli.babylist.feature.shop.cart.details.CartDetailsScreen
import st.babyli.babylist.feature.shop.cart.loading.CartLoadingScreen
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen
import unnamed.BLIcons
import unnamed.BlScaffold
import unnamed.CartStartObserver
import unnamed.LoadingDialog
import com.slack.circuit.runtime.Navigator
import unnamed.ShimmerButton
import unnamed.ShimmerLabel
import unnamed.ShimmerValue
import unnamed.VerticalSpacer
import unnamed.navigationBarsSpacer

/**
 * There is no default, so reading this outside CartUi's provider throws.
 */
val cartScreenProvider = compositionLocalOf<Navigator> {
  error("No CartScreenProvider")
}

/**
 * Main cart UI composable
 */
@Composable
fun CartUi(modifier: Modifier, state: CartScreen.ScreenState) {
  val loadingScreen = rememberBackStack(CartLoadingScreen)
  val goBack = rememberNavigator(loadingScreen) { state.eventSink(CartScreen.Event.OnRootPopped) }

  // Null for any state that is not Success, so the dialog shows only when Success reports loading.
  val isLoading = (state as? CartScreen.ScreenState.Success)?.isLoading

  if (isLoading == true) {
    LoadingDialog()
  }

  val lifecycleOwner = LocalLifecycleOwner.current

  // Keyed on the owner, so a new owner removes the old observer and registers a fresh one.
  DisposableEffect(lifecycleOwner) {
    val observer = CartStartObserver(state)
    lifecycleOwner.lifecycle.addObserver(observer)
    onDispose { CartLifecycleDisposable(lifecycleOwner, observer).dispose() }
  }

  // Handle auto-navigation for success state using LaunchedEffect for side effects: the summary
  // takes the loading screen's place as the root, so popping the summary closes the cart.
  LaunchedEffect(state) {
    if (state is CartScreen.ScreenState.Success) {
      if (loadingScreen.topRecord?.screen is CartLoadingScreen) {
        goBack.resetRoot(CartSummaryScreen)
      }
    }
  }

  CompositionLocalProvider(cartScreenProvider provides state.parentNavigator) {
    CartUi(
      modifier,
      goBack,
      state,
      loadingScreen,
    )
  }
}

/**
 * The cart's frame around its child screens: the top one (the summary when the top is no cart
 * screen) names the title, back pops the child back stack.
 */
@Composable
fun CartUi(
  modifier: Modifier,
  navigator: Navigator,
  state: CartScreen.ScreenState,
  backStack: SaveableBackStack,
) {
  val screen = backStack.topRecord?.screen as? CartChildScreen ?: CartSummaryScreen
  BaseCartUi(modifier, screen, state, { navigator.pop() }) { padding ->
    NavigableCircuitContent(navigator, backStack, Modifier.padding(padding))
  }
}

@Composable
fun ShimmerBottomBar() {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 0.dp),
  ) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
    ) {
      ShimmerLabel()
      ShimmerValue()
    }

    VerticalSpacer(16.dp)
    ShimmerButton()

    navigationBarsSpacer()
  }
}

@Composable
fun BaseCartUi(
  modifier: Modifier,
  screen: CartChildScreen,
  state: CartScreen.ScreenState,
  goBack: () -> Unit,
  content: @Composable (padding: PaddingValues) -> Unit,
) {
  // The item-count title appears only on the details screen after Success. For example, an
  // itemCount of 3 picks the plural form and fills in 3.
  val title =  if (state is CartScreen.ScreenState.Success && screen is CartDetailsScreen) {
          pluralStringResource(R.plurals.v2_items_in_cart, state.itemCount, state.itemCount)
        } else {
          stringResource(R.string.v2_cart)
        }


  // Until Success arrives, the bottom bar shows shimmer placeholders; then the checkout bar, while
  // the cart holds items.
  BlScaffold(
    title = title,
    modifier = modifier,
    // Back on the details screen; Close on every other cart screen, where a pop at the root closes the cart.
    navigationIcon = { if (screen is CartDetailsScreen) BLIcons.Back() else BLIcons.Close() },
    onNavigationClick = { goBack() },
    bottomBar = {
      if (state !is CartScreen.ScreenState.Success) {
        ShimmerBottomBar()
      } else {
        state.bottomBarState?.let { CartBottomBar(it) { state.eventSink(CartScreen.Event.CheckoutClicked) } }
      }
    },
    content = {
      content(it)
    }
  )
}
