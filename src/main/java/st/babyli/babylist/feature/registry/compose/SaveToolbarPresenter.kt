/*
 * A Circuit presenter for a save toolbar. It keeps toolbar state in a Compose mutable state seeded
 * from the screen's flags. Each call to present() copies that state, recomputes saveEnabled from
 * the host, and attaches an event handler. setLoading writes to the same holder, so any
 * composition that reads it picks up the change. ToolbarHost supplies the host's side: taking the
 * coroutine scope, reporting whether a save is running, and reporting the condition that decides
 * save enablement and back handling.
 */
package st.babyli.babylist.feature.registry.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.LoadStateFlow
import unnamed.SaveToolbarCollector
import unnamed.defaultContentColor

class SaveToolbarPresenter(
    internal val dependencies: ToolbarHost,
    internal val navigator: Navigator,
    private val screen: SaveToolbarScreen,
    internal val effects: LoadStateFlow,
) : Presenter<SaveToolbarScreen.SaveToolbarState> {
    /**
     * Created once per presenter instance; the remember in present() keeps this same object rather
     * than making a new one.
     */
    private val stateHolder =
        mutableStateOf(
            SaveToolbarScreen.SaveToolbarState(
                backIcon = screen.backIcon,
                showSaveButton = screen.showSaveButton,
                topBarDividerColor = if (screen.showDivider) defaultContentColor else Color.Transparent,
            ),
        )

    @Composable
    override fun present(): SaveToolbarScreen.SaveToolbarState {
        val holder = remember { stateHolder }
        val scope = rememberCoroutineScope()
        // Runs on every composition of present(), not just the first one.
        effects.init()
        val state = holder.value
        return state.copy(
            saveEnabled = (screen.allowSavingWithNoChanges || dependencies.canSaveUnchanged()) && !dependencies.isSaving(),
            eventSink =
                remember(scope, this) {
                    { effect: SaveToolbarScreen.SaveToolbarEvent ->
                        when (effect) {
                            // Save only hands the composition's scope to the host; this presenter
                            // does no saving itself.
                            SaveToolbarScreen.SaveToolbarEvent.SaveAndExit -> dependencies.bindScope(scope)
                            // With unsaved changes, back asks first (SaveToolbarCollector: save,
                            // leave without saving, or stay); without, it leaves.
                            SaveToolbarScreen.SaveToolbarEvent.OnBackPressed ->
                                if (dependencies.canSaveUnchanged()) {
                                    // The collector runs in the rememberCoroutineScope, so it is
                                    // cancelled if present() leaves composition.
                                    scope.launch(block = SaveToolbarCollector(this@SaveToolbarPresenter, scope))
                                } else {
                                    navigator.pop()
                                }
                        }
                    }
                },
        )
    }

    /**
     * Only isLoading changes; saveEnabled and eventSink in the holder keep their defaults because
     * present() overrides them on every copy.
     */
    fun setLoading(isLoading: Boolean) {
        stateHolder.value = stateHolder.value.copy(isLoading = isLoading)
    }

    interface ToolbarHost {
        fun bindScope(scope: CoroutineScope)

        fun isSaving(): Boolean

        fun canSaveUnchanged(): Boolean
    }

    interface PresenterFactory {
        fun newPresenter(
            dependencies: ToolbarHost,
            navigator: Navigator,
            screen: SaveToolbarScreen,
        ): SaveToolbarPresenter

        /**
         * Uses SaveToolbarScreen defaults: no saving without changes, a Close back icon, and the
         * save button and divider shown.
         */
        fun createPresenter(dependencies: ToolbarHost, navigator: Navigator): SaveToolbarPresenter =
            newPresenter(dependencies, navigator, SaveToolbarScreen())
    }
}
