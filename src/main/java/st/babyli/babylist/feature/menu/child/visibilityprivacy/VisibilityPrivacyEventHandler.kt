package st.babyli.babylist.feature.menu.child.visibilityprivacy

import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyScreen.Event
import st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkScreen
import unnamed.TextFieldParams
import unnamed.orDefault
import unnamed.textRange

@Suppress("ktlint:standard:property-naming")
class VisibilityPrivacyEventHandler(private val presenter: VisibilityPrivacyPresenter) : Function1<Event, Unit> {
    override operator fun invoke(event: Event) {
        // Read once before the branches, so every branch builds its new state from the value
        // before this event.
        val stateValue = presenter.getState().getValue()
        when (event) {
            is Event.UpdatePrivacySetting -> {
                presenter.getState().setValue(stateValue.copy(privacySetting = event.privacySetting))
            }

            is Event.TogglePasswordRequired -> {
                presenter.getState().setValue(
                    stateValue.copy(
                        passwordRequired = !stateValue.passwordRequired,
                        editingPassword = !stateValue.passwordRequired && stateValue.password.annotatedString.text.isEmpty(),
                    ),
                )
            }

            is Event.UpdatePassword -> {
                // The caret moves to the end of the new text, so "abc" gives range 3..3.
                presenter.getState().setValue(
                    stateValue.copy(
                        password = TextFieldParams(
                            event.password,
                            textRange(event.password.length, event.password.length),
                        ),
                        passwordErrorResId = if (presenter.getState().getValue().passwordRequired && event.password.isEmpty()) R.string.fld_invalid_password_message else null,
                    ),
                )
            }

            is Event.EditPassword -> {
                presenter.getState().setValue(
                    stateValue.copy(
                        editingPassword = true,
                        showChangingPasswordWarning = presenter.currentPassword().length > 0,
                    ),
                )
            }

            is Event.TogglePrivateAddress -> {
                presenter.getState().setValue(
                    stateValue.copy(
                        isAddressPrivate = !presenter.getState().getValue().isAddressPrivate,
                    ),
                )
            }

            is Event.GoToEditRegistryLink -> {
                val registry = presenter.getRegistry().currentRegistry()
                // A missing registry falls back to whatever orDefault gives for null.
                val screen = EditRegistryLinkScreen((registry?.isBabyRegistry()).orDefault())
                presenter.getSaveToolbarEvents().navigate(screen)
            }

            is Event.DoneEditingPassword -> {
                presenter.getState().setValue(stateValue.copy(editingPassword = false))
            }
        }
    }
}
