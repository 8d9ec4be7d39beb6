/*
 * Drives the debug deeplinks screen by exposing the grouped deeplink list and turning UI events
 * into navigation. Clicking a listed deeplink opens a DeeplinkOverlay through the dialog host
 * inside a composition-scoped coroutine. Only a SubmitClicked result goes on to handleCustomUrl,
 * which is the same path a typed custom URL takes directly. Back events pop the Circuit navigator.
 */
package st.babyli.babylist.feature.menu.child.debug.deeplinks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.menu.child.debug.deeplinks.DebugDeeplinksScreen.Event
import unnamed.DebugDeeplinks.Deeplink
import unnamed.ClipboardHelper
import unnamed.DeeplinkNavigator
import unnamed.DeeplinkTarget
import unnamed.DialogHost
import unnamed.ErrorReporter

class DebugDeeplinksPresenter(
    private val navigator: Navigator,
    private val deeplinkRouter: DeeplinkNavigator,
    val overlayLauncher: DialogHost,
    val resourceProvider: ClipboardHelper,
    private val messenger: ErrorReporter,
) : Presenter<DebugDeeplinksScreen.State> {

    /**
     * Builds the presenter with the Navigator that Circuit supplies for each screen;
     * DebugDeeplinksPresenterProvider calls it.
     */
    interface DebugDeeplinksPresenterFactory {
        fun create(navigator: Navigator): DebugDeeplinksPresenter
    }

    @Composable
    override fun present(): DebugDeeplinksScreen.State {
        // Coroutines launched for overlays are tied to this composition and are cancelled when it
        // leaves.
        val scope = rememberCoroutineScope()

        overlayLauncher.init()

        return DebugDeeplinksScreen.State(
            deeplinksByCategory = deeplinksByCategory,
            eventSink = { event ->
                when (event) {
                    Event.OnBackPressed -> navigator.pop()
                    is Event.OnDeeplinkClicked -> scope.launch {
                        // Suspends until the overlay returns a result; any result other than
                        // SubmitClicked ends the click with nothing navigated.
                        val result = overlayLauncher.dispatchDialogEvent(
                            DeeplinkOverlay(event.deeplink.title, event.url, resourceProvider),
                        )
                        if (result is DeeplinkOverlay.DeeplinkOverlayEvent.SubmitClicked) {
                            handleCustomUrl(result.url)
                        }
                    }

                    is Event.OnCustomDeeplinkNavigate -> handleCustomUrl(event.url)
                }
            },
        )
    }

    fun handleCustomUrl(url: String) {
        // Failures are reported instead of thrown: a throwable with no message shows the generic
        // error, and otherwise its message is shown as is.
        deeplinkRouter.startActivity(DeeplinkTarget(url), null).onFailure { throwable ->
            val errorMessage: String? = throwable.message
            when (errorMessage) {
                null -> messenger.showGenericError()
                else -> messenger.showMessage(null, errorMessage)
            }
        }
    }

    companion object {
        // All known deeplinks, grouped by their category in declaration order.
        val deeplinksByCategory: Map<unnamed.DebugDeeplinks.Category, List<Deeplink>> =
            Deeplink.entries.groupBy { deeplink -> deeplink.category }
    }
}
