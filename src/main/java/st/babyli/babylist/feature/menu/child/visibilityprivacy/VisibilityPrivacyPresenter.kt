/*
 * Holds the editable visibility and privacy settings of the active registry in one Compose mutable
 * state, seeded once from the registry when the presenter is built. On each composition, present
 * returns a copy of that state with the save toolbar's current state and an event handler bound to
 * this presenter. As the toolbar's ToolbarHost, it compares the edited values with the registry to
 * report changes. When the toolbar answers Save, bindScope sends only the differing values to
 * VisibilityPrivacyService and pops with Saved on success. The registry is read again at each
 * check, so comparisons are always against the repository's latest copy.
 */
package st.babyli.babylist.feature.menu.child.visibilityprivacy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.basicoverlay.BackIcon
import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyScreen.Event
import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyScreen.State
import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter
import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter.ToolbarHost
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen.SaveToolbarResult
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen.SaveToolbarState
import st.babyli.babylist.model.PrivacySettingType
import st.babyli.babylist.utility.EventTracker
import unnamed.ErrorReporter
import unnamed.EventReceiver
import unnamed.NavLocation
import unnamed.ActiveRegistryRepository
import unnamed.SimpleState
import unnamed.StringResolver
import unnamed.VisibilityPrivacyService

class VisibilityPrivacyPresenter @AssistedInject constructor(
    @Assisted internal val navigator: Navigator,
    @Assisted private val screen: VisibilityPrivacyScreen,
    internal val registryProvider: ActiveRegistryRepository,
    private val visibilityPrivacyService: VisibilityPrivacyService,
    private val saveToolbarEvents:
        EventReceiver<SaveToolbarResult>,
    private val logger: SimpleState,
    private val stringResolver: StringResolver,
    private val errorHandler: ErrorReporter,
    private val eventTracker: EventTracker,
    saveToolbarPresenterFactory: SaveToolbarPresenter.PresenterFactory,
) : Presenter<State>, ToolbarHost {
    /**
     * This presenter is passed in as the toolbar's dependencies; the toolbar presenter's present()
     * result becomes saveToolbarState on every composition.
     */
    private val saveToolbarPresenter =
        saveToolbarPresenterFactory.newPresenter(
            dependencies = this,
            navigator = navigator,
            screen = SaveToolbarScreen(
                backIcon = BackIcon.BackArrow,
            ),
        )

    /**
     * Built once at construction; with no registry, it falls back to PRIVATE, no password, a
     * non-private address, not a wishlist and a null URL.
     */
    internal val state = run {
        val registry = registryProvider.getRegistry2()
        mutableStateOf(
            State(
                saveToolbarState = SaveToolbarState(),
                privacySetting =
                registry?.privacy
                    ?: PrivacySettingType.PRIVATE,
                passwordRequired = currentPassword().isNotEmpty(),
                editingPassword = false,
                password =
                currentPassword().let {
                    // The cursor is placed after the last character, for example at index 3 for
                    // "abc".
                    TextFieldValue(
                        text = it,
                        selection = TextRange(it.length),
                    )
                },
                passwordErrorResId = null,
                showChangingPasswordWarning = false,
                isAddressPrivate = isPrivateAddress(),
                isWishlist = registryProvider.getRegistry2()?.isWishlist() ?: false,
                displayRegistryUrl = registryProvider.getRegistry2()?.giftGiverUrl?.replace(
                    "https://",
                    "",
                    ignoreCase = true,
                ),
                eventSink = {},
            ),
        )
    }

    @Composable
    override fun present(): State {
        // remember keeps this same MutableState across recompositions, so edits made through
        // state.value survive and trigger recomposition.
        val state = remember { this.state }
        val scope = rememberCoroutineScope()

        // Results come back through the navigator and are handled with the composition's scope, so
        // a save launched from a result is tied to this composition.
        saveToolbarEvents.rememberAnsweringNavigator(
            navigator,
            resultType = SaveToolbarResult::class,
            onResult = { result -> handleSavedToolbarResult(result, scope) },
        )

        // The handler is recreated on every call; edits still reach the shared state because it is
        // bound to the presenter, not to this copy.
        return state.value.copy(
            saveToolbarState = saveToolbarPresenter.present(),
            eventSink = VisibilityPrivacyEventHandler(this),
        )
    }

    override fun canSaveUnchanged(): Boolean {
        val registry = registryProvider.getRegistry2()
        // Elvis binds tighter than !=, so a missing registry is compared as PRIVATE against the
        // edited setting.
        val visibilityChanged = registry?.privacy
            ?: PrivacySettingType.PRIVATE != state.value.privacySetting
        // The password text counts only while a password is required; switching the requirement
        // off is caught by passwordRequiredChanged instead.
        val passwordChanged = state.value.passwordRequired &&
            currentPassword() !=
            state.value.password.text
        val passwordRequiredChanged =
            currentPassword().isNotEmpty() != state.value.passwordRequired
        val isPrivateAddressChanged = isPrivateAddress() != state.value.isAddressPrivate
        // True when any one of the four values differs from the registry.
        return visibilityChanged ||
            passwordChanged ||
            passwordRequiredChanged ||
            isPrivateAddressChanged
    }

    /**
     * True while a password is required but the field is still empty.
     */
    override fun isSaving(): Boolean {
        return state.value.passwordRequired &&
            state.value.password.text
                .isEmpty()
    }

    override fun bindScope(scope: CoroutineScope) {
        saveToolbarPresenter.setLoading(true)
        // The state is snapshotted before the launch, so edits made while the request runs do not
        // change what is sent.
        val state = this.state.value
        // Not required means "" is sent to clear the password; a value equal to the registry's
        // gives null. Example: registry "abc" with "abc" required gives null, with the requirement
        // off gives "", and with the requirement off and registry "" gives null.
        val password =
            when {
                state.passwordRequired -> {
                    state.password.text
                }
                else -> {
                    ""
                }
            }.let {
                when (currentPassword()) {
                    it -> null
                    else -> it
                }
            }

        // Only changed values are sent; null leaves the setting as it is.
        scope.launch {
            val isAddressPrivate = state.isAddressPrivate
            val privacySettingType = state.privacySetting
            visibilityPrivacyService
                .update(
                    when (registryProvider.getRegistry2()?.privacy ?: PrivacySettingType.PRIVATE) {
                        privacySettingType -> null
                        else -> privacySettingType.value
                    },
                    password,
                    when (isAddressPrivate) {
                        isPrivateAddress() -> null
                        else -> isAddressPrivate
                    },
                ).onFailure {
                    saveToolbarPresenter.setLoading(false)
                    errorHandler.showThrowable(it)
                }.onSuccess {
                    saveToolbarPresenter.setLoading(false)
                    navigator.pop(SaveToolbarResult.Saved)
                    eventTracker.trackNavClick(
                        location = screen.eventLocation,
                        navItem = NavLocation.VisibilityAndPrivacy,
                    )
                }
        }
    }

    /**
     * Back only leaves password editing, Save starts bindScope and keeps the state as it is, and
     * any other result is ignored.
     */
    private fun handleSavedToolbarResult(result: SaveToolbarResult, scope: CoroutineScope) {
        state.value = state.value.let {
            when (result) {
                SaveToolbarResult.Back -> it.copy(editingPassword = false)
                SaveToolbarResult.Save -> {
                    bindScope(scope)
                    it
                }
                else -> it
            }
        }
    }

    private fun eventSink(event: Event) {
        state.value = state.value.let {
            when (event) {
                Event.DoneEditingPassword -> it.copy(editingPassword = false)
                Event.EditPassword -> it.copy(editingPassword = true)
                is Event.UpdatePassword ->
                    it.copy(
                        password =
                        TextFieldValue(
                            text = event.password,
                            selection = TextRange(event.password.length),
                        ),
                    )
                is Event.UpdatePrivacySetting ->
                    it.copy(
                        privacySetting = event.privacySetting,
                    )
                // Turning the requirement on also opens password editing; turning it off closes
                // editing.
                Event.TogglePasswordRequired -> {
                    it.copy(
                        passwordRequired = !it.passwordRequired,
                        editingPassword = !it.passwordRequired,
                    )
                }
                // The warning follows the new value, so it is on only after the address becomes
                // private.
                Event.TogglePrivateAddress -> {
                    it.copy(
                        isAddressPrivate = !it.isAddressPrivate,
                        showChangingPasswordWarning = !it.isAddressPrivate,
                    )
                }
                // Returns the state unchanged.
                Event.GoToEditRegistryLink -> it
            }
        }
    }

    /**
     * A missing registry or a null flag both count as not private.
     */
    private fun isPrivateAddress(): Boolean {
        return registryProvider.getRegistry2()?.privateAddress == true
    }

    /**
     * A missing registry and a missing visitor password both give "", which the rest of the class
     * treats as "no password".
     */
    internal fun currentPassword(): String = registryProvider.getRegistry2()?.visitorPassword ?: ""

    /**
     * Only the navigator and screen are supplied at creation; the other constructor dependencies
     * come from injection.
     */
    @AssistedFactory
    fun interface PresenterFactory {
        fun create(
            navigator: Navigator,
            screen: VisibilityPrivacyScreen,
        ): VisibilityPrivacyPresenter
    }
}
