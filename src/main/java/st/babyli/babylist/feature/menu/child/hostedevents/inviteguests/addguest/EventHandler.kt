package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AddGuestResultCollector

/**
 * The add-guest screen's event sink: edits go to the presenter's fields, the add and next buttons
 * to its list checks and submit, and the submit runs in the composition's scope.
 */
class EventHandler(
    private val presenter: AddGuestPresenter,
    private val scope: CoroutineScope,
) : (AddGuestScreen.Event) -> Unit {
    override fun invoke(event: AddGuestScreen.Event) {
        when (event) {
            // Guests listed but not sent: back asks first (AddGuestResultCollector: send them,
            // leave without them, or stay).
            AddGuestScreen.Event.BackPressed ->
                if (presenter.addedGuests.isNotEmpty()) {
                    scope.launch { AddGuestResultCollector(presenter, scope).collect() }
                } else {
                    presenter.navigator.pop()
                }
            is AddGuestScreen.Event.NameChanged -> {
                // A new name clears the blank-name error until the next add.
                presenter.nameState.value = event.name
                presenter.nameErrorState.value = false
            }
            AddGuestScreen.Event.AddToListClicked -> presenter.onAddToList()
            is AddGuestScreen.Event.RemoveGuestClicked -> presenter.addedGuests.remove(event.guest)
            AddGuestScreen.Event.NextClicked -> presenter.submitGuests(scope)
        }
    }
}
