/*
 * Drives the guest-list sheet's presenter inside a PresenterRun by sending events to its state's
 * sink and waiting for each resulting state. The presenter reports its result through a callback.
 * The test records each result with its animate flag and checks the single one produced when back
 * is pressed.
 */
package st.babyli.babylist.menu

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.App
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.guestlist.ReviewGuestInviteListScreen
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.guestlist.ReviewGuestInviteListScreen.Event
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.guestlist.ReviewGuestInviteListScreen.SelectableGuest
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.guestlist.ReviewGuestInvitePresenter
import st.babyli.babylist.registry.PresenterRun

/**
 * Hosted events, the invitation review's guest list sheet: the search narrows the list by
 * name or contact, a guest is switched on or off, and closing the sheet hands back every guest
 * still selected, those the search hides included.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewGuestListTest {
    @Test
    fun closingHandsBackTheSelectionHiddenGuestsIncluded() = runBlocking {
        // Three guests, the first and third selected at the start. The third's contact is a
        // number, so the search can match on it.
        val screen = ReviewGuestInviteListScreen(arrayListOf(
            SelectableGuest("g1", "Ada Lovelace", "ada@example.com", true),
            SelectableGuest("g2", "Grace Hopper", "grace@example.com", false),
            SelectableGuest("g3", "Joan Clarke", "555-0100", true),
        ))
        val results = mutableListOf<Pair<ReviewGuestInviteListScreen.Result, Boolean>>()
        // Built the way its sheet (ReviewGuestInviteContent) builds it.
        val presenter = ReviewGuestInvitePresenter(screen, { result, animate -> results += result to animate },
            App.appComponent.eventTracker.get(), "add_guest")
        var state: ReviewGuestInviteListScreen.State? = null
        val run = PresenterRun(this) { presenter.present().also { state = it } }
        run.awaitState { state != null }

        // A query with surrounding spaces and upper case still narrows the list to the second
        // guest alone.
        state!!.eventSink(Event.SearchQueryChanged("  GRACE "))
        run.awaitState { state!!.guests.map { it.id } == listOf("g2") }
        // The second guest was off, so this switches it on.
        state!!.eventSink(Event.ToggleGuest("g2"))
        run.awaitState { state!!.guests.single().isSelected }
        // Part of a contact number narrows the list to the third guest, which now hides the
        // second.
        state!!.eventSink(Event.SearchQueryChanged("0100"))
        run.awaitState { state!!.guests.map { it.id } == listOf("g3") }
        // The third guest was selected, so this switches it off.
        state!!.eventSink(Event.ToggleGuest("g3"))
        run.awaitState { !state!!.guests.single().isSelected }
        // Back closes the sheet while the search hides the first guest, and the result must still
        // include that guest.
        state!!.eventSink(Event.BackPressed(animateHide = true))
        run.close()
        // Traced: the start is {g1, g3}; switching g2 on gives {g1, g2, g3}; switching g3 off
        // gives {g1, g2}. There is one result, in list order, with the animate flag true as passed
        // to BackPressed.
        assertEquals(listOf(ReviewGuestInviteListScreen.Result.Confirmed(listOf("g1", "g2")) to true), results)
    }
}
