/*
 * Builds the complex test bottom sheet's State on each composition from four parts: a title taken
 * from the screen's text, a bottom-sheet state created with Result2.Dismiss, an overlay host state
 * and an event sink. The navigator and screen are supplied per creation through the nested factory
 * interface, and the deeplink navigator, overlay utility and launcher factory are injected. Within
 * present(), the launcher must be remembered before the event sink because the sink's remember
 * call is keyed on it.
 */
package st.babyli.babylist.feature.debugmenu.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.BaseBottomSheetPresenter
import unnamed.DeeplinkNavigator
import unnamed.LaunchContract
import unnamed.LaunchResult
import unnamed.LauncherFactory
import com.slack.circuit.runtime.Navigator
import unnamed.OverlayUtil

class TestComplexBottomSheetPresenter @AssistedInject constructor(
    @Assisted
    navigator: Navigator,
    @Assisted
    screen: TestComplexBottomSheetScreen,
    private val navigator2: DeeplinkNavigator,
    private val presenterEvents: OverlayUtil,
    private val circuitState: LauncherFactory,
) : BaseBottomSheetPresenter<TestComplexBottomSheetScreen.State>(navigator) {
    /**
     * Holds the screen text captured at construction and exposes it as a read-only flow; nothing
     * in this class changes it afterward.
     */
    private val titleState: StateFlow<String> = MutableStateFlow(screen.text)

    /**
     * Used by the presenter provider, which passes the Circuit navigator and the matched screen.
     */
    interface TestComplexBottomSheetPresenterFactory {
        fun create(
            navigator: Navigator,
            screen: TestComplexBottomSheetScreen
        ): TestComplexBottomSheetPresenter
    }

    @Composable
    override fun present(): TestComplexBottomSheetScreen.State {
        val contract = LaunchContract()
        // Remembered per presenter instance, so rememberLauncher gets the same callback object on
        // every recomposition.
        val onResult = remember(this) { { _: Any? -> } }
        val eventHandler = circuitState.rememberLauncher(contract, onResult)
        val overlayHostState by presenterEvents.rememberOverlayHostState(this) { }
        // rememberSaveable keeps the title across recreation; because titleState.value is the key,
        // a different value resets the saved title to that value.
        val title by rememberSaveable(titleState.value) { mutableStateOf(titleState.value) }
        val bottomSheetState =
            bottomSheetState<TestComplexBottomSheetScreen.Result2>(TestComplexBottomSheetScreen.Result2.Dismiss)
        // Keyed on this and eventHandler, so a new launcher produces a new sink that routes
        // Navigation events through that launcher.
        val eventSink = remember(this, eventHandler) {
            { event: TestComplexBottomSheetScreen.Navigation -> handleEvent(eventHandler, event) }
        }
        // Arguments are positional and must follow the State constructor order: title, bottom
        // sheet, overlay host, sink.
        return TestComplexBottomSheetScreen.State(
            title,
            bottomSheetState,
            overlayHostState,
            eventSink,
        )
    }

    private fun handleEvent(
        eventHandler: ManagedActivityResultLauncher<DeeplinkNavigator.NavigationDestination, LaunchResult>,
        event: TestComplexBottomSheetScreen.Navigation,
    ) {
    }
}
