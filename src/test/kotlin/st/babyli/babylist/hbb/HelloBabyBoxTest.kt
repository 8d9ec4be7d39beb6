/*
 * Runs the free box presenter with no UI against the ApiServer and checks how its qualification
 * state changes as the registry grows. The view model is built on the HelloBabyBoxApi that the
 * signed-up api client creates, and a presenter from the factory wraps it. PresenterRun then
 * drives the presenter with PulledToRefresh events and waits on its states. Items are added with
 * raw OkHttp POST calls on the same client, so the presenter only sees them after the next
 * refresh. Errors the presenter reports go to a replaying flow, which must still be empty at the
 * end.
 */
package st.babyli.babylist.hbb

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.slack.circuit.runtime.CircuitContext
import st.babyli.babylist.feature.hbb.HelloBabyBoxPresenter
import st.babyli.babylist.feature.hbb.HelloBabyBoxPresenterFactory
import st.babyli.babylist.feature.hbb.HelloBabyBoxScreen
import st.babyli.babylist.feature.hbb.HelloBabyBoxScreen.Event
import st.babyli.babylist.feature.hbb.HelloBabyBoxScreen.Section
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.DeeplinkNavigator
import unnamed.ErrorData
import unnamed.HelloBabyBoxApi
import unnamed.HelloBabyBoxViewModel

/**
 * The free box path: a new registry's free box page shows how to qualify, with its claim
 * button off; once ten items, three from the shop, are on the registry, pulling to refresh shows
 * the goal met and the claim button leading to the box's checkout.
 */
@RunWith(RobolectricTestRunner::class)
class HelloBabyBoxTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabaseAndTracker() {
        TestSession.forgetAppDb()
        // The tracker is kept for the process; the next test's application builds its own.
        st.babyli.babylist.utility.EventTracker.instance = null
    }

    @Test
    fun freeBoxPageShowsHowToQualifyThenTheClaim() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "hana.box@example.com")
        val client = component.apiClient.get()
        // Loads run on Dispatchers.IO, off the test thread, so the test must wait through
        // awaitState rather than read the state at once.
        val box = HelloBabyBoxViewModel(client.create(HelloBabyBoxApi::class.java), Dispatchers.IO)
        // replay = 1 keeps the latest reported error, so replayCache can be checked afterwards
        // without a collector.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        // The lambda receives the navigator that create passes in. The presenter's other parts are
        // captured from the test.
        val factory = HelloBabyBoxPresenterFactory { navigator ->
            HelloBabyBoxPresenter(navigator, box, TestSession.errorReporter(errors), DeeplinkNavigator(context), component.stringResolver())
        }
        // Circuit's create returns a nullable, general presenter. The cast gets the concrete type
        // back and fails the test if the factory gave none.
        val presenter = factory.create(HelloBabyBoxScreen, RecordingNavigator(HelloBabyBoxScreen), CircuitContext.EMPTY)
            as HelloBabyBoxPresenter
        val run = PresenterRun(this) { presenter.present() }

        // The first state may not be loaded yet. Pulling to refresh starts the load, and the wait
        // that follows skips states that are still refreshing or have no steps section.
        run.awaitState { true }.eventSink(Event.PulledToRefresh)
        var shown = run.awaitState { !it.isRefreshing && it.listItems.any { s -> s is Section.Steps } }
        var header = shown.listItems.filterIsInstance<Section.Header>().single()
        assertEquals("Get your free Hello Baby Box", header.title)
        assertFalse("not qualified yet: nothing to claim", header.cta!!.isEnabled)
        var steps = shown.listItems.filterIsInstance<Section.Steps>().single()
        // A new registry has one of its three steps done, which gives progress of exactly 1/3.
        assertEquals(listOf(true, false, false), steps.steps.map { it.isCompleted })
        assertEquals(1f / 3f, steps.progressFloat)

        // Three shop products and seven items from other stores.
        repeat(10) { n ->
            val item = if (n < 3) """{"product_id": ${101 + n}}""" else """{"title": "Item $n", "url": "https://shop.example/item$n"}"""
            val body = """{"reg_item": $item}""".toRequestBody("application/json".toMediaType())
            // Each add must succeed, or check fails the test and names the HTTP code. use closes
            // the response.
            client.okHttpClient.newCall(Request.Builder().url(client.buildUrl("api/v2/reg_item")).post(body).build())
                .execute().use { check(it.isSuccessful) { "add item: ${it.code}" } }
        }

        // The refresh is sent from the last state seen. The wait below skips states until the
        // claim button turns on.
        shown.eventSink(Event.PulledToRefresh)
        // cta?.isEnabled == true treats a missing button as not yet qualified instead of failing.
        shown = run.awaitState { !it.isRefreshing && it.listItems.filterIsInstance<Section.Header>().single().cta?.isEnabled == true }
        header = shown.listItems.filterIsInstance<Section.Header>().single()
        // The checkout path is joined straight onto baseUrl, so the expected link assumes baseUrl
        // ends in a slash.
        assertEquals("${server.baseUrl}store-checkout-hbb", header.cta!!.deeplinkUrl)
        steps = shown.listItems.filterIsInstance<Section.Steps>().single()
        // With ten items, three of them from the shop, the second step is done too and the third
        // stays open.
        assertEquals(listOf(true, true, false), steps.steps.map { it.isCompleted })
        assertTrue(shown.listItems.filterIsInstance<Section.FAQ>().single().items.isNotEmpty())
        assertEquals(null, errors.replayCache.firstOrNull())
        run.close()
        // box was built here rather than taken from the component, so the test shuts it down
        // itself.
        box.shutdown()
    }
}
