/*
 * Checks the message center inbox repository against a local ApiServer. The session is built by
 * hand from App.appComponent: the base URL is set, an account is created, its auth is saved, and
 * the test waits for LoggedIn. Checking out a cart then produces an order message. The repository
 * exposes inboxFlow as a Boolean unread flag, and the test watches it turn on after refresh and
 * off after a delete. The server is created inside the test and stopped in finally, so it stops
 * even when an assertion fails.
 */
package st.babyli.babylist.messagecenter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.App
import st.babyli.babylist.api.request.BabylistCartItemsRequest
import st.babyli.babylist.api.request.CheckoutRequest
import st.babyli.babylist.api.request.CreateAccountRequest
import st.babyli.babylist.entry.ApiServer
import st.babyli.babylist.model.user.UserAuth
import st.babyli.babylist.utility.EventTracker
import unnamed.AuthRepository
import unnamed.AuthService
import unnamed.BabylistCartApi
import unnamed.BabylistCartService
import unnamed.CheckoutApi
import unnamed.EventOrganizer
import unnamed.MessageCenterApi
import unnamed.MessageCenterInboxRepository
import unnamed.UserSessionApi
import unnamed.getInbox

/**
 * The message center inbox against the API server stand-in: a placed order leaves an unread
 * message (the app bar's badge flag turns on), deleting it takes it off the server and the flag,
 * and a second delete of the same message fails.
 */
@RunWith(RobolectricTestRunner::class)
class MessageCenterInboxTest {

    @After
    fun forgetTracker() {
        // Clears the EventTracker singleton after each test, so a tracker created here is not
        // reused by a later test.
        EventTracker.instance = null
    }

    @Test
    fun anOrderMessageShowsUnreadAndADeleteRemovesIt() = runBlocking {
        val server = ApiServer()
        try {
            val component = App.appComponent
            // Points the app at the local server before any API service is created from the
            // client.
            component.baseUrlStore.get().setBaseUrl(server.baseUrl)
            val client = component.apiClient.get()
            val auth = component.authRepository.get()
            // Account creation returns the session together with the response headers. The headers
            // become the saved credentials on the next line.
            val (session, headers) = UserSessionApi.createAccount(
                client.create(AuthService::class.java),
                CreateAccountRequest(firstName = "Ines", lastName = "B", email = "ines.inbox@example.com", password = "secret12"),
            ).getOrThrow()
            auth.saveAuth(UserAuth(userId = session.user!!.id, email = session.user!!.email).updateAuthCredentials(headers))
            // Waits up to five seconds for the auth state to become LoggedIn. withTimeout throws
            // if it doesn't, which fails the test.
            withTimeout(5_000) { auth.userStateFlow.first { it == AuthRepository.UserAuthState.LoggedIn } }
            // Adds one product to the cart and checks out. The resulting order is what leaves a
            // message in the inbox.
            BabylistCartService(client.create(BabylistCartApi::class.java))
                .addProduct(BabylistCartItemsRequest.create(productId = 101, quantity = 1))
            client.create(CheckoutApi::class.java).postCheckout(CheckoutRequest(checkout = true)).getOrThrow()

            val api = client.create(MessageCenterApi::class.java)
            val repository = MessageCenterInboxRepository(
                api,
                EventOrganizer.current(),
                EventTracker.Provider2.getInstance(),
                Dispatchers.IO,
            )
            // Refresh loads the inbox from the server, and getOrThrow fails the test if the
            // request fails.
            repository.refresh().getOrThrow()
            // Waits for the flag to turn true, meaning an unread message is present.
            withTimeout(5_000) { repository.inboxFlow.first { it } }
            // single also asserts that the order produced exactly one message.
            val message = api.getInbox(null).getOrThrow().messages.single()
            assertTrue(message.title!!.startsWith("Thanks! Order "))
            assertEquals(null, message.readAt)

            repository.deleteMessage(message.id, 0).getOrThrow()
            // The flag turns false once the deleted message is gone from the repository.
            withTimeout(5_000) { repository.inboxFlow.first { !it } }

            // The message is gone on the server too: a second delete fails and changes nothing.
            assertTrue(repository.deleteMessage(message.id, 0).isFailure)
            assertEquals(emptyList<Any>(), api.getInbox(null).getOrThrow().messages)
            // The failed second delete left the flag false.
            assertEquals(false, repository.inboxFlow.value)
        } finally {
            server.stop()
        }
    }
}
