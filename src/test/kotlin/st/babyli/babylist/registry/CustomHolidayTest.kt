/*
 * Drives the custom-holiday presenter through a series of name edits and checks the error shown
 * after each. There is no error at the start, the length message appears past 40 characters, none
 * shows at exactly 40, and the empty-name message appears once the name is cleared. Going back
 * then posts a single null result.
 */
package st.babyli.babylist.registry

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayPresenter
import st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayScreen
import st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayScreen.Event
import unnamed.AnalyticsEvents
import unnamed.StringResolver

/**
 * Create a wishlist, custom holiday: the holiday's name must be given and at most 40
 * characters long; the message shows from the first edit on.
 */
@RunWith(RobolectricTestRunner::class)
class CustomHolidayTest {
    @Test
    fun theNameIsCheckedOnEachEditForEmptinessAndLength() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val screen = CustomHolidayScreen(AnalyticsEvents.EventLocation.REGISTRY)
        val navigator = RecordingNavigator(screen)
        val presenter = CustomHolidayPresenter(screen, navigator, StringResolver(app))
        val run = PresenterRun(this) { presenter.present() }

        val start = run.awaitState { true }
        assertNull(start.holidayNameError)

        // The name is 41 characters, one over the limit; the 40-character edit below sits exactly
        // on the limit and must pass, so the bound is inclusive.
        start.eventSink(Event.HolidayNameUpdated("x".repeat(41)))
        val tooLong = run.awaitState { it.holidayName.length == 41 }
        assertEquals(app.getString(R.string.number_of_characters_must_be_less_than_or_equal_to, 40), tooLong.holidayNameError)

        tooLong.eventSink(Event.HolidayNameUpdated("x".repeat(40)))
        assertNull(run.awaitState { it.holidayName.length == 40 }.holidayNameError)

        // Uses run.state because the previous awaitState result went straight into the assertion
        // and was not kept.
        run.state.eventSink(Event.HolidayNameUpdated(""))
        assertEquals(app.getString(R.string.enter_holiday_name), run.awaitState { it.holidayName.isEmpty() }.holidayNameError)

        run.state.eventSink(Event.GoBack)
        run.awaitState { navigator.results.isNotEmpty() }
        assertEquals(listOf(null), navigator.results)
        run.close()
    }
}
