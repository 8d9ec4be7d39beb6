/*
 * Runs the gift-details screen end to end against a local API server. A registry, an item and a
 * purchased reservation are created over HTTP, and the reservation's token is read back from the
 * gift-givers listing. The presenter and Ui come from the app's own Circuit, so the real wiring is
 * used. Deletion follows the presenter's effect flow: the delete event emits an overlay effect,
 * and the screen's effect collector shows it on a test OverlayHost that confirms at once. The
 * recording navigator then holds the screen's result. A second test checks that an unknown token
 * ends in the Error state and pushes an error to the shared error flow.
 */
package st.babyli.babylist.gifttracker

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationOverlay
import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsEffectCollector
import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsScreen
import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsScreen.State
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents
import unnamed.ErrorData
import unnamed.GiftRegistryApi
import unnamed.RegItemApi

/**
 * Gift tracker, gift details: a gift bought on the API server stand-in opens in its
 * details from the app's Circuit, and removing it (confirmed on the sheet) deletes the reservation
 * on the stand-in and closes the screen with the sheet's message; an unknown gift reports its error.
 */
@RunWith(RobolectricTestRunner::class)
class GiftDetailsTest {
    companion object {
        /**
         * One server serves every test in the class; each test signs up its own account, so their
         * data stays apart.
         */
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // Pending snapshot changes and queued main-looper work from composed UI are flushed first,
        // so none of it runs after the database is forgotten.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    /** Draws [state] with the Ui the app's Circuit gives [screen] and finds [text] on it. */
    @Suppress("UNCHECKED_CAST")
    private fun shows(screen: GiftDetailsScreen, state: State, overlays: OverlayHost, text: String): SemanticsNode? {
        // A fresh activity for each call; setup() brings it to the resumed state so setContent can
        // attach a composition.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The cast is unchecked: Circuit hands back a Ui for any state type, and this screen's Ui
        // is expected to take State.
        val ui = App.appComponent.circuit(activity, MutableSharedFlow()).ui(screen) as com.slack.circuit.runtime.ui.Ui<State>
        // The given OverlayHost is provided to the composition, so any overlay the Ui shows goes
        // to it instead of a real sheet.
        activity.setContent { CompositionLocalProvider(LocalOverlayHost provides overlays) { ui.Content(state, Modifier) } }
        shadowOf(Looper.getMainLooper()).idle()
        // The content frame's first child is the Compose host view, and that view's first child is
        // the root that exposes the semantics tree.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // Depth-first: a node matches when one of its text values equals text exactly; otherwise
        // the first match among its children is returned, or null when none matches.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { text in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
                ?: node.children.firstNotNullOfOrNull { find(it) }
        return find(root.semanticsOwner.rootSemanticsNode)
    }

    @Suppress("UNCHECKED_CAST")
    private fun details(token: String, errors: MutableSharedFlow<ErrorData>, navigator: RecordingNavigator): Presenter<State> {
        // Circuit is built with the caller's error flow, so errors the presenter reports can be
        // collected by the test.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val screen = GiftDetailsScreen(AnalyticsEvents.EventLocation.GIFT_TRACKER, token)
        // The presenter navigates through the recording navigator, whose results list captures
        // what the screen hands back.
        return App.appComponent.circuit(activity, errors).presenter(screen, navigator) as Presenter<State>
    }

    @Test
    fun aReceivedGiftOpensAndRemovingItDeletesItOnTheServer() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "gina.details@example.com")
        val registry = component.registryRepo.get().createRegistry("Gina's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        val client = component.apiClient.get()
        val item = client.create(RegItemApi::class.java).addRegItem(registry.id, AddRegItemRequest.RegItemData(title = "Crib",
            imageUrl = "https://cradle.example/crib.png", price = "10.00", url = "https://cradle.example/crib", quantity = 1)).getOrThrow()
        // The reservation JSON is posted by hand with the session's client. It is marked
        // purchased, with a quantity of one and a giver name, which the details screen is expected
        // to show as the giver.
        val body = """{"reservation":{"reg_item_id":${item.regItem!!.id},"quantity":1,"is_purchased":true,"name":"Rose","email":"rose@example.com"}}"""
        client.okHttpClient.newCall(Request.Builder().url(client.buildUrl("api/v2/reservation"))
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { check(it.isSuccessful) }
        val gifts = client.create(GiftRegistryApi::class.java)
        // The single() calls at both levels require exactly one giver with exactly one
        // reservation; that reservation's token identifies the gift for the details screen.
        val token = gifts.getGiftGivers(registry.id, null, null, null, null, null).getOrThrow().giftGivers!!.single().reservations!!.single().token!!

        // The navigator starts on the same details screen that is being presented.
        val navigator = RecordingNavigator(GiftDetailsScreen(AnalyticsEvents.EventLocation.GIFT_TRACKER, token))
        val presenter = details(token, MutableSharedFlow(replay = 1), navigator)
        val run = PresenterRun(this) { presenter.present() }
        // Waits past any loading state until the gift's content has arrived from the server.
        val gift = run.awaitState { it is State.GiftContent } as State.GiftContent
        assertEquals("Crib", gift.giftDetails.title)
        assertEquals("Rose", gift.giftDetails.giver)

        // Remove: the confirmation sheet (a purchased gift from another store: the standard kind) is
        // confirmed with its message, as the screen's effect collector hands it on.
        gift.onEvent(GiftDetailsScreen.Event.OnClickDeleteGift)
        // The 10-second cap makes a missing effect fail the test instead of hanging it.
        val effect = withTimeout(10_000) { gift.effects.first() }
        assertTrue(effect is GiftDetailsScreen.Overlay.ShowDeleteGiftConfirmation)
        // Takes the place of the sheet: show answers any overlay with a confirmed Delete, as if
        // the user had confirmed, and reports no current overlay.
        val confirmed = object : OverlayHost {
            override val currentOverlayData: OverlayHostData<Any>? = null

            @Suppress("UNCHECKED_CAST")
            override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result =
                DeleteGiftConfirmationOverlay.Result.Delete("Gift removed") as Result
        }
        // Feeding the effect to the screen's own collector runs the deletion and the close the way
        // the app does once the sheet answers.
        GiftDetailsEffectCollector(confirmed, gift).emit(effect)
        // The predicate ignores the state itself and only waits until the navigator has recorded a
        // result.
        run.awaitState { navigator.results.isNotEmpty() }
        run.close()

        // The sheet's message comes back wrapped as the screen's result.
        assertEquals(listOf(GiftDetailsScreen.Message2("Gift removed")), navigator.results)
        // On the server, the reservation can no longer be fetched by its token, and the registry
        // has no givers left.
        assertTrue(gifts.getReservation(token).isFailure)
        assertTrue(gifts.getGiftGivers(registry.id, null, null, null, null, null).getOrThrow().giftGivers!!.isEmpty())
        // The details screen as the app's Circuit draws it (after the removal, so its effect collector takes no sheet from the test).
        assertNotNull(shows(GiftDetailsScreen(AnalyticsEvents.EventLocation.GIFT_TRACKER, token), gift, confirmed, "Crib"))
    }

    @Test
    fun anUnknownGiftShowsTheErrorAndStaysOpen() = runBlocking {
        TestSession.signUp(server.baseUrl, "gina.unknown@example.com")
        // With replay = 1 the error is kept even if it is emitted before first() below starts
        // collecting.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val navigator = RecordingNavigator(GiftDetailsScreen(AnalyticsEvents.EventLocation.GIFT_TRACKER, "no-such-gift"))
        val presenter = details("no-such-gift", errors, navigator)
        val run = PresenterRun(this) { presenter.present() }
        // The token matches nothing on the server, so loading ends in Error.
        run.awaitState { it is State.Error }
        val error = withTimeout(10_000) { errors.first() }
        run.close()
        // The error carries a message, and the screen stays open: nothing was recorded on the
        // navigator.
        assertTrue(error.message.isNotBlank())
        assertTrue(navigator.results.isEmpty())
    }
}
