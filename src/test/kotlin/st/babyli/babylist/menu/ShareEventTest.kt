/*
 * Signs up a fresh account against the API server, creates a registry and a hosted event through
 * the app's own repositories and client, then drives the share presenter with no UI. The presenter
 * is built through its factory as the activity wiring builds it, run under PresenterRun, and
 * observed by waiting for two states: the loaded one, then the one after the copy click. The
 * link's path, the clipboard and the error flow are checked only after the run is closed, so
 * nothing the presenter emits later can change what is asserted.
 */
package st.babyli.babylist.menu

import android.content.ClipboardManager
import android.content.Context
import com.slack.circuit.runtime.CircuitContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.feature.menu.child.hostedevents.share.ShareEventPresenter
import st.babyli.babylist.feature.menu.child.hostedevents.share.ShareEventPresenterFactory
import st.babyli.babylist.feature.menu.child.hostedevents.share.ShareEventScreen
import st.babyli.babylist.feature.menu.child.hostedevents.share.ShareEventScreen.ShareScreenEvent
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.ClipboardHelper
import unnamed.ErrorData
import unnamed.ShareButtonType

/**
 * Hosted events, sharing: the share screen shows the event's title and link from the API
 * server stand-in; copying the link puts it on the clipboard and turns the copy button into the
 * copied one, next to the other share options.
 */
@RunWith(RobolectricTestRunner::class)
class ShareEventTest {
    /**
     * One server process serves every test in the class: start runs before the first test and stop
     * after the last, so the lateinit field is set whenever a test runs.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    @Test
    fun copyingTheLinkPutsItOnTheClipboardAndShowsItCopied() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "host.share@example.com")
        val registry = component.registryRepo.get()
            .createRegistry("Host's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        // The event is created with a raw request through the API client, using the service
        // interface from HostedEventGuestsTest. The response is a loose map, so the id is pulled
        // out by casting, and a missing or non-string id fails the test with a cast error.
        val created = component.apiClient.get().create(HostedEventGuestsTest.EventsSetup::class.java).create(
            mapOf("event" to mapOf(
                "title" to "Baby shower", "start_time_utc" to "2027-02-01T18:00:00Z",
                "time_zone_identifier" to "America/New_York", "registry_id" to registry.id,
            )),
        ).getOrThrow()
        val eventId = (created["event"] as Map<*, *>)["id"] as String
        val app = RuntimeEnvironment.getApplication()
        // replay = 1 keeps the latest reported error in replayCache, so the final check sees a
        // report made at any point in the run; an empty cache means nothing was reported.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        // Built the way the activity component builds it.
        val factory = ShareEventPresenterFactory(object : ShareEventPresenter.ShareEventPresenterFactory {
            override fun create(navigator: com.slack.circuit.runtime.Navigator, screen: ShareEventScreen) = ShareEventPresenter(
                screen, navigator, component.hostedEventRepository.get(), null, ClipboardHelper(app),
                component.eventTracker.get(), TestSession.errorReporter(errors), component.eventTracker.get(),
            )
        })
        val screen = ShareEventScreen(eventId, EventLocation.HOSTED_EVENTS_LIST)
        // A presenter factory returns null for screens it does not handle, so the !! makes a wrong
        // screen fail at once.
        val presenter = factory.create(screen, RecordingNavigator(screen), CircuitContext.EMPTY)!!
        val run = PresenterRun(this) { (presenter as ShareEventPresenter).present() }
        // The first states are loading; only a loaded state carries the title and the share
        // options.
        val loaded = run.awaitState { !it.isLoading }
        assertEquals("Baby shower", loaded.eventTitle)
        // The copy button is expected first in the list, and the wait below relies on the same
        // position for its LinkCopied replacement.
        val copy = loaded.shareOptions.first()
        assertEquals(ShareButtonType.CopyLink, copy.shareButtonType)
        loaded.eventSink(copy.onClickEvent)

        // The click sends the option's own event, so the URL checked afterwards is exactly what
        // the presenter was asked to copy. The clipboard is read only after this state appears.
        val copied = run.awaitState { it.shareOptions.first().shareButtonType == ShareButtonType.LinkCopied }
        run.close()
        val url = (copy.onClickEvent as ShareScreenEvent.ShareClickEvent.CopyLink).url
        assertEquals("events/$eventId", url.substringAfter(server.baseUrl))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(url, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Five options remain after the copy, so LinkCopied replaces the copy button rather than
        // being added beside it.
        assertEquals(5, copied.shareOptions.size)
        assertEquals(listOf<ErrorData>(), errors.replayCache)
    }
}
