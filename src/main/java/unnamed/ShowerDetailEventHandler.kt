/*
 * Handles shower-detail screen events by updating the screen state, going to the email-host
 * screen, or launching decline and delete work in the given coroutine scope. Members such as
 * isSaving, screen, repository, declineShower and deleteShower come from the presenter through
 * with. Every branch casts the current state to SaveableState, so any other state variant throws
 * ClassCastException.
 */
package unnamed

import kotlin.Unit
import st.babyli.babylist.feature.menu.child.shower.detail.CartOffersPresenter
import st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailScreen
import st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailScreen.State.SaveableState
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen
import st.babyli.babylist.model.registry.Shower
import st.babyli.babylist.model.valueOrNull

internal class ShowerDetailEventHandler(
    private val viewModel: CartOffersPresenter,
    private val stateFlow: MutableState<ShowerDetailScreen.State>,
    private val coroutineScope: CoroutineScope,
) : (ShowerDetailScreen.Event) -> Unit {
    override fun invoke(event: ShowerDetailScreen.Event) {
        with(viewModel) {
            // The blank-name error stays shown only if it already was and the new name is empty,
            // so typing any character hides it.
            if (event is ShowerDetailScreen.Event.Email) {
                // Update the state with the new name value
                stateFlow.value = (stateFlow.value as SaveableState)
                    .copy(
                        showerName = event.showerName,
                        isBlankNameErrorShown = (stateFlow.value as SaveableState).isBlankNameErrorShown && event.showerName.isEmpty(),
                    )
            } else if (event is ShowerDetailScreen.Event.NextClicked) {
                // When isSaving() is true, the blank-name error is shown instead of navigating.
                if (isSaving()) {
                    stateFlow.value = (stateFlow.value as SaveableState).copy(
                        isBlankNameErrorShown = true,
                    )
                } else {
                    // The shower passed on is the repository shower with a matching id, overlaid
                    // with the edited date and name. With no id or no loaded list, a new Shower
                    // built from those fields is used. If the list is loaded but lacks the id,
                    // first throws NoSuchElementException.
                    emailHostNavigator.goTo(
                        EmailHostScreen(
                            showerId = screen.showerId,
                            state = (stateFlow.value as SaveableState).emailHostScreenState,
                            shower = screen.showerId
                                ?.let { showerId ->
                                    repository.showers.state
                                        .value.valueOrNull?.first { it.id == showerId }
                                }
                                ?.copy(
                                    date = (stateFlow.value as SaveableState).showerDate?.toString(),
                                    showerName = (stateFlow.value as SaveableState).showerName,
                                )
                                ?: Shower(
                                    date = (stateFlow.value as SaveableState).showerDate?.toString(),
                                    showerName = (stateFlow.value as SaveableState).showerName,
                                ),
                        )
                    )
                }
            } else if (event is ShowerDetailScreen.Event.UpdateShowerDate) {
                // Picking a date also clears the blank-name error.
                stateFlow.value = (stateFlow.value as SaveableState).copy(
                    showerDate = event.showerDate,
                    isBlankNameErrorShown = false,
                )
            } else if (event is ShowerDetailScreen.Event.OnDeclineShower) {
                // isModal is set before the coroutine starts, so the state changes at once;
                // declineShower receives the state holder itself.
                stateFlow.value = (stateFlow.value as SaveableState).copy(
                    isModal = true,
                )

                coroutineScope.launch {
                    declineShower(stateFlow)
                }
            } else if (event is ShowerDetailScreen.Event.DeleteShower) {
                // Delete does nothing when the screen has no shower id.
                val showerId = screen.showerId
                if (showerId != null) {
                    stateFlow.value = (stateFlow.value as SaveableState).copy(
                        isModal = true,
                    )
                    coroutineScope.launch {
                        deleteShower(showerId, stateFlow)
                    }
                }
            } else {
                // Any other event type throws here.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
