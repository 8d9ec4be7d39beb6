/*
 * Holds the bundled-shipping enrollment screen state and reduces actions into it. At start it
 * loads enrollment from the current registry, then watches the repository state. Each successful
 * registry emission becomes a UserChoiceSaved action, which clears loading and may raise the
 * opt-out snackbar. Saving a choice starts an asynchronous repository update and sets loading
 * until the next successful emission arrives.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.model.DataResult

class ShippingPreferencesViewModel(
    val registryRepository: ActiveRegistryRepository,
    val featureFlags: FeatureFlagsRepo,
) : ReducerViewModel<ShippingPreferencesViewModel.State, ShippingPreferencesViewModel.ShippingChoiceAction>(
        initialState = ShippingPreferencesViewModel.State(),
    ) {
    @JvmField
    val tag = "ShippingPreferencesViewModel"

    /**
     * The last enrollment seen, used to detect a change from enrolled to not enrolled. It stays
     * null until the first reset or emission.
     */
    var enrolledState: Boolean? = null

    init {
        // The reset runs before the flow is collected, so the first emission is compared with the
        // enrollment read at start.
        dispatch(ShippingChoiceAction.ResetChoice)

        registryRepository.state
            .onEach {
                if (it is DataResult.Success) {
                    val enrolled = it.value.bundledShippingSettings?.isEnrolled() ?: false
                    // The elvis binds tighter than &&, so the snackbar shows only when the
                    // registry is now not enrolled and the previous value was true. True then
                    // false shows it, and a null previous value does not.
                    val shouldShowOptOutMessage = !enrolled && enrolledState ?: false
                    dispatch(
                        ShippingChoiceAction.UserChoiceSaved(
                            choice = enrolled,
                            showOptOutSnackbar = shouldShowOptOutMessage,
                        ),
                    )
                    enrolledState = enrolled
                }
            }.launchIn(viewModelScope)
    }

    override fun getTag() = tag

    override fun reduce(
        state: State,
        action: ShippingChoiceAction,
    ) = when (action) {
        ShippingChoiceAction.ResetChoice -> {
            // This reducer branch has side effects. It reads the registry directly and updates
            // enrolledState, and it builds a fresh State, so the snackbar flag returns to false.
            // The wind-down flag is read only here.
            val enrolled = registryRepository.getRegistry2()?.bundledShippingSettings?.isEnrolled() ?: false
            enrolledState = enrolled
            State(
                bundledShippingEnrolled = enrolled,
                loading = false,
                windDownEnabled = featureFlags.isFeatureEnabled(FeatureFlag.CommerceBundledShippingWindDown),
            )
        }

        ShippingChoiceAction.ResetSnackbar -> state.copy(showOptOutSnackbar = false)

        is ShippingChoiceAction.SaveUserChoice -> {
            val choice = action.choice
            // The update runs in the view model scope; its result is not read here and arrives
            // only through the repository state flow.
            viewModelScope.launch {
                registryRepository.updateVisibility(choice)
            }
            state.copy(loading = true)
        }

        is ShippingChoiceAction.UserChoiceChanged -> {
            // Only the local toggle changes; nothing is saved until SaveUserChoice.
            state.copy(bundledShippingEnrolled = action.choice)
        }

        is ShippingChoiceAction.UserChoiceSaved -> {
            // Loading is cleared by every successful emission, including emissions not caused by a
            // save.
            state.copy(
                loading = false,
                bundledShippingEnrolled = action.choice,
                showOptOutSnackbar = action.showOptOutSnackbar,
            )
        }
    }

    data class State(
        val loading: Boolean = false,
        val bundledShippingEnrolled: Boolean = false,
        val showOptOutSnackbar: Boolean = false,
        val windDownEnabled: Boolean = false,
    )

    sealed interface ShippingChoiceAction {
        data object ResetChoice : ShippingChoiceAction

        data class UserChoiceChanged(
            val choice: Boolean,
        ) : ShippingChoiceAction

        data class UserChoiceSaved(
            val choice: Boolean,
            val showOptOutSnackbar: Boolean,
        ) : ShippingChoiceAction

        data class SaveUserChoice(
            val choice: Boolean,
        ) : ShippingChoiceAction

        data object ResetSnackbar : ShippingChoiceAction
    }
}
