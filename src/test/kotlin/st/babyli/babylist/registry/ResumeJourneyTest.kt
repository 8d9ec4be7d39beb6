/*
 * Walks the resume journey one presenter at a time, with no server. Each presenter runs in its own
 * PresenterRun over one shared RecordingNavigator, and the screen a step pushes is read back with
 * peek and handed to the next presenter's constructor. The first test picks the timing-the-arrival
 * journey, sets a date and turns multiples on before opening the emails step; the second takes the
 * adoption path and picks an age. Both check the ResumeRegistryData carried by the
 * ResumeEmailsScreen pushed last, and each step's run is closed before the next one starts.
 */
package st.babyli.babylist.registry

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage.ResumeAdoptionAgePresenter
import st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage.ResumeAdoptionAgeScreen
import st.babyli.babylist.feature.registry.pauseresume.resume.arrivaldate.ResumeArrivalDatePresenter
import st.babyli.babylist.feature.registry.pauseresume.resume.arrivaldate.ResumeArrivalDateScreen
import st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsScreen
import st.babyli.babylist.feature.registry.pauseresume.resume.journey.ResumeJourneyPresenter
import st.babyli.babylist.feature.registry.pauseresume.resume.journey.ResumeJourneyScreen
import st.babyli.babylist.utility.EventTracker
import unnamed.AdoptionAge
import unnamed.AnalyticsEvents.EventLocation
import unnamed.FamilyBuildingType
import unnamed.ResultChannel
import unnamed.ResumeRegistryData
import unnamed.SimpleDate

/**
 * Resume the registry: the resume journey the pause screen opens. The journey chosen, then
 * the arrival date and multiples (or the adoption age), travel with the registry data to the
 * emails step.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeJourneyTest {
    /**
     * The event location given to the journey screen; the first test checks that the emails screen
     * carries it through unchanged.
     */
    private val from = EventLocation.NONE

    @After
    fun forgetTracker() { EventTracker.instance = null }

    @Test
    fun journeyDateAndMultiplesReachTheEmailsStep() = runBlocking {
        val tracker = EventTracker.Provider2.getInstance()
        val navigator = RecordingNavigator(ResumeJourneyScreen(from))
        val journey = ResumeJourneyPresenter(ResumeJourneyScreen(from), navigator, ResultChannel(), tracker)
        val journeyRun = PresenterRun(this) { journey.present() }
        journeyRun.awaitState { true }.eventSink(ResumeJourneyScreen.Event.OpenArrivalDate(FamilyBuildingType.TIMING_THE_ARRIVAL))
        // The cast fails the test if the journey pushed any other screen.
        val dateScreen = navigator.peek() as ResumeArrivalDateScreen
        journeyRun.close()

        val dates = ResumeArrivalDatePresenter(dateScreen, navigator, ResultChannel(), tracker)
        val run = PresenterRun(this) { dates.present() }
        // Before any event, the date step shows an empty date string and multiples off.
        val empty = run.awaitState { true }
        assertEquals("", empty.dateString)
        assertFalse(empty.isHavingMultiples)
        val date = SimpleDate.parse("2027-03-01")
        empty.eventSink(ResumeArrivalDateScreen.Event.UpdateArrivalDate(date))
        // Each wait holds until the previous event shows in state, so every event is sent through
        // the sink of an up-to-date state.
        run.awaitState { it.pickerDate == date }.eventSink(ResumeArrivalDateScreen.Event.ToggleMultiples)
        run.awaitState { it.isHavingMultiples }.eventSink(ResumeArrivalDateScreen.Event.OpenResumeEmails)
        val emails = navigator.peek() as ResumeEmailsScreen
        // Expects the journey type from the first step, the chosen date, and true for multiples.
        assertEquals(ResumeRegistryData(FamilyBuildingType.TIMING_THE_ARRIVAL, date, true), emails.resumeRegistryData)
        assertEquals(from, emails.from)
        run.close()
    }

    @Test
    fun theAdoptionAgeChosenReachesTheEmailsStep() = runBlocking {
        val tracker = EventTracker.Provider2.getInstance()
        val navigator = RecordingNavigator(ResumeJourneyScreen(from))
        val journey = ResumeJourneyPresenter(ResumeJourneyScreen(from), navigator, ResultChannel(), tracker)
        val journeyRun = PresenterRun(this) { journey.present() }
        journeyRun.awaitState { true }.eventSink(ResumeJourneyScreen.Event.OpenAdoptionAge)
        val ageScreen = navigator.peek() as ResumeAdoptionAgeScreen
        journeyRun.close()

        val ages = ResumeAdoptionAgePresenter(ageScreen, navigator, ResultChannel(), tracker)
        val run = PresenterRun(this) { ages.present() }
        // The chosen age travels inside the event itself, so no earlier state change is needed.
        run.awaitState { true }.eventSink(ResumeAdoptionAgeScreen.ResumeAdoptionAgeEvent.OpenResumeEmails(AdoptionAge.OneYearPlus))
        val data = (navigator.peek() as ResumeEmailsScreen).resumeRegistryData
        // The journey comes out as adopting an older child even though the journey step's
        // OpenAdoptionAge event carried no type.
        assertEquals(FamilyBuildingType.ADOPTING_AN_OLDER_CHILD, data.journey)
        assertEquals(AdoptionAge.OneYearPlus, data.adoptionArrivalAge)
        run.close()
    }
}
