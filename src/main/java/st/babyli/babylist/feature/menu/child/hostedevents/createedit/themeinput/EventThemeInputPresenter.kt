/*
 * Holds the text of an event theme being edited and hands it back to the previous screen. The
 * presenter starts from the screen's initial theme and updates its Compose state on each
 * ThemeChanged event. It combines that text with the state of a save toolbar presenter, which it
 * builds from the injected factory and passes itself to as host. The host callbacks compare the
 * edited text with the initial theme, and bindScope pops the navigator with a Saved result.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit.themeinput

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import st.babyli.babylist.feature.basicoverlay.BackIcon
import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import unnamed.ContextProvider
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter

class EventThemeInputPresenter(
    private val screen: EventThemeInputScreen,
    private val navigator: Navigator,
    factory: SaveToolbarPresenter.PresenterFactory,
) : Presenter<EventThemeInputScreen.State>, SaveToolbarPresenter.ToolbarHost {

    interface PresenterFactory {
        fun create(
            screen: EventThemeInputScreen,
            navigator: Navigator
        ): EventThemeInputPresenter
    }

    /**
     * Built once per presenter with this instance as its dependencies, so the toolbar reads the
     * host callbacks defined below.
     */
    private val toolbarPresenter = factory.newPresenter(
        dependencies = this,
        navigator = navigator,
        screen = SaveToolbarScreen(backIcon = BackIcon.BackArrow)
    )

    /**
     * A null initial theme starts as an empty string, so a null start and an unchanged empty field
     * compare as equal in canSaveUnchanged.
     */
    private var inputState by mutableStateOf(screen.initialTheme.orEmpty())

    @Composable
    override fun present(): EventThemeInputScreen.State {
        val toolbarState = toolbarPresenter.present()
        return EventThemeInputScreen.State(
            saveToolbarState = toolbarState,
            theme = inputState,
            eventSink = { event -> eventSink(event) },
        )
    }

    private fun eventSink(event: EventThemeInputScreen.Event) {
        when (event) {
            is EventThemeInputScreen.Event.ThemeChanged -> inputState = event.theme
        }
    }

    // True when the entered theme differs from the initial one
    override fun canSaveUnchanged(): Boolean = inputState != screen.initialTheme.orEmpty()

    /**
     * No asynchronous work is done here; the result is delivered by popping the navigator at once.
     */
    override fun isSaving(): Boolean = false

    // Returns the trimmed theme, or null when it is blank
    override fun bindScope(scope: ContextProvider) {
        // For example, "  " trims to "" and ifEmpty turns it into null, while " Garden " is
        // returned as "Garden".
        navigator.pop(
            EventThemeInputScreen.EventThemeInputResult.Saved(
                theme = inputState.trim().ifEmpty { null }
            )
        )
    }
}
