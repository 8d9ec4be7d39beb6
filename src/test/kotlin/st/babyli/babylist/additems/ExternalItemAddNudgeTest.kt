/*
 * Drives the external item-add nudge presenter twice on the same preferences file, each time until
 * it records the nudge as seen, and sends one tap event. Results arrive through the callback
 * passed to the presenter and are collected into a list. The call-to-action event must end in
 * Confirmed and the close event in Dismissed, and the seen flag must stay stored.
 */
package st.babyli.babylist.additems

import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.ExternalItemAddNudgeEvent
import unnamed.ExternalItemAddNudgePresenter
import unnamed.ExternalItemAddNudgeResult

/**
 * Add items: the nudge shown after an item is added remembers it was seen (so it shows
 * once), ends Confirmed from its call-to-action and Dismissed from its close button.
 */
@RunWith(RobolectricTestRunner::class)
class ExternalItemAddNudgeTest {
    /**
     * One preferences file is shared by both taps, so the seen flag written by the first is
     * already set for the second.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("nudge", Context.MODE_PRIVATE)

    /**
     * Each call builds a new presenter, waits until it has stored the seen flag, sends one event,
     * closes the run and returns every result the callback received.
     */
    private fun tap(event: ExternalItemAddNudgeEvent): List<ExternalItemAddNudgeResult> = runBlocking {
        val results = mutableListOf<ExternalItemAddNudgeResult>()
        val presenter = ExternalItemAddNudgePresenter(
            AnalyticsEvents.EventLocation.PDP, { results += it }, EventTracker.Provider2.getInstance(), prefs,
        )
        val run = PresenterRun(this) { presenter.present() }
        // The wait is on the preference, not the state; on the second call the flag is already
        // true, so it passes on the first state.
        val state = run.awaitState { prefs.getBoolean("has_seen_external_add_nudge", false) }
        state.eventSink(event)
        run.close()
        results
    }

    @Test
    fun shownOnceThenConfirmedByItsActionOrDismissedByClose() {
        assertEquals(listOf(ExternalItemAddNudgeResult.Confirmed), tap(ExternalItemAddNudgeEvent.Clickable))
        assertTrue(prefs.getBoolean("has_seen_external_add_nudge", false))
        // The second presenter starts with the nudge already marked seen and must still end
        // Dismissed on close.
        assertEquals(listOf(ExternalItemAddNudgeResult.Dismissed), tap(ExternalItemAddNudgeEvent.Dismiss))
    }
}
