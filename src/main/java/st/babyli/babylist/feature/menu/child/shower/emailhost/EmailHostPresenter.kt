/*
 * Drives the shower host-email screen. It holds one mutable state, seeded from the screen's form
 * and shower, and answers each ScreenEvent by building a changed copy of that state and storing it
 * in place of the old one. On submit it validates the new hosts before saving. The email path runs
 * submit with true and stops on blank or invalid entries; the skip path runs it with false and
 * saves without checks. saveShower chooses create or update from showerId and hands the action to
 * the ShowerActionHandler, after which the presenter navigates or reports the error.
 */
package st.babyli.babylist.feature.menu.child.shower.emailhost

import android.util.Patterns
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen.SaveableState as EmailHostForm
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen.State as EmailHostState
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen.EmailedHost
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen.NewHost
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen.ScreenEvent
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen.ScreenResult
import st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentScreen
import st.babyli.babylist.model.registry.ShowerHost
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.EmailValidation
import unnamed.ErrorReporter
import com.slack.circuitx.effects.LaunchedImpressionEffect
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.SerializableInstant
import unnamed.ShowerActionHandler
import unnamed.ShowerActionHandler.ShowerAction
import unnamed.ShowerCollectionNavigator
import unnamed.StringResolver
import unnamed.format
import unnamed.toLocalDate

/**
 * Handles the creation/saving of a shower registry and user email inputs.
 *
 * @property screen The screen configuration with registry details.
 * @property navigator For navigation actions.
 * @property utility For tracking events.
 * @property errorReporter For reporting errors.
 * @property strings For resolving string resources.
 * @property showerCollectionNavigator For navigating after saving without emailing the hosts.
 * @property saver For saving the shower registry.
 */
class EmailHostPresenter @AssistedInject constructor(
    @Assisted private val screen: EmailHostScreen,
    @Assisted private val navigator: Navigator,
    private val utility: EventTracker,
    private val errorReporter: ErrorReporter,
    private val strings: StringResolver,
    private val showerCollectionNavigator: ShowerCollectionNavigator,
    private val saver: ShowerActionHandler,
) : Presenter<EmailHostState> {

    /**
     * Built once per presenter, so emailedHosts reflect the shower as it was passed in. Only
     * existing hosts with a sent time are listed. If that time fails to parse or format,
     * runCatching yields null and mapNotNull drops the host, so one bad value hides that host
     * without failing the screen.
     */
    private val state = mutableStateOf(
        value = EmailHostState(
            saveableState = screen.saveableState,
            emailedHosts = screen.shower.hosts
                .filterIsInstance<ShowerHost.ExistingHost>()
                .mapNotNull { host ->
                    val sentDate = host.hostEmailSentAt?.let { dateRaw ->
                        runCatching {
                            strings.getString(
                                R.string.email_previously_sent_host,
                                SerializableInstant.parse(dateRaw).toLocalDate().format("MMMM d, yyyy")
                            ).toString()
                        }.getOrNull()
                    }

                    sentDate?.let {
                        EmailedHost(host.name, host.email, emailSentAtFormatted = sentDate)
                    }
                }
                .toPersistentList(),
        )
    )

    @Composable
    override fun present(): EmailHostState {
        // Remembering the presenter's own state object makes reads here subscribe the composition
        // to every later assignment of state.value, including those made inside submit's
        // coroutine.
        val localState by remember { state }
        // The scope is tied to this composition, and submit launches the save in it, so leaving
        // the composition cancels a save that has not finished.
        val scope = rememberCoroutineScope()

        // The email-host screen view event is written nowhere; sent as a screen view of the showers.
        LaunchedImpressionEffect {
            utility.trackScreenView(AnalyticsEvents.EventLocation.MANAGE_SHOWERS)
        }

        return localState.copy(
            eventSink = { event ->
                when (event) {
                    ScreenEvent.SendEmailClicked -> submit(scope, true)
                    ScreenEvent.SkipClicked -> submit(scope, false)
                    // New entries always get a remove button. RemoveHost and the two Update events
                    // find entries by list position, and an index that matches nothing leaves the
                    // list unchanged.
                    ScreenEvent.AddAnotherHost -> updateForm { copy(newHosts = (newHosts + NewHost(showRemoveButton = true)).toPersistentList()) }
                    is ScreenEvent.RemoveHost -> updateForm { copy(newHosts = newHosts.filterIndexed { i, _ -> i != event.index }.toPersistentList()) }
                    is ScreenEvent.UpdateHostName -> updateForm { copy(newHosts = newHosts.mapIndexed { i, h -> if (i == event.index) h.copy(name = event.name) else h }.toPersistentList()) }
                    is ScreenEvent.UpdateHostEmail -> updateForm { copy(newHosts = newHosts.mapIndexed { i, h -> if (i == event.index) h.copy(email = event.email) else h }.toPersistentList()) }
                    ScreenEvent.ToggleCopyMe -> updateForm { copy(isCopyMeChecked = !isCopyMeChecked) }
                    // Back pops with the current form unsaved, so the result carries what the user
                    // had typed.
                    ScreenEvent.OnBackPressed -> navigator.pop(ScreenResult.ExitedWithoutSaving(state.value.saveableState))
                }
            },
        )
    }

    /**
     * Validation only blocks the email path. An entry counts as blank when both name and email are
     * blank: blank entries get their errors cleared, and other entries get a name error for a
     * blank name and an email error from validateEmail. Example with copyMeOnEmail true and
     * entries ("","") and ("Ann",""): hasBlanks is true and the second entry gets the Blank email
     * error. The state then shows the errors and the all-fields-blank notice, and nothing is
     * saved. An empty entry list passes.
     */
    fun submit(scope: CoroutineScope, copyMeOnEmail: Boolean) {
        val hasBlanks = state.value.saveableState.newHosts.any { it.name.isBlank() && it.email.isBlank() }
        val updatedHosts = state.value.saveableState.newHosts.map { host ->
            val isBlankEntry = host.name.isBlank() && host.email.isBlank()

            if (isBlankEntry) {
                host.copy(
                    nameHasError = false,
                    emailErrorResId = null
                )
            } else {
                val isNameBlank = host.name.isBlank()
                val emailError = validateEmail(host.email).first

                host.copy(
                    name = host.name,
                    // Trimmed when the email is valid
                    email = validateEmail(host.email).second,
                    nameHasError = isNameBlank,
                    emailErrorResId = emailError
                )
            }
        }
        val hasInvalidFields = updatedHosts.any { it.nameHasError || it.emailErrorResId != null }

        // When copyMeOnEmail is false, the checks are skipped and the computed errors are
        // discarded.
        if (copyMeOnEmail && (hasBlanks || hasInvalidFields)) {
            state.value =
                state.value.copy(
                    saveableState = state.value.saveableState.copy(
                        newHosts = updatedHosts.toPersistentList(),
                    ),
                    showValidationErrors = true,
                    showAllFieldsBlankError = hasBlanks,
                )
            return
        }

        // isLoading is set before the launch and cleared after success or failure alike.
        // showValidationErrors follows the chosen path, so skipping hides any earlier errors.
        state.value = state.value.copy(isLoading = true, showValidationErrors = copyMeOnEmail)

        scope.launch {
            saveShower(copyMeOnEmail = copyMeOnEmail)
                .onSuccess {
                    if (copyMeOnEmail) {
                        // The registry-view event sent here (trackRegistryView()) is written nowhere.
                        navigator.goTo(EmailSentScreen)
                    } else {
                        // Saving without email returns to the shower collection instead of showing
                        // the sent confirmation.
                        showerCollectionNavigator.ensureShowerCollectionOnTop(navigator)
                    }
                }
                .onFailure { throwable ->
                    errorReporter.showThrowable(throwable)
                }

            state.value = state.value.copy(isLoading = false)
        }
    }

    /**
     * Persists the new shower registry and user information.
     */
    private suspend fun saveShower(copyMeOnEmail: Boolean): Result<Unit> {
        // Only the email path appends the form's entries, as ShowerHost.NewHost, after the
        // shower's existing hosts; skipping saves the hosts unchanged. Through takeIf,
        // copyOwnerOnEmail is the checkbox value when emailing and null otherwise.
        val updatedShower =
            screen.shower.copy(
                hosts = if (copyMeOnEmail) {
                    screen.shower.hosts + state.value.saveableState.newHosts.map { host ->
                        ShowerHost.NewHost(
                            name = host.name,
                            email = host.email,
                        )
                    }
                } else {
                    screen.shower.hosts
                },
            )

        // A shower without an id is created, with havingShower set; a shower with an id is
        // updated.
        val action = if (screen.showerId == null) {
            ShowerAction.CreateShower(
                havingShower = true,
                shower = updatedShower,
                copyOwnerOnEmail = state.value.saveableState.isCopyMeChecked.takeIf { copyMeOnEmail },
            )
        } else {
            ShowerAction.UpdateShower(
                shower = updatedShower,
                copyOwnerOnEmail = state.value.saveableState.isCopyMeChecked.takeIf { copyMeOnEmail },
            )
        }

        return saver.handle(action)
    }

    /**
     * Updates the registry form state.
     */
    private fun updateForm(function: EmailHostForm.() -> EmailHostForm) {
        // Each form edit replaces the whole State, so observers see a new value. The lambda
        // receives the current form as its receiver.
        state.value = state.value.copy(saveableState = function(state.value.saveableState))
    }

    /**
     * Returns the error string resource (null when valid) and the value to keep:
     * the trimmed email when valid, the input as entered otherwise.
     */
    private fun validateEmail(value: String): Pair<Int?, String> {
        val sanitized = value.trim()

        val validation = when {
            value.isBlank() -> EmailValidation.EmailError.Blank
            Patterns.EMAIL_ADDRESS.matcher(sanitized).matches() -> EmailValidation.Valid(sanitized)
            else -> EmailValidation.EmailError.Generic
        }
        return when (validation) {
            EmailValidation.EmailError.Blank -> R.string.email_error_blank to value
            EmailValidation.EmailError.Generic -> R.string.email_error_generic to value
            is EmailValidation.Valid -> null to validation.sanitizedValue
        }
    }

    /**
     * Dagger generates this factory's implementation and supplies the injected dependencies, while
     * callers pass the screen and the navigator.
     */
    @AssistedFactory
    fun interface EmailHostPresenterAssistedFactory {
        fun create(screen: EmailHostScreen, navigator: Navigator): EmailHostPresenter
    }
}
