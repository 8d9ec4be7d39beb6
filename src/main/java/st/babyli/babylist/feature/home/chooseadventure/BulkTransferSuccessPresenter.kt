/*
 * Turns success-screen events into navigation. Back resets the stack root to HomeScreen, and the
 * two taps hand a deeplink to DeeplinkNavigator for it to open and dismiss. The State carries only
 * the event handler. The navigator is supplied per screen through the assisted Factory, and
 * DeeplinkNavigator is injected.
 */
package st.babyli.babylist.feature.home.chooseadventure

import androidx.compose.runtime.Composable
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Inject
import st.babyli.babylist.feature.home.HomeScreen
import unnamed.DeeplinkNavigator

@Inject
class BulkTransferSuccessPresenter(
  @Assisted private val navigator: Navigator,
  val dependency: DeeplinkNavigator,
) :
  Presenter<BulkTransferSuccessScreen.State> {
  @Composable
  override fun present(): BulkTransferSuccessScreen.State {
    return BulkTransferSuccessScreen.State { event ->
      when (event) {
        BulkTransferSuccessScreen.Event.Back -> navigator.resetRoot(HomeScreen)
        BulkTransferSuccessScreen.Event.OnCreateChildTap -> {
          dependency.deeplinkAndDismiss(BabyListDeeplink)
        }

        BulkTransferSuccessScreen.Event.OnBrowseKeepsakesTap -> {
          // The keepsakes tap wraps a URL constant in UnknownDeeplink, while the child tap uses
          // BabyListDeeplink directly.
          dependency.deeplinkAndDismiss(UnknownDeeplink(BL_ORGANIZE_APP_URL))
        }
      }
    }
  }

  @AssistedFactory
  fun interface Factory {
    fun create(navigator: Navigator): BulkTransferSuccessPresenter
  }
}
