/*
 * Drives the delete-confirmation presenter directly, with no UI drawn. Each case builds the screen
 * from a gift type and an optional giver name, takes a state from the presenter and sends the
 * Delete event on it. It then checks the state's text lines and the result the overlay navigator
 * received. Expected text comes from the app's own string resources with the same format
 * arguments, so the checks follow whatever wording the resources hold.
 */
package st.babyli.babylist.gifttracker

import com.slack.circuit.overlay.OverlayNavigator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.R
import st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationOverlay
import st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationPresenter
import st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen
import st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen.Type
import st.babyli.babylist.registry.PresenterRun
import unnamed.StringResolver

/**
 * Gift tracker, delete: the confirmation sheet before a gift is removed names the giver
 * of a reservation, falls back to the anonymous wording without one, and confirming closes the
 * sheet with the message the gift tracker shows once the gift is gone.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteGiftConfirmationTest {
    /**
     * The Robolectric application supplies the resources for both the presenter's StringResolver
     * and the expected strings.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the state that was shown together with the result the sheet finished with. The
     * result stays null if the Delete event never reaches the navigator before run.close().
     */
    private fun confirm(type: Type, giver: String?): Pair<DeleteGiftConfirmationScreen.State, DeleteGiftConfirmationOverlay.Result?> = runBlocking {
        var result: DeleteGiftConfirmationOverlay.Result? = null
        // A navigator that only records: the lambda keeps the overlay's finishing result for the
        // caller to compare.
        val sheet = OverlayNavigator<DeleteGiftConfirmationOverlay.Result> { result = it }
        val presenter = DeleteGiftConfirmationPresenter(DeleteGiftConfirmationScreen(type, giver), sheet, StringResolver(app))
        val run = PresenterRun(this) { presenter.present() }
        // The predicate accepts any state, so this takes the first one offered; the text lines do
        // not depend on later states.
        val state = run.awaitState { true }
        // Confirming is sent on the state already read, and the presenter is expected to hand its
        // Result to the navigator from this event.
        state.eventSink(DeleteGiftConfirmationScreen.Event.Delete)
        run.close()
        state to result
    }

    @Test
    fun aReservationNamesItsGiverAndConfirmingHandsBackTheRemovedMessage() {
        // With a named giver, the title and the description both take the name as their format
        // argument. The Delete result carries the success text, formatted the same way.
        val (state, result) = confirm(Type.RESERVATION, "Rose")
        assertEquals(app.getString(R.string.gift_registry_remove_reservation_confirmation_title, "Rose"), state.line1)
        assertEquals(app.getString(R.string.gift_registry_remove_reservation_confirmation_description, "Rose"), state.line2)
        assertEquals(DeleteGiftConfirmationOverlay.Result.Delete(app.getString(R.string.gift_registry_remove_reservation_success_title, "Rose")), result)
    }

    @Test
    fun anAnonymousReservationAndACashFundContributionUseTheirOwnWording() {
        // A null giver selects the anonymous title and the anonymous success text, neither of
        // which takes a format argument.
        val (anonymous, removed) = confirm(Type.RESERVATION, null)
        assertEquals(app.getString(R.string.gift_registry_remove_reservation_confirmation_anonymous_title), anonymous.line1)
        assertEquals(DeleteGiftConfirmationOverlay.Result.Delete(app.getString(R.string.gift_registry_remove_reservation_success_anonymous_title)), removed)

        // A cash fund contribution uses the generic delete warning as its second line and has a
        // null tooltip.
        val (cashFund, _) = confirm(Type.CASH_FUND_CONTRIBUTION, null)
        assertEquals(app.getString(R.string.gift_registry_delete_confirmation_warning), cashFund.line2)
        assertNull(cashFund.tooltipText)
    }
}
