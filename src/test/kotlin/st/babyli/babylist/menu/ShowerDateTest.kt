/*
 * Runs the shower-date bottom sheet presenter against a newly signed-up account and registry, with
 * no UI, and checks what it leaves on the server. The sheet helper builds the presenter through
 * its factory as the activity does. It hands the running presenter and a recording navigator to
 * the test body, then closes the run and judges the outcome itself. That outcome is: no error
 * reported, and a server event list that agrees with the navigator, holding exactly one
 * save-the-date event when a result was popped and none otherwise.
 */
package st.babyli.babylist.menu

import com.slack.circuit.runtime.CircuitContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.api.model.ApiHostedEventType
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetPresenter
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen.NavEvent
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen.UiEvent
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.ErrorData
import unnamed.HostedEventService
import unnamed.RegistryFetcher
import unnamed.ShowerDateScreenFactory
import unnamed.ShowerDateSheetFactory
import unnamed.SimpleDate
import unnamed.StringResolver
import java.time.LocalDateTime

/**
 * Shower date: the shower-date sheet saves the picked day as a new save-the-date event of
 * the registry on the API server stand-in (at the day's midnight in the device's zone) and pops
 * with the saved event; saving with no day picked shows the error and saves nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ShowerDateTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    /**
     * Both tests go through this helper, so the checks after test() apply to each. The body only
     * drives the sheet; the verdict on what was saved comes after it returns.
     */
    private fun sheet(email: String, test: suspend (PresenterRun<ShowerDateBottomSheetScreen.State>, RecordingNavigator) -> Unit) = runBlocking {
        val component = TestSession.signUp(server.baseUrl, email)
        val registries = component.registryRepo.get()
        registries.createRegistry("Sam's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        // replay = 1 leaves the last reported error in replayCache for the check after the run.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        // Built the way the activity component builds it.
        val factory = ShowerDateScreenFactory(object : ShowerDateSheetFactory {
            override fun create(dependencies: com.slack.circuit.runtime.Navigator, screen: ShowerDateBottomSheetScreen) =
                ShowerDateBottomSheetPresenter(
                    dependencies, screen,
                    HostedEventService(component.hostedEventRepository.get(), registries, component.homeItemsLoader.get(), component.eventTracker.get()),
                    RegistryFetcher(registries), registries, StringResolver(RuntimeEnvironment.getApplication()),
                    TestSession.errorReporter(errors), component.eventTracker.get(),
                )
        })
        val screen = ShowerDateBottomSheetScreen(EventLocation.HOME_PAGE, null)
        val navigator = RecordingNavigator(screen)
        // The !! fails at once if the factory does not handle this screen, and the cast gives
        // access to present().
        val presenter = factory.create(screen, navigator, CircuitContext.EMPTY)!! as ShowerDateBottomSheetPresenter
        val run = PresenterRun(this) { presenter.present() }
        test(run, navigator)
        run.close()
        assertEquals(listOf<ErrorData>(), errors.replayCache)
        // The events are refreshed from the server after the run, so the check sees what was
        // stored, not a cached list.
        val events = component.hostedEventRepository.get().refresh().getOrThrow()
        // Whether a result was popped picks the branch. With one, it must be a single Saved whose
        // id matches the only stored event. Without one, nothing may be stored.
        if (navigator.results.isNotEmpty()) {
            val saved = navigator.results.single() as NavEvent.Saved
            val event = events.single()
            assertEquals(saved.eventId, event.id)
            assertEquals(ApiHostedEventType.BABY_SHOWER_SAVE_THE_DATE, event.eventType)
            // The picked day 2027-02-14 must come back as that date at 00:00; LocalDateTime
            // carries no zone, so only the wall-clock value is compared.
            assertEquals(LocalDateTime.of(2027, 2, 14, 0, 0), event.startDateTime!!.dateTime)
        } else {
            assertTrue(events.isEmpty())
        }
    }

    @Test
    fun thePickedDayIsSavedAsTheShowersDate() = sheet("sam.date@example.com") { run, navigator ->
        run.awaitState { it.bottomLinkAction == ShowerDateBottomSheetScreen.ExistingEventAction.Decline }
            .eventSink(UiEvent.UpdateDate(SimpleDate(2027, 2, 14)))
        // Save goes only to a state already showing the new date, so the presenter cannot save an
        // earlier pickerDate.
        run.awaitState { it.pickerDate == SimpleDate(2027, 2, 14) }.eventSink(UiEvent.Save)
        // The body returns only once a result is recorded and loading has ended, so the helper's
        // server check comes after the save finished.
        run.awaitState { navigator.results.isNotEmpty() && !it.isLoading }
    }

    @Test
    fun savingWithoutADayShowsTheErrorAndSavesNothing() = sheet("sam.nodate@example.com") { run, navigator ->
        run.awaitState { true }.eventSink(UiEvent.Save)
        assertNotNull(run.awaitState { it.dateErrorMessage != null }.dateErrorMessage)
        // With no result popped, the helper takes its else branch and expects no stored events.
        assertTrue(navigator.results.isEmpty())
    }
}
