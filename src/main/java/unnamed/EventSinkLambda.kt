/*
 * Routes events from two screens to a handler picked by the variant number. invoke casts both the
 * presenter and the event to that variant's types. A mismatch throws ClassCastException, and any
 * other variant number throws IllegalStateException. The wishlist handler writes copies into the
 * presenter's state holder, and its save launches the attribute update on scope. The bulk handler
 * resets the error, sets loading and launches BulkTransferSubmitLambda.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.toImmutableList
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesPresenter
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesScreen
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferSubmitLambda
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayPresenter
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayScreen

/**
 * An event sink shared by several presenters; [variant] says which one it serves.
 * Variant 1: the bulk transfer of registries from other stores. Variant 3: the wishlist
 * name-and-birthday editor.
 */
class EventSinkLambda(
    private val variant: Int,
    private val presenter: Any,
    private val scope: CoroutineScope,
) : (Any?) -> Unit {

    /**
     * The event is typed Any? because one instance serves different screens; the variant decides
     * which cast applies.
     */
    override fun invoke(event: Any?) {
        // Only 1 and 3 are handled; variant 2, for example, falls to error() and throws.
        when (variant) {
            1 -> onBulkTransferEvent(
                presenter as BulkTransferRegistriesPresenter,
                event as BulkTransferRegistriesScreen.Event,
            )
            3 -> onWishlistEditEvent(
                presenter as WishlistEditNameAndBirthdayPresenter,
                event as WishlistEditNameAndBirthdayScreen.Event,
            )
            else -> error("EventSinkLambda: no variant $variant")
        }
    }

    private fun onWishlistEditEvent(
        presenter: WishlistEditNameAndBirthdayPresenter,
        event: WishlistEditNameAndBirthdayScreen.Event,
    ) {
        // Each branch writes through this holder, copying the latest value so that fields it
        // doesn't touch survive.
        val state = presenter.state
        when (event) {
            // Leaving with unsaved edits asks first; otherwise the screen closes.
            WishlistEditNameAndBirthdayScreen.Event.BackPressed ->
                if (presenter.hasUnsavedChanges()) {
                    // Only the modal flag changes, and the screen stays until the modal's own
                    // events decide.
                    state.value = state.value.copy(showUnsavedChangesModal = true)
                } else {
                    presenter.navigator.pop()
                }

            // Closing the modal keeps the user on the screen with the edits still in state.
            WishlistEditNameAndBirthdayScreen.Event.DismissModal ->
                state.value = state.value.copy(showUnsavedChangesModal = false)

            // Pops without writing the edits anywhere.
            WishlistEditNameAndBirthdayScreen.Event.DoNotSaveClicked -> presenter.navigator.pop()

            // A blank name is not sent; the field shows its error instead.
            WishlistEditNameAndBirthdayScreen.Event.SaveClicked -> {
                val current = presenter.currentState
                // A name made only of spaces, such as "  ", counts as blank.
                if (current.firstName.text.isBlank()) {
                    // The modal also closes, so a save started from the modal shows the field
                    // error on the screen.
                    state.value = current.copy(showFirstNameError = true, showUnsavedChangesModal = false)
                    return
                }
                // Loading is set before the launch, so the screen shows it before the request
                // starts.
                state.value = current.copy(isLoading = true, showUnsavedChangesModal = false)
                // The day is clamped to the month as present() shows it.
                val day = minOf(current.dayOfMonth, MonthUtils.daysInMonth(current.month, current.year))
                // Only firstName and birthdate change; every other attribute keeps the screen's
                // value. With dayOfMonth 31 in a 30-day month, the date sent names day 30.
                val attributeData = presenter.screen.attributeData.copy(
                    firstName = current.firstName.text,
                    birthdate = SimpleDate(current.year, current.month, day).toString(),
                )
                // The update runs on scope, so the handler returns before it finishes.
                scope.launch {
                    // The launched coroutine's scope is passed as this.
                    RegistryAttributeUpdate(presenter, attributeData).invoke(this)
                    // Loading clears after invoke returns, copying from the latest state so edits
                    // made meanwhile are kept.
                    state.value = state.value.copy(isLoading = false)
                }
            }

            is WishlistEditNameAndBirthdayScreen.Event.NameUpdated ->
                state.value = state.value.copy(
                    firstName = event.nameFieldValue,
                    showFirstNameError = false,
                )

            is WishlistEditNameAndBirthdayScreen.Event.BirthDayOfMonthUpdated ->
                state.value = state.value.copy(dayOfMonth = event.dayOfMonth)

            is WishlistEditNameAndBirthdayScreen.Event.BirthMonthUpdated ->
                state.value = state.value.copy(month = event.month)

            is WishlistEditNameAndBirthdayScreen.Event.BirthYearUpdated ->
                state.value = state.value.copy(year = event.year)
        }
    }

    /**
     * Handles the bulk transfer screen: submitting, toggling a registry's selection, or leaving.
     */
    private fun onBulkTransferEvent(
        presenter: BulkTransferRegistriesPresenter,
        event: BulkTransferRegistriesScreen.Event,
    ) {
        when (event) {
            // The selection is sent from the presenter's current list; the submit clears loading.
            is BulkTransferRegistriesScreen.Event.Transfer -> {
                // An earlier failure's message is cleared before the new attempt.
                presenter.errorMessageState.value = null
                // Loading is set synchronously, before the submit coroutine starts.
                presenter.isLoadingState.value = true
                scope.launch { BulkTransferSubmitLambda(presenter).invoke() }
            }

            // Only the registry with that id flips; the others keep their choice.
            is BulkTransferRegistriesScreen.Event.ToggleExternalRegistrySelected ->
                presenter.registries.value = presenter.registries.value.map {
                    // If no id matches, the list is rebuilt unchanged; each entry sharing the id
                    // flips.
                    if (it.externalRegistry.id == event.id) it.copy(isSelected = !it.isSelected) else it
                }.toImmutableList()

            // Leaves without any check on the current selection.
            BulkTransferRegistriesScreen.Event.GoBack -> presenter.navigator.pop()
        }
    }
}
