/*
 * Keeps the editable recipient first name and name-visibility choice, seeded from the active
 * registry, and saves them through the save toolbar. UI edits arrive through the event sink and
 * are written into one mutable state. The three ToolbarHost overrides report whether the form
 * differs from the registry, whether a save is running, and perform the save. A save sends only
 * the parts that changed and pops with a Saved result on success. Registry values are read from
 * the repository on every comparison rather than cached.
 */
package st.babyli.babylist.feature.registry.details.wishlist.recipientname

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.model.registry.UpdateRegistryThemeData
import st.babyli.babylist.utility.EventTracker
import unnamed.ResourceResolver
import kotlinx.coroutines.CoroutineScope
import unnamed.ErrorReporter
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import unnamed.NavItem
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateOf
import unnamed.orTrue

class EditRecipientNamePresenter @AssistedInject constructor(
    @Assisted private val context: Navigator,
    @Assisted private val screen: EditRecipientNameScreen,
    private val registryRepository: ActiveRegistryRepository,
    private val errorReporter: ErrorReporter,
    private val resources: ResourceResolver,
    private val analytics: EventTracker,
    saveToolbarPresenterFactory: SaveToolbarPresenter.PresenterFactory,
) : Presenter<EditRecipientNameScreen.State>,
    SaveToolbarPresenter.ToolbarHost {
    @AssistedFactory
    interface Factory {
        fun create(context: Navigator, screen: EditRecipientNameScreen): EditRecipientNamePresenter
    }

    /**
     * Passes this presenter in as the host, and its presented toolbar state is merged into every
     * state this presenter returns.
     */
    private val toolbarPresenter = saveToolbarPresenterFactory.newPresenter(this, context, SaveToolbarScreen())

    /**
     * Initial values are read from the registry once. With no registry, the name starts empty and
     * the name counts as visible.
     */
    private val state = mutableStateOf(
        EditRecipientNameScreen.State(
            firstName = firstNameFromRegistry(),
            firstNameError = null,
            isNameVisible = isFirstNameVisible(),
            isLoading = false,
            saveToolbarState = SaveToolbarScreen.SaveToolbarState(),
            eventSink = {},
        ),
    )

    @Composable
    override fun present(): EditRecipientNameScreen.State {
        // Reading state.value during composition makes present recompose whenever an event or a
        // save changes it.
        val currentState = state.value
        val saveToolbarState = toolbarPresenter.present()
        // remember(this) keeps one sink for this presenter's lifetime. It writes through
        // state.value, not the captured snapshot, so later events still build on the latest
        // values.
        val eventSink: (EditRecipientNameScreen.Event) -> Unit = remember(this) {
            { event ->
                when (event) {
                    is EditRecipientNameScreen.Event.FirstNameUpdated -> {
                        // The text is stored as typed, with no trimming or validation.
                        // firstNameError is never set here, so it stays null.
                        state.value = state.value.copy(firstName = event.firstName)
                    }
                    is EditRecipientNameScreen.Event.SetIsNameVisible -> {
                        state.value = state.value.copy(isNameVisible = event.isNameVisible)
                    }
                }
            }
        }
        // The stored state keeps the empty initial sink, so the real sink and the fresh toolbar
        // state are attached on each return.
        return currentState.copy(saveToolbarState = saveToolbarState, eventSink = eventSink)
    }

    /**
     * Example: the registry holds "Ann", shown. Typing "Ann " returns true. Switching to hidden
     * and back to visible returns false.
     */
    override fun canSaveUnchanged(): Boolean {
        // The user can save if they changed the first name or if the name visibility was changed
        return state.value.firstName != firstNameFromRegistry() || state.value.isNameVisible != isFirstNameVisible()
    }

    /**
     * This stays true from the start of bindScope until its coroutine finishes.
     */
    override fun isSaving() = state.value.isLoading

    override fun bindScope(scope: CoroutineScope) {
        // Loading is set before launching, so isSaving reports true even before the coroutine
        // runs.
        state.value = state.value.copy(isLoading = true)

        scope.launch {
            // With no registry, loading is cleared and the method returns. Nothing is saved, no
            // error is shown and the screen stays open.
            val currentRegistry = registryRepository.getRegistry2() ?: run {
                state.value = state.value.copy(isLoading = false)
                return@launch
            }
            // The edited name is copied into the existing attributes. If attributeData is null the
            // save stops here, even when only visibility changed.
            val registryAttributes = currentRegistry.attributeData?.copy(
                firstName = state.value.firstName,
            ) ?: run {
                state.value = state.value.copy(isLoading = false)
                return@launch
            }

            // This is null when the name is unchanged. Example: if only visibility was toggled,
            // the call becomes updateAttributes(null, themeData).
            val updatedAttributes = registryAttributes.takeIf {
                firstNameFromRegistry() != state.value.firstName
            }

            // This is built only when visibility differs from the registry; otherwise null is
            // passed.
            val updatedThemeData = UpdateRegistryThemeData(
                firstNameVisible = state.value.isNameVisible,
            ).takeIf { isFirstNameVisible() != state.value.isNameVisible }

            // Analytics and the Saved pop happen only on success. A failure is shown through the
            // error reporter and the screen stays open for another try.
            registryRepository.updateAttributes(updatedAttributes, updatedThemeData)
                .onSuccess {
                    analytics.trackNavClick(screen.eventLocation, NavItem.Name)
                    context.pop(SaveToolbarScreen.SaveToolbarResult.Saved)
                }
                .onFailure(errorReporter::showThrowable)

            // Loading is cleared after either outcome, including after a successful pop.
            state.value = state.value.copy(isLoading = false)
        }
    }

    /**
     * Each call reads the repository again, so comparisons use the registry's current value.
     */
    private fun isFirstNameVisible() = registryRepository.getRegistry2()?.registryDetails?.firstNameVisible.orTrue()

    /**
     * A missing registry, missing attributes or a null name all give an empty string.
     */
    private fun firstNameFromRegistry() = registryRepository.getRegistry2()?.attributeData?.firstName.orEmpty()
}
