/*
 * Drives BabylistCartService end to end against a local ApiServer. A fresh account is created
 * through UserSessionApi and its response headers are stored in AuthRepository. The cart API is
 * built only once the repository's state flow reports LoggedIn. The ApiClient takes a lambda
 * reading the repository's current auth and uses auth::saveAuth as its save callback, so the
 * repository is the state shared between sign-up and the cart calls. The cart steps run in a fixed
 * order (empty, add, over-limit add, second product, update, delete), and each one asserts on the
 * cart the service returns.
 */
package st.babyli.babylist.cart

import android.content.Context
import androidx.room.Room
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.api.request.BabylistCartItemsRequest
import st.babyli.babylist.api.request.CreateAccountRequest
import st.babyli.babylist.database.AppDb
import st.babyli.babylist.entry.ApiServer
import st.babyli.babylist.model.user.UserAuth
import unnamed.AuthRepository
import unnamed.AuthService
import unnamed.BabylistCartApi
import unnamed.BabylistCartService
import unnamed.BaseUrlStore
import unnamed.UserAuthStore
import unnamed.UserSessionApi

/**
 * The cart service CartManager calls, against the API server stand-in: adding a product gives the
 * mapped cart (units counted across available items), a second add past the product's purchase
 * limit fails, and a quantity update and a removal come back as the new cart.
 */
@RunWith(RobolectricTestRunner::class)
class CartServiceTest {

    @Test
    fun addUpdateAndRemoveGoThroughTheMappedCart() = runBlocking {
        // The server is stopped in the finally block even when an assertion throws, so a failing
        // run does not leave it serving.
        val server = ApiServer()
        try {
            val context = RuntimeEnvironment.getApplication()
            val settings = BaseUrlStore(context.getSharedPreferences("api", Context.MODE_PRIVATE))
            // Points the store, which the client uses for its base URL, at this server's address.
            settings.setBaseUrl(server.baseUrl)
            val db = Room.databaseBuilder(context, AppDb::class.java, "cart-session.db").build()
            val auth = AuthRepository(UserAuthStore(db.userAuthDao(), Dispatchers.IO), db.userAuthDao(), Dispatchers.IO)
            // Lower-case-with-underscores naming maps camelCase fields such as firstName to
            // snake_case JSON keys such as first_name.
            val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            val client = ApiClient(settings, gson, { auth.currentUserAuth }, auth::saveAuth)
            val (session, headers) = UserSessionApi.createAccount(
                client.create(AuthService::class.java),
                CreateAccountRequest(firstName = "Cara", lastName = "T", email = "cara.cart@example.com", password = "secret12"),
            ).getOrThrow()
            // The session's user must be present; the !! fails the test otherwise. The credentials
            // come from the response headers through updateAuthCredentials.
            auth.saveAuth(UserAuth(userId = session.user!!.id, email = session.user!!.email).updateAuthCredentials(headers))
            // Waits up to five seconds for the saved auth to show as LoggedIn, so the cart calls
            // below cannot run before the repository has the credentials. A timeout throws and
            // fails the test.
            withTimeout(5_000) { auth.userStateFlow.first { it == AuthRepository.UserAuthState.LoggedIn } }

            // Built on the same client, so its calls go through the client that reads the
            // repository's auth.
            val service = BabylistCartService(client.create(BabylistCartApi::class.java))
            // A new account starts with no available units in its cart.
            assertEquals(0, service.getActiveCart().availableItemCount)

            // Product 104 may be bought at most twice.
            val added = service.addProduct(BabylistCartItemsRequest.create(productId = 104, quantity = 2))
            // Keeps the line item for product 104 so that its uuid can address the later update
            // and delete.
            val item = added.findItemInCart(104)!!
            assertEquals(2, added.availableItemCount)

            // runCatching captures the failure instead of aborting the test, so the next line can
            // check its type. With 2 units already in the cart, 1 more would make 3, over the
            // limit of two.
            val overLimit = runCatching { service.addProduct(BabylistCartItemsRequest.create(productId = 104, quantity = 1)) }
            assertTrue("expected ApiException, got ${overLimit.exceptionOrNull()}", overLimit.exceptionOrNull() is ApiException)

            service.addProduct(BabylistCartItemsRequest.create(productId = 101, quantity = 1))
            // Product 104 drops from 2 units to 1. Together with product 101's single unit, the
            // available count is 1 + 1 = 2.
            val updated = service.updateCartItem(item.uuid, BabylistCartItemsRequest.create(quantity = 1))
            assertEquals(2, updated.availableItemCount)

            val afterRemove = service.deleteCartItem(item.uuid)
            // Only product 101 remains once the line item for 104 is deleted.
            assertEquals(listOf(101), afterRemove.cartItems.map { it.productId })
            db.close()
        } finally {
            server.stop()
        }
    }
}
