/*
 * Tests the message center presenter end to end against a shared local ApiServer. An order placed
 * through the cart and checkout APIs produces an inbox message. The presenter and its handler
 * factory are wired by hand from the app component, with a DeeplinkNavigator over a bare
 * ComponentActivity so that opened links show up as started activities. Events sent to each
 * UiState drive the flow from unread to read, and from deleted to empty. Each step is confirmed in
 * the UI state and, for the read, on the server.
 */
package st.babyli.babylist.messagecenter

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.runtime.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.R
import st.babyli.babylist.api.request.BabylistCartItemsRequest
import st.babyli.babylist.api.request.CheckoutRequest
import st.babyli.babylist.feature.communicationprefs.CommunicationPreferencesScreen
import st.babyli.babylist.feature.home.HomeScreen
import st.babyli.babylist.feature.messagecenter.MessageCenterHandler
import st.babyli.babylist.feature.messagecenter.MessageCenterPresenter
import st.babyli.babylist.feature.messagecenter.MessageCenterScreen
import st.babyli.babylist.feature.messagecenter.MessageCenterScreen.Event
import st.babyli.babylist.feature.messagecenter.MessageCenterScreen.UiState
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.utility.EventTracker
import unnamed.BabylistCartApi
import unnamed.BabylistCartService
import unnamed.CheckoutApi
import unnamed.DeeplinkNavigator
import unnamed.MessageCenterApi
import unnamed.ResultChannel
import unnamed.getInbox

/**
 * Message center: an order's message shows unread in the inbox; opening it marks it read
 * here and on the server and opens its link; deleting it leaves the empty inbox; back leaves.
 */
@RunWith(RobolectricTestRunner::class)
class MessageCenterTest {
    /**
     * One server serves every test in the class and is stopped after the last one.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * After each test, applies pending snapshot changes and runs queued main-looper tasks, so work
     * started by a composition finishes before the next test.
     */
    @After
    fun idle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anOrderMessageIsReadOpenedAndDeleted() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "mia.messages@example.com")
        val client = component.apiClient.get()
        // Adding one product and checking out leaves an order message in the inbox.
        BabylistCartService(client.create(BabylistCartApi::class.java))
            .addProduct(BabylistCartItemsRequest.create(productId = 101, quantity = 1))
        client.create(CheckoutApi::class.java).postCheckout(CheckoutRequest(checkout = true)).getOrThrow()

        // The activity gives DeeplinkNavigator something to start activities from, and its shadow
        // records those starts for the check below.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val router = DeeplinkNavigator(activity)
        // The stack starts as Home under MessageCenter, so GoBack has a screen to return to.
        val navigator = RecordingNavigator(HomeScreen).apply { goTo(MessageCenterScreen()) }
        // Built as the activity component builds them (MessageCenterProvider, MessageCenterHandlerFactoryImpl).
        val handlers = object : MessageCenterHandler.Factory {
            override fun create(navigator: Navigator, scope: CoroutineScope, preferencesLauncher: ResultChannel<CommunicationPreferencesScreen.Result>) =
                MessageCenterHandler(navigator, scope, preferencesLauncher, component.messageCenterInbox.get(), component.userPreferences.get(),
                    EventTracker.Provider2.getInstance(), TestSession.errorReporter(MutableSharedFlow()), component.stringResolver(), router)
        }
        val presenter = MessageCenterPresenter(navigator, component.messageCenterInbox.get(), handlers,
            component.userPreferences.get(), component.stringResolver(), router)
        val run = PresenterRun(this) { presenter.present() }

        // Waits for the first non-empty inbox and casts to it.
        val inbox = run.awaitState { it is UiState.NonEmpty } as UiState.NonEmpty
        val message = inbox.messages.single()
        assertFalse(message.isRead)
        assertNotNull(message.deeplinkUrl)

        inbox.eventSink(Event.MessageClicked(message.id, message.deeplinkUrl, false, 0, inbox.inboxId))
        // The message reads as read in the UI state before the server has necessarily recorded it.
        run.awaitState { (it as? UiState.NonEmpty)?.messages?.single()?.isRead == true }
        // A started activity shows that the message's deeplink was opened.
        assertNotNull(shadowOf(activity).nextStartedActivity)
        val api = client.create(MessageCenterApi::class.java)
        // The predicate ignores the state and asks the server through a nested runBlocking, so it
        // passes once the server has set a read time.
        run.awaitState { runBlocking { api.getInbox(null).getOrThrow().messages.single().readAt != null } }

        inbox.eventSink(Event.MessageDeleted(message.id, inbox.inboxId))
        // Deleting the only message turns the state into Empty, which carries the empty-inbox
        // subtitle and an event that opens the shop.
        val empty = run.awaitState { it is UiState.Empty } as UiState.Empty
        assertEquals(R.string.message_center_empty_subtitle, empty.subtitleResId)
        assertEquals(Event.OpenBabylistShop, empty.onClickCtaEvent)

        empty.eventSink(Event.GoBack)
        // GoBack popped MessageCenter, leaving only Home on the stack.
        assertEquals(listOf(HomeScreen), navigator.stack.toList())
        run.close()
    }
}
