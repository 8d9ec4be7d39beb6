/*
 * Gets presenters from the component's Circuit for a ComponentActivity and runs them through the
 * Form wrapper under an overlay host that allows no dialogs, waiting on state predicates between
 * events. The first test creates an event with HostedEventService, edits its title and saves. It
 * then opens a new-event form and saves with nothing filled in, expecting both error messages and
 * no result. The second test turns a saved event all-day and saves it. The third drives
 * DateTimePickerScreen: an end before the start blocks SaveAndExit, and a later end is returned as
 * the selected range.
 */
package st.babyli.babylist.menu

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.api.model.ApiHostedEventType
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventScreen
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventScreen.Action
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.datetimepicker.DateTimePickerScreen
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen.SaveToolbarEvent
import unnamed.LocalTimeValue
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents
import unnamed.HostedEventService
import unnamed.LocalDateTimeValue
import kotlinx.datetime.TimeZone

/**
 * Hosted events: the create/edit form, from the app's Circuit, opens an event with its
 * saved details filled in and saves a changed title to the API server stand-in; a new event with
 * no title and no date is flagged and nothing is saved.
 */
@RunWith(RobolectricTestRunner::class)
class CreateEditHostedEventTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    // The form runs under the screen's overlay host, as in the app; it opens no dialog here.
    private object NoDialogs : OverlayHost {
        /**
         * No overlay is ever showing on this host.
         */
        override val currentOverlayData: OverlayHostData<Any>? = null
        /**
         * Any dialog the form tries to show fails the test, with the overlay named in the message.
         */
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result = error("unexpected dialog $overlay")
    }

    /** The form's presenter as the app's Circuit gives it, composed under the overlay host. */
    private class Form<S : Any>(scope: CoroutineScope, presenter: Presenter<*>?) {
        var state: S? = null
        @Suppress("UNCHECKED_CAST")
        val run = PresenterRun(scope) {
            CompositionLocalProvider(LocalOverlayHost provides NoDialogs) {
                state = (presenter as Presenter<S>).present() as S
            }
        }

        /**
         * Returns the state that satisfied the predicate. A null state never satisfies it, so
         * await also waits for the first composition.
         */
        suspend fun await(predicate: (S) -> Boolean): S {
            run.awaitState { state?.let(predicate) == true }
            return state!!
        }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun theFormEditsASavedEventAndFlagsANewOneWithoutTitleOrDate() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "eve.event@example.com")
        val registry = component.registryRepo.get().createRegistry("Eve's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        val service = HostedEventService(component.hostedEventRepository.get(), component.registryRepo.get(),
            component.homeItemsLoader.get(), component.eventTracker.get())
        // The "Garden" argument is read back below as the form's theme.
        val event = service.create(registry.id.toString(), AnalyticsEvents.EventLocation.EVENT_DETAIL, "Eve's shower",
            LocalDateTimeValue.parse("2027-02-01T14:00"), TimeZone.of("America/New_York"), null, null, null, null, null,
            "Garden", null, ApiHostedEventType.BABY_SHOWER).getOrThrow()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The component's Circuit supplies the app's presenter factories for this activity; both
        // forms in this test come from it.
        val circuit = component.circuit(activity)

        val screen = CreateEditHostedEventScreen(event.id, AnalyticsEvents.EventLocation.EVENT_DETAIL)
        val navigator = RecordingNavigator(screen)
        val form = Form<CreateEditHostedEventScreen.State>(this, circuit.presenter(screen, navigator))
        // A matching title together with loading having ended marks the point where the saved
        // event has been loaded into the form.
        val loaded = form.await { it.eventTitle == "Eve's shower" && !it.isLoading }
        assertEquals("Garden", loaded.eventTheme)
        assertNotNull(loaded.eventDateFormatted)
        loaded.eventSink(Action.TitleChanged("Eve's garden shower"))
        // Save is sent only after the new title is in state, so the save uses that title.
        form.await { it.eventTitle == "Eve's garden shower" }.eventSink(Action.Save())
        // Output.Saved is recorded once the save finishes; afterwards the repository's fetch
        // returns the new title.
        form.run.awaitState { navigator.results.isNotEmpty() }
        form.run.close()
        assertEquals(listOf(CreateEditHostedEventScreen.Output.Saved(event.id)), navigator.results)
        assertEquals("Eve's garden shower", component.hostedEventRepository.get().fetchEvent(event.id).getOrThrow().title)

        // A null id opens the form for a new event.
        val newScreen = CreateEditHostedEventScreen(null, AnalyticsEvents.EventLocation.EVENT_DETAIL)
        val newNavigator = RecordingNavigator(newScreen)
        val newForm = Form<CreateEditHostedEventScreen.State>(this, circuit.presenter(newScreen, newNavigator))
        // Saving an empty new form flags both the title and the date, and records no navigation
        // result.
        newForm.await { !it.isLoading }.eventSink(Action.Save())
        val flagged = newForm.await { it.eventTitleErrorMessage != null }
        assertNotNull(flagged.eventDateErrorMessage)
        newForm.run.close()
        assertEquals(emptyList<Any>(), newNavigator.results)
    }

    @Test
    fun anEventTurnedAllDaySaves() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "eve.allday@example.com")
        val registry = component.registryRepo.get().createRegistry("Eve's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        val event = HostedEventService(component.hostedEventRepository.get(), component.registryRepo.get(),
            component.homeItemsLoader.get(), component.eventTracker.get()).create(registry.id.toString(),
            AnalyticsEvents.EventLocation.EVENT_DETAIL, "Eve's shower", LocalDateTimeValue.parse("2027-02-01T14:00"),
            TimeZone.of("America/New_York"), null, null, null, null, null, null, null, ApiHostedEventType.BABY_SHOWER).getOrThrow()
        val screen = CreateEditHostedEventScreen(event.id, AnalyticsEvents.EventLocation.EVENT_DETAIL)
        val navigator = RecordingNavigator(screen)
        val circuit = component.circuit(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        val form = Form<CreateEditHostedEventScreen.State>(this, circuit.presenter(screen, navigator))
        // Only the all-day flag is changed before saving; the event's other fields stay as they
        // were created.
        form.await { it.eventTitle == "Eve's shower" && !it.isLoading }.eventSink(Action.AllDayChanged(true))
        form.await { it.eventIsAllDay }.eventSink(Action.Save())
        form.run.awaitState { navigator.results.isNotEmpty() }
        form.run.close()
        assertEquals(listOf(CreateEditHostedEventScreen.Output.Saved(event.id)), navigator.results)
    }

    @Test
    fun theDatePickerKeepsAnEndBeforeTheStartAndSavesAValidRange() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "eve.dates@example.com")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val start = LocalDateTimeValue.parse("2027-02-01T14:00")
        // Opens the picker with a start time, no end, and the given time zone.
        val screen = DateTimePickerScreen(start, null, "America/New_York")
        val navigator = RecordingNavigator(screen)
        val picker = Form<DateTimePickerScreen.State>(this, component.circuit(activity).presenter(screen, navigator))
        // A predicate of true returns the first composed state.
        picker.await { true }.eventSink(DateTimePickerScreen.Event.AllDayChanged(true))
        // Turning the end on puts it two hours after the start.
        assertEquals(LocalDateTimeValue.parse("2027-02-01T16:00"), picker.await { it.allDay }.endDate)
        // 13:00 on the same day comes before the 14:00 start, so the end becomes invalid.
        picker.state!!.eventSink(DateTimePickerScreen.Event.TimeSelected(LocalTimeValue(13, 0), DateTimePickerScreen.Endpoint.End))
        // Save and exit is sent while the end is invalid.
        picker.await { it.invalidEndingDateTime }.toolbarState.eventSink(SaveToolbarEvent.SaveAndExit)
        // Returns as soon as any state exists, so the empty-results check follows the save without
        // waiting on a further condition.
        picker.await { true }
        assertEquals(emptyList<Any>(), navigator.results)
        // 17:30 is after the 14:00 start, so the range becomes valid again.
        picker.state!!.eventSink(DateTimePickerScreen.Event.TimeSelected(LocalTimeValue(17, 30), DateTimePickerScreen.Endpoint.End))
        picker.await { !it.invalidEndingDateTime }.toolbarState.eventSink(SaveToolbarEvent.SaveAndExit)
        picker.run.awaitState { navigator.results.isNotEmpty() }
        picker.run.close()
        // The result carries the unchanged start and the chosen 17:30 end.
        assertEquals(listOf(DateTimePickerScreen.Result.Selected(start, LocalDateTimeValue.parse("2027-02-01T17:30"))), navigator.results)
    }
}
