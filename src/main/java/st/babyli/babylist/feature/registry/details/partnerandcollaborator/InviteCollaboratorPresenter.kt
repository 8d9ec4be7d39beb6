/*
 * Drives the form for naming a partner or inviting a collaborator. present() keeps the form in
 * saveable state, turns UI events into copies of it, and exposes it with a hasChanges flag
 * computed by needsSave. Submitting validates the fields, sets isSubmitting and launches
 * submitFormData, which calls one of two repository methods depending on the partner flag and the
 * checkbox, then pops the navigator or invokes the result callback. Back with changes first waits
 * on a save dialog through inviteStatus, whose choice either submits and pops or leaves without
 * saving. isSubmitting is shared by present() and the launched coroutines, and it is cleared on
 * both success and failure.
 */
package st.babyli.babylist.feature.registry.details.partnerandcollaborator

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.utility.EventTracker
import unnamed.ErrorReporter
import unnamed.InvitationSentTracking
import unnamed.LoadStateFlow
import unnamed.ActiveRegistryRepository
import unnamed.BLSaveAlertDialogOverlay as SaveAlertDialogOverlay

/**
 * Built through Factory with the screen, the navigator and an optional result callback; the other
 * dependencies come from injection.
 */
class InviteCollaboratorPresenter @AssistedInject constructor(
    @Assisted private val screen: InviteCollaboratorScreen,
    @Assisted private val navigator: Navigator,
    @Assisted private val result: ((PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection) -> Unit)?,
    private val inviteStatus: LoadStateFlow,
    private val errorReporter: ErrorReporter,
    private val analytics: EventTracker,
    private val collaboratorRepository: ActiveRegistryRepository
) : Presenter<InviteCollaboratorScreen.State> {

    /**
     * Lives on the presenter rather than in composition, so present() reads it for isLoading while
     * launched coroutines write it; being snapshot state, each change recomposes.
     */
    private val isSubmitting = mutableStateOf(false)

    @AssistedFactory
    interface Factory {
        fun create(navigator: Navigator, screen: InviteCollaboratorScreen, result: ((PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection) -> Unit)?): InviteCollaboratorPresenter
    }

    /**
     * Parcelable so rememberSaveable can restore it. The three error flags are set only by
     * SubmitInvite validation, and field edits keep them because each edit copies just its own
     * field.
     */
    @Parcelize
    data class FormData(
        val firstName: String,
        val lastName: String,
        val email: String,
        val canManageRegistry: Boolean,
        val emailHasError: Boolean,
        val firstNameHasError: Boolean,
        val lastNameHasError: Boolean,
    ): Parcelable


    /**
     * Used for every submit except a partner left without management rights; it passes the partner
     * flag, both names and the email to updateRegistryInfo.
     */
    private suspend fun submitForm(formData: FormData): Result<*> {
        return collaboratorRepository.updateRegistryInfo(
            screen.isPartner,
            formData.firstName,
            formData.lastName,
            formData.email
        )
    }

    /**
     * Used only for a partner whose canManageRegistry is off; only the two names reach
     * renameRegistry, and the email is not sent.
     */
    private suspend fun sendInvite(formData: FormData): Result<*> {
        return collaboratorRepository.renameRegistry(
            formData.firstName,
            formData.lastName
        )
    }

    /**
     * Compares the names against the screen's starting values. updateRole can only be true when
     * canManageRegistry is, so the result is true exactly when a name changed or the box is on.
     * E.g. a partner with unchanged names and the box off gives false, and Back then closes
     * without the dialog.
     */
    fun needsSave(formData: FormData) : Boolean {
        val nameChanged = screen.firstName != formData.firstName || screen.lastName != formData.lastName
        val shouldSendEmail = !screen.isPartner || formData.canManageRegistry
        val shouldUpdateRole = formData.canManageRegistry && formData.email.isNotEmpty()
        val updateRole = shouldSendEmail && shouldUpdateRole
        return nameChanged || updateRole || formData.canManageRegistry
    }

    private suspend fun submitFormData(formValue: FormData, formState: MutableState<FormData>, popOnSuccess: Boolean) {
        // Same condition as inviteSending in present(). E.g. a partner with the box off takes the
        // renameRegistry path, while a non-partner always takes the updateRegistryInfo path,
        // whatever the box says.
        val sendInvite = screen.isPartner && !formValue.canManageRegistry

        // Branch on and send the submitted values
        val response = if (sendInvite) {
            sendInvite(formValue)
        }
        else {
            submitForm(formValue)
        }

        if (response.isSuccess) {
            isSubmitting.value = false


            // The renameRegistry path reports PartnerNamesSaved, and the updateRegistryInfo path
            // reports InvitationSent.
            val action =
                if (sendInvite) PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection.PartnerNamesSaved
                else PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection.InvitationSent

            // Tracking runs only for InvitationSent, that is, only after the updateRegistryInfo
            // path.
            if (action is PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection.InvitationSent) {
                EventTracker.runTracking(InvitationSentTracking(analytics, screen.isPartner))
            }

            // The save dialog always passes true, while SubmitInvite passes its own flag. With
            // false and a null result, which is what InviteCollaboratorPresenterFactory supplies,
            // nothing is invoked.
            if (popOnSuccess) {
                navigator.pop(action)
            } else {
                result?.invoke(action)
            }
        }

        // A failed Result carries its throwable here. The loading flag is cleared and the error is
        // shown, and the form stays open with its values.
        response.exceptionOrNull()?.let { t ->
            isSubmitting.value = false
            errorReporter.showThrowable(t)
        }
    }

    /**
     * Suspends until the save dialog resolves, so it must run inside a coroutine, as the
     * BackPressed handler does.
     */
    private suspend fun handleInviteStatus(coroutineScope: CoroutineScope, formState: MutableState<FormData>) {
        when (inviteStatus.dispatchDialogEvent(SaveAlertDialogOverlay)) {
            SaveAlertDialogOverlay.SaveAlertAction.SaveSelected -> {
                isSubmitting.value = true
                // The form is read once the dialog returns, and that snapshot is what gets
                // submitted. Unlike SubmitInvite, this path runs no field validation.
                val formValue = formState.value
                coroutineScope.launch {
                    submitFormData(formValue, formState, true)
                }
            }
            SaveAlertDialogOverlay.SaveAlertAction.DoNotSaveSelected -> {
                navigator.pop(null)
            }
            // Dismissing the dialog or getting no result leaves the form open and unchanged.
            SaveAlertDialogOverlay.SaveAlertAction.Dismiss -> Unit
            null -> Unit
        }
    }


    @Composable
    override fun present(): InviteCollaboratorScreen.State {
        // Runs on each recomposition of present(), not only the first.
        inviteStatus.init()

        // Keyed on screen: a new screen value resets the form to that screen's names, an empty
        // email and all flags false. Otherwise the value survives recreation through the
        // Parcelable FormData.
        val formState: MutableState<InviteCollaboratorPresenter.FormData> =
            rememberSaveable(screen) {
                mutableStateOf(
                    InviteCollaboratorPresenter.FormData(
                        screen.firstName,
                        screen.lastName,
                        "",
                        false,
                        false,
                        false,
                        false
                    )
                )
            }
        // Has no remember key, but it reads formState inside derivedStateOf, so it follows
        // checkbox changes; it picks the validation rules used by SubmitInvite.
        val inviteSending = remember {
            derivedStateOf {
                screen.isPartner && !formState.value.canManageRegistry
            }
        }


        // Tied to present()'s composition, so leaving composition cancels the submit and dialog
        // coroutines launched in it.
        val coroutineScope = rememberCoroutineScope()


        // A single snapshot feeds every State field, so hasChanges always agrees with the values
        // shown.
        val submitData = formState.value
        return InviteCollaboratorScreen.State(
            isLoading = isSubmitting.value,
            isPartner = screen.isPartner,
            firstName = submitData.firstName,
            lastName = submitData.lastName,
            canPartnerManageRegistry = submitData.canManageRegistry,
            email = submitData.email,
            firstNameHasError = submitData.firstNameHasError,
            lastNameHasError = submitData.lastNameHasError,
            emailHasError = submitData.emailHasError,
            hasChanges = needsSave(submitData),
        )  { event ->
            when (event) {
                InviteCollaboratorScreen.Event.BackPressed -> {
                    // With changes in the form, the save dialog asks first; otherwise the screen
                    // closes.
                    if (needsSave(formState.value)) {
                        // The dialog suspends, so it is launched here rather than awaited inside
                        // the event callback.
                        coroutineScope.launch { handleInviteStatus(coroutineScope, formState) }
                    } else {
                        navigator.pop(null)
                    }
                }
                // One event per field updates that field and keeps the others.
                is InviteCollaboratorScreen.Event.FirstNameUpdated ->
                    formState.value = formState.value.copy(firstName = event.firstName)
                is InviteCollaboratorScreen.Event.LastNameUpdated ->
                    formState.value = formState.value.copy(lastName = event.lastName)
                is InviteCollaboratorScreen.Event.EmailUpdated ->
                    formState.value = formState.value.copy(email = event.email)
                is InviteCollaboratorScreen.Event.CanManageRegistryCheckChanged ->
                    formState.value = formState.value.copy(canManageRegistry = event.isChecked)
                is InviteCollaboratorScreen.Event.SubmitInvite -> {
                    // For a partner without management rights the email is optional, but a
                    // non-empty email must be valid. E.g. an empty email passes here yet fails in
                    // the other branch.
                    formState.value = if (inviteSending.value) {
                        formState.value.copy(
                            emailHasError = formState.value.email.isNotEmpty() && !formState.value.email.isValidEmail(),
                            firstNameHasError = formState.value.firstName.isEmpty(),
                            lastNameHasError = formState.value.lastName.isEmpty()
                        )
                    } else {
                        // In every other case the email must be non-empty and valid; both branches
                        // require both names to be non-empty.
                        formState.value.copy(
                            emailHasError = formState.value.email.isEmpty() || !formState.value.email.isValidEmail(),
                            firstNameHasError = formState.value.firstName.isEmpty(),
                            lastNameHasError = formState.value.lastName.isEmpty()
                        )
                    }
                    // Re-read after the assignment so the check uses the flags just computed.
                    val checked = formState.value
                    if (!checked.emailHasError && !checked.firstNameHasError && !checked.lastNameHasError) {
                        isSubmitting.value = true
                        // Submission starts only when all three flags are clear; otherwise the
                        // errors are shown and nothing is sent.
                        coroutineScope.launch {
                            submitFormData(checked, formState, event.popOnSuccess)
                        }
                    }
                }
            }
        }
    }
}
