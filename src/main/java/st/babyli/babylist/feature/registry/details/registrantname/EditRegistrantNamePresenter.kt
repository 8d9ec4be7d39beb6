/*
 * Holds the editable first and last name for the active registry, checks both fields on each
 * composition, and saves them through the registry repository. The starting names are read from
 * ActiveRegistryRepository.getRegistry2() when the presenter is built, and a missing registry or
 * name becomes an empty string. UI events from the text fields replace the names in a single
 * mutableStateOf, so present() recomposes with the new values. The presenter also acts as the host
 * of a SaveToolbarPresenter, which calls back into canSaveUnchanged, isSaving and bindScope. A
 * save trims both names and then either pops with a Saved result or shows the error.
 */
package st.babyli.babylist.feature.registry.details.registrantname

import unnamed.AnalyticsEvents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.feature.registry.details.registrantname.EditRegistrantNameScreen.Event
import st.babyli.babylist.feature.registry.details.registrantname.EditRegistrantNameScreen.State
import st.babyli.babylist.model.registry.UpdateRegistryData
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents.EventLocation
import unnamed.ErrorReporter
import unnamed.NavItem
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import unnamed.ResourceResolver

@Inject
class EditRegistrantNamePresenter(
    @Assisted private val navigator: Navigator,
    private val registryStore: ActiveRegistryRepository,
    private val errorReporter: ErrorReporter,
    private val resources: ResourceResolver,
    private val analytics: EventTracker,
    saveToolbarPresenterFactory: SaveToolbarPresenter.PresenterFactory,
) : Presenter<State>, SaveToolbarPresenter.ToolbarHost {
    /**
     * The toolbar presenter gets this instance as its host, so its callbacks read this presenter's
     * state.
     */
    private val saveToolbarPresenter = saveToolbarPresenterFactory.createPresenter(this, navigator)
    /**
     * Each of these two lines calls getRegistry2() on its own, and both stay null when there is no
     * registry.
     */
    private val initialFirstName: String? = registryStore.getRegistry2()?.firstName
    private val initialLastName: String? = registryStore.getRegistry2()?.lastName

    /**
     * This single state holder is the source of truth: event handling writes to it, and present()
     * and the toolbar callbacks read from it.
     */
    private val state = mutableStateOf(
        State(
            firstName = initialFirstName ?: "",
            lastName = initialLastName ?: "",
        )
    )

    @Composable
    override fun present(): State {
        // Reading .value inside composition subscribes present() to changes, so each name edit
        // recomposes and the errors are worked out again.
        val currentState = remember { state }.value
        // The error fields and eventSink are not stored; they are filled in from the current names
        // on every call.
        return currentState.copy(
            saveToolbarState = saveToolbarPresenter.present(),
            firstNameError = validateName(state.value.firstName),
            lastNameError = validateName(state.value.lastName),
            eventSink = ::handleUiEvent
        )
    }

    /**
     * Each event replaces only its own field through copy, leaving the other name unchanged.
     */
    private fun handleUiEvent(event: Event) {
        when (event) {
            is Event.OnFirstNameChanged -> state.value = state.value.copy(firstName = event.name)
            is Event.OnLastNameChanged -> state.value = state.value.copy(lastName = event.name)
        }
    }

    /**
     * This is true when either name differs from its starting value, including a null start
     * against the empty string it was shown as: null versus "" counts as changed.
     */
    override fun canSaveUnchanged(): Boolean {
        return state.value.firstName != initialFirstName || state.value.lastName != initialLastName
    }

    /**
     * This is true whenever at least one name is blank, because validateName then returns a
     * non-null message.
     */
    override fun isSaving(): Boolean {
        return validateName(state.value.firstName) != null
                ||
                validateName(state.value.lastName) != null
    }

    /**
     * The loading flag is set before the coroutine starts, and it is cleared on every outcome,
     * including a null registry.
     */
    override fun bindScope(scope: CoroutineScope) {
        saveToolbarPresenter.setLoading(true)
        scope.launch {
            // When getRegistry2() returns null, nothing is sent and the trailing elvis only clears
            // loading. Names are trimmed first, so "  Ann " is saved as "Ann".
            registryStore.getRegistry2()?.let {
                registryStore.updateRegistry(
                    registryData = UpdateRegistryData(
                        firstName = state.value.firstName.trim(),
                        lastName = state.value.lastName.trim(),
                    ),
                    null,
                ).onFailure {
                    saveToolbarPresenter.setLoading(false)
                    errorReporter.showThrowable(it)
                }.onSuccess {
                    saveToolbarPresenter.setLoading(false)
                    // The Saved result goes back to the previous screen, and the nav click is
                    // tracked after the pop.
                    navigator.pop(SaveToolbarScreen.SaveToolbarResult.Saved)
                    analytics.trackNavClick(
                        EventLocation.REGISTRY_DETAILS_SCREEN, NavItem.Name
                    )
                }
            } ?: saveToolbarPresenter.setLoading(false)
        }
    }

    /**
     * A blank string counts as missing, since names are trimmed on save.
     */
    private fun validateName(name: String) :String?{
       // A whitespace-only name such as "   " returns the required-field string, and that string
       // is shown as the field's error text.
       return if(name.isBlank()){
            resources.getString(R.string.required_field)
        } else {
            null
        }
    }

    /**
     * The navigator is supplied when the presenter is created, and the dependency injection
     * library provides the other constructor arguments.
     */
    @AssistedFactory
    fun interface Factory {
        fun create(navigator: Navigator): EditRegistrantNamePresenter
    }
}
