/*
 * Holds the editable RSVP settings, starting from the values the screen was opened with, and turns
 * them into UI state that includes a save toolbar. Events from the UI write into two observable
 * state holders, so the next present() call reads the new values. The toolbar presenter is given
 * this presenter as its host. When bindScope is called, the current values are packed into a Saved
 * result and the screen is popped with it.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.feature.basicoverlay.BackIcon
import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import unnamed.ContextProvider
import com.slack.circuit.runtime.Navigator
import androidx.compose.runtime.mutableIntStateOf
import com.slack.circuit.runtime.presenter.Presenter

class RsvpSettingsPresenter @AssistedInject constructor(
    @Assisted private val screen: RsvpSettingsScreen,
    @Assisted private val navigator: Navigator,
    presenterFactory: SaveToolbarPresenter.PresenterFactory,
) : Presenter<RsvpSettingsScreen.State>, SaveToolbarPresenter.ToolbarHost {

    /**
     * Built once for each presenter instance, with this object passed as its host.
     */
    private val saveToolbarPresenter = presenterFactory.newPresenter(
        dependencies = this,
        navigator = navigator,
        screen = SaveToolbarScreen(backIcon = BackIcon.BackArrow),
    )

    /**
     * These are fields rather than values remembered in composition, so edits last as long as this
     * presenter instance does. Because present() reads them, a change makes Compose recompose.
     */
    private val includeMaybeState = mutableStateOf(screen.includeMaybe)
    private val maxAdditionalGuestsState = mutableIntStateOf(screen.maxAdditionalGuests)

    @Composable
    override fun present(): RsvpSettingsScreen.State {
        val saveToolbarState = saveToolbarPresenter.present()
        val includeMaybe = includeMaybeState.value
        val maxAdditionalGuests = maxAdditionalGuestsState.intValue

        return RsvpSettingsScreen.State(
            saveToolbarState = saveToolbarState,
            includeMaybe = includeMaybe,
            maxAdditionalGuests = maxAdditionalGuests,
        ) { event ->
            when (event) {
                is RsvpSettingsScreen.Event.IncludeMaybeChanged -> includeMaybeState.value = event.includeMaybe
                is RsvpSettingsScreen.Event.MaxAdditionalGuestsChanged -> maxAdditionalGuestsState.intValue = event.maxGuests
            }
        }
    }

    /**
     * Returns true once either value differs from what the screen opened with. Setting both values
     * back to their originals, for example toggling the switch twice, makes it false again.
     */
    override fun canSaveUnchanged(): Boolean {
        return includeMaybeState.value != screen.includeMaybe ||
            maxAdditionalGuestsState.intValue != screen.maxAdditionalGuests
    }

    override fun bindScope(scope: ContextProvider) {
        val result = RsvpSettingsScreen.SavedState.Saved(
            includeMaybe = includeMaybeState.value,
            maxAdditionalGuests = maxAdditionalGuestsState.intValue,
        )
        // The Saved result carries both current values, whether or not they were changed.
        navigator.pop(result)
    }

    /**
     * Always false, because saving is only the synchronous pop in bindScope.
     */
    override fun isSaving(): Boolean = false

    @AssistedFactory
    interface Factory {
        fun create(
            screen: RsvpSettingsScreen,
            navigator: Navigator,
        ): RsvpSettingsPresenter
    }
}
