/*
 * Builds the state for the partner and collaborators screen from the active registry and handles
 * its events. present() splits the registry's collaborators into the first partner and the plain
 * collaborators. While no partner exists, it nests an invite presenter for the partner and folds
 * that presenter's state into its own. Results from invite screens come back through callbacks
 * that either pop this screen or show a message. removeCollaborator and the skip action write to
 * the registry and share one loading flag, which feeds isLoading.
 */
package st.babyli.babylist.feature.registry.details.partnerandcollaborator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import st.babyli.babylist.api.model.ApiCollaborator
import st.babyli.babylist.api.model.ApiRole
import st.babyli.babylist.api.request.UpdateCollaboratorsRequest
import st.babyli.babylist.model.registry.Collaborator
import st.babyli.babylist.model.registry.Role
import st.babyli.babylist.model.registry.SetupGoal
import st.babyli.babylist.model.valueOrNull
import unnamed.CollaboratorInviteCoroutine
import unnamed.ErrorReporter
import unnamed.LoadStateFlow
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import unnamed.ResultChannel
import unnamed.StringResolver

/**
 * The screen and navigator come per instance from the assisted factory, and Dagger injects the
 * remaining dependencies.
 */
class PartnerAndCollaboratorsPresenter @AssistedInject constructor(
    @Assisted private val screen: PartnerAndCollaboratorsScreen,
    @Assisted private val navigator: Navigator,
    val sideEffectHost: LoadStateFlow,
    private val registryRepository: ActiveRegistryRepository,
    private val eventSink: ResultChannel<PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection>,
    private val eventHandler: PartnerCollabSnackbarPresenter,
    private val errorHandler: ErrorReporter,
    val eventLogger: StringResolver,
    private val inviteCollaboratorPresenterFactory: InviteCollaboratorPresenter.Factory,
) : Presenter<PartnerAndCollaboratorsScreen.State> {

    /**
     * Dagger generates the implementation, and PartnerPresenterFactory calls it for each
     * PartnerAndCollaboratorsScreen.
     */
    @AssistedFactory
    interface PartnerPresenterAssistedFactory {
        fun createPresenter(
            navigator: Navigator,
            screen: PartnerAndCollaboratorsScreen,
        ): PartnerAndCollaboratorsPresenter
    }

    /**
     * Compose state held by the presenter instance, not by remember. Recomposition reads it
     * through isLoading, and the skip action and removeCollaborator set and clear it.
     */
    private val isInviteSending = mutableStateOf(false)
    private fun setInviting(boolean: Boolean) {
        isInviteSending.value = boolean
    }

    @Composable
    override fun present(): PartnerAndCollaboratorsScreen.State {
        sideEffectHost.init()
        // Before the registry has a value this is null, so the partner is null, the collaborator
        // list is empty and the skip button is hidden.
        val registry = registryRepository.state.collectAsState().value.valueOrNull
        val coroutineScope = rememberCoroutineScope()
        // Only the first partner is kept if the list holds several. The result is recomputed only
        // when the collaborators list changes.
        val partnerCollaborator = remember(registry?.collaborators) {
            registry?.collaborators?.find { it.role == Role.Partner }
        }
        val collaborators =
            remember(registry?.collaborators) { registry?.collaborators.orEmpty().filter { it.role == Role.Collaborator }.toImmutableList() }
        // This is true only when the screen was opened from registry setup and the registry has
        // neither a partner nor any collaborators.
        val isPartnerDetailsEmpty = remember(partnerCollaborator, collaborators) {
            screen.isFromRegistrySetUp && partnerCollaborator == null && collaborators.isEmpty()
        }

        // The result callback below is captured inside a remember that is not keyed on this flag.
        // Reading through this holder gives the current value when the invite result arrives, not
        // the value at creation.
        val latestIsPartnerDetailsEmpty = rememberUpdatedState(isPartnerDetailsEmpty)

        val inviteCollaboratorPresenter =
            remember(registry?.partnerFirstName, partnerCollaborator) {
                // Once a partner exists, no invite presenter is made, so inviteState and
                // invitePartnerState are null. The names are prefilled from the registry's partner
                // names, falling back to empty.
                if (partnerCollaborator != null) null else inviteCollaboratorPresenterFactory.create(
                    navigator = navigator,
                    screen = InviteCollaboratorScreen(
                        eventLocation = screen.eventLocation,
                        firstName = registry?.partnerFirstName.orEmpty(),
                        lastName = registry?.partnerLastName.orEmpty(),
                        isPartner = true,
                    ),
                    result = { event ->
                        coroutineScope.launch {
                            // In the setup flow with nothing added yet, the result pops this
                            // screen with the event. Otherwise it stays and shows a message.
                            conditionalEvent(latestIsPartnerDetailsEmpty.value, event)
                        }
                    }
                )
            }
        // The nested presenter is presented inside this composition, so its state and loading flag
        // update along with this screen.
        val inviteState = inviteCollaboratorPresenter?.present()

        // Every selection result from screens opened through eventSink goes to dispatchEvent,
        // which only shows a message and never navigates.
        eventSink.rememberAnsweringNavigator(navigator, PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection::class) { event ->
            coroutineScope.launch {
                dispatchEvent(event)
            }
        }

        // isLoading combines the local flag with the partner invite's loading. The == true
        // comparisons turn a null invite state, registry or setup progress into false.
        return PartnerAndCollaboratorsScreen.State(
            savedPartner = partnerCollaborator,
            invitePartnerState = inviteState,
            collaborators = collaborators,
            isLoading = isInviteSending.value || inviteState?.isLoading == true,
            showRegistrySetUpUi = isPartnerDetailsEmpty,
            showSkipAddingPartnerButton = screen.isFromRegistrySetUp && registry?.setupProgress?.setUpGoals?.any {
                // The skip button needs an INVITED_PARTNER setup goal that is still incomplete. A
                // missing goal hides it.
                it.id == SetupGoal.Type.INVITED_PARTNER.value && !it.isCompleted
            } == true,
            eventSink = { event ->
                when (event) {
                    // Removal is confirmed first.
                    is PartnerAndCollaboratorsScreen.Event.RemoveCollaborator ->
                        coroutineScope.launch { CollaboratorInviteCoroutine(event.collaborator, this@PartnerAndCollaboratorsPresenter)(this) }

                    PartnerAndCollaboratorsScreen.Event.BackPressed -> navigator.pop()

                    // Opens a non-partner invite with blank names. Its result returns through the
                    // answering navigator above.
                    PartnerAndCollaboratorsScreen.Event.InviteCollaboratorClicked ->
                        eventSink.goTo(
                            InviteCollaboratorScreen(
                                isPartner = false,
                                firstName = "",
                                lastName = "",
                                eventLocation = screen.eventLocation,
                            )
                        )

                    PartnerAndCollaboratorsScreen.Event.SkipAddingPartnerClicked -> {
                        // The flag is set before launching so loading shows right away. sendInvite
                        // clears it on both success and failure.
                        setInviting(true)
                        coroutineScope.launch { sendInvite() }
                    }

                    else -> Unit
                }
            },
        )
    }

    /**
     * Sends the full collaborator list minus every entry with the given userId. The current
     * registry is read from the repository rather than from composed state.
     */
    suspend fun removeCollaborator(collaborator: Collaborator) {
        setInviting(true)
        val registry = registryRepository.getRegistry2()
        // Matching is by userId only, so duplicate entries for that user are all dropped.
        val collaborators = registry?.collaborators.orEmpty().filter { it.userId != collaborator.userId }
        val request = UpdateCollaboratorsRequest(
            collaborators = collaborators.map {
                ApiCollaborator(
                    userId = it.userId,
                    email = it.email,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    role = when (it.role) {
                        // The when is an expression and must cover every Role, so a new Role value
                        // needs a mapping here.
                        Role.Owner -> ApiRole.Owner
                        Role.Partner -> ApiRole.Partner
                        Role.Collaborator -> ApiRole.Collaborator
                        Role.GiftGiver -> ApiRole.GiftGiver
                    },
                )
            }
        )
        // With no registry, a failure is produced instead of a request, and it is reported like
        // any other error.
        val removal = if (registry == null) {
            Result.failure(IllegalStateException("Trying to remove a collaborator when registry is null"))
        } else {
            registryRepository.updateCollaborators(registry.id, request)
        }
        removal.onFailure {
            errorHandler.showThrowable(it)
        }.onSuccess {
            // Only after a successful removal of a partner is renameRegistry called, with two
            // empty strings, and its own failure is reported separately.
            if (collaborator.role == Role.Partner)
                registryRepository.renameRegistry("", "").onFailure {
                    errorHandler.showThrowable(it)
                }
        }
        // The flag is cleared after both the success and the failure paths.
        setInviting(false)
    }

    /**
     * On success it clears loading and pops with PartnerAndCollaboratorsPopResult. On failure it
     * clears loading, shows the error and stays on this screen.
     */
    private suspend fun sendInvite() {
        registryRepository.renameRegistry("", "").onSuccess {
            setInviting(false)
            navigator.pop(PartnerAndCollaboratorsPopResult)
        }.onFailure { throwable ->
            setInviting(false)
            errorHandler.showThrowable(throwable)
        }
    }

    private suspend fun dispatchEvent(event: PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection) {
        eventHandler.showMessage(savedOutcome = event)
    }

    private suspend fun conditionalEvent(
        shouldNavigate: Boolean,
        event: PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection
    ) {
        // shouldNavigate comes from the setup-flow empty check at the time the result arrives.
        if (shouldNavigate) navigator.pop(event) else eventHandler.showMessage(
            savedOutcome = event
        )
    }
}
