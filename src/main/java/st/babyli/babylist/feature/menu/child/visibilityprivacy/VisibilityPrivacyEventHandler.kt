/*
 * Turns each screen event into a new presenter state by copying the current state with only the
 * affected fields changed. The registry-link event is the exception: it leaves the state alone and
 * navigates instead. The state is read once at the top, so every branch builds on the same
 * snapshot. Some branches read presenter.state.value again, but nothing has been written by then,
 * so they see that same snapshot. Each event writes state at most once.
 */
package st.babyli.babylist.feature.menu.child.visibilityprivacy

import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyScreen.Event
import st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkScreen
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange as textRange
import st.babyli.babylist.R
import unnamed.orFalse as orDefault

@Suppress("ktlint:standard:property-naming")
class VisibilityPrivacyEventHandler(private val presenter: VisibilityPrivacyPresenter) : Function1<Event, Unit> {
    override operator fun invoke(event: Event) {
        val stateValue = presenter.state.value
        when (event) {
            is Event.UpdatePrivacySetting -> {
                presenter.state.value = stateValue.copy(privacySetting = event.privacySetting)
            }

            is Event.TogglePasswordRequired -> {
                // Switching the requirement on with an empty password opens the editor at once.
                // Switching it off, or on with a password already typed, closes the editor.
                // Example: passwordRequired false and password "" gives passwordRequired true and
                // editingPassword true.
                presenter.state.value =
                    stateValue.copy(
                        passwordRequired = !stateValue.passwordRequired,
                        editingPassword = !stateValue.passwordRequired && stateValue.password.annotatedString.text.isEmpty(),
                    )
            }

            is Event.UpdatePassword -> {
                // The cursor is placed after the last character, so a 5-character password gets
                // range 5..5. The error message is set only when a password is required and the
                // new text is empty; any other input clears it.
                presenter.state.value =
                    stateValue.copy(
                        password = TextFieldValue(
                            event.password,
                            textRange(event.password.length, event.password.length),
                        ),
                        passwordErrorResId = if (presenter.state.value.passwordRequired && event.password.isEmpty()) R.string.fld_invalid_password_message else null,
                    )
            }

            is Event.EditPassword -> {
                // The warning about changing the password appears only when
                // presenter.currentPassword() is non-empty. A first-time password opens the editor
                // with no warning.
                presenter.state.value =
                    stateValue.copy(
                        editingPassword = true,
                        showChangingPasswordWarning = presenter.currentPassword().length > 0,
                    )
            }

            is Event.TogglePrivateAddress -> {
                presenter.state.value =
                    stateValue.copy(
                        isAddressPrivate = !presenter.state.value.isAddressPrivate,
                    )
            }

            is Event.GoToEditRegistryLink -> {
                val registry = presenter.registryProvider.getRegistry2()
                // registry?.isBabyRegistry() is null when getRegistry2 returns null, and orDefault
                // turns that into the Boolean the link screen is built with.
                val screen = EditRegistryLinkScreen((registry?.isBabyRegistry()).orDefault())
                presenter.navigator.goTo(screen)
            }

            is Event.DoneEditingPassword -> {
                presenter.state.value = stateValue.copy(editingPassword = false)
            }
        }
    }
}
