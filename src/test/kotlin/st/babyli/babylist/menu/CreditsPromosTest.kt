/*
 * Signs up a user against an ApiServer, builds a registry with one group-gift item, reserves a
 * cash contribution toward it and redeems that fund. It then opens MenuActivity with the
 * store-credit destination's intent and checks the two lists of the CreditsFragment. One server
 * serves the whole class, and each test is bracketed by TestSession's Room binding before and its
 * database reset after. The history list is measured and laid out by hand so its rows exist as
 * child views whose text can be collected.
 */
package st.babyli.babylist.menu

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.api.request.GroupGiftRundRedemptionsRequest
import st.babyli.babylist.api.request.UpdateRegistryItemRequest
import st.babyli.babylist.api.request.UpdateReservationRequest
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.CreditsFragment
import unnamed.GiftApi
import unnamed.R
import unnamed.RegItemApi
import unnamed.ReservationApi
import unnamed.StoreCredit
import unnamed.StoreCreditDestination

/**
 * Credits and promos: the store-credit notice's destination opens the credits screen in
 * the menu's activity through the app's Circuit; it loads the user's credit from the API stand-in
 * and lists the active credit and the history's line (a redeemed group-gift fund).
 */
@RunWith(RobolectricTestRunner::class)
class CreditsPromosTest {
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
    fun creditsScreenListsTheUsersCredits() {
        // signUp returns the component whose repositories and API client the rest of the test
        // uses, all aimed at the server's base URL.
        val component = runBlocking { TestSession.signUp(server.baseUrl, "cora.credit@example.com", firstName = "Cora") }
        val registries = component.registryRepo.get()
        runBlocking {
            val registry = registries.createRegistry("Cora's List", "", "expecting", "2027-05-01", null, null).getOrThrow()
            val items = component.apiClient.get().create(RegItemApi::class.java)
            // The two !! require the response to carry the created item and its id; a missing one
            // throws here and fails the test.
            val stroller = items.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = "Stroller", price = "400.00", url = "https://cradle.example/stroller", quantity = 1))
                .getOrThrow().regItem!!.id!!
            // The item is made a group gift before any reservation, and the fund redeemed later is
            // a reservation on this group-gift item.
            items.updateRegItem(stroller, UpdateRegistryItemRequest(UpdateRegistryItemRequest.RegItemData(isGroupGift = true))).getOrThrow()
            // This reservation's cashAmount of 50.0 is what the history assertion later looks for
            // as a row text containing "50".
            val fund = component.apiClient.get().create(ReservationApi::class.java).createReservation(
                UpdateReservationRequest(regItemId = stroller, quantity = 1, cashAmount = 50.0, name = "Grandma June", isPurchased = true, creatorUserId = 0, isSelfPurchase = false),
            ).getOrThrow().reservation!!.id!!
            // The assertions below expect this redemption to yield exactly one active credit and
            // one history line for the user.
            component.apiClient.get().create(GiftApi::class.java).redeemGroupGiftFunds(GroupGiftRundRedemptionsRequest(listOf(fund))).getOrThrow()
        }

        // setup() drives the activity through create, start and resume; the intent from
        // StoreCreditDestination is what routes it to the credits screen.
        val menu = Robolectric.buildActivity(
            MenuActivity::class.java,
            StoreCreditDestination(StoreCredit.Type.USER_CREDIT).createIntent(RuntimeEnvironment.getApplication()),
        ).setup()
        lateinit var view: View
        StandIn.until {
            // The fragment and its view are looked up again on every poll; the wait ends once the
            // history list has an adapter, taken as the sign that loading finished.
            val found = menu.get().supportFragmentManager.fragments.filterIsInstance<CreditsFragment>().firstOrNull()?.view
            found?.let { view = it }
            found?.findViewById<RecyclerView>(R.id.lineItemsList)?.adapter != null
        }
        val active = view.findViewById<RecyclerView>(R.id.activeCreditsList)!!
        val history = view.findViewById<RecyclerView>(R.id.lineItemsList)!!
        // One active credit and one history line match the single redeemed fund, so the empty
        // state must be hidden.
        assertEquals(1, active.adapter!!.itemCount)
        assertEquals(1, history.adapter!!.itemCount)
        assertEquals(View.GONE, view.findViewById<View>(R.id.emptyState)!!.visibility)
        // An exact width of 1080 with an unbounded height lets the RecyclerView lay out every row
        // instead of only those fitting a screen.
        history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        history.layout(0, 0, 1080, history.measuredHeight)
        val lines = texts(history)
        assertTrue(lines.toString(), lines.containsAll(listOf("Group gift", "Stroller")) && lines.any { "50" in it })
        // Teardown order: destroy the activity, let pending work run, then shut down the credit
        // and registry repositories this component created.
        menu.destroy()
        StandIn.idle()
        component.userCreditRepository.get().shutdown()
        registries.shutdown()
    }

    /**
     * Depth-first collection of every TextView's text under view; other leaf views add nothing and
     * an empty group yields an empty list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
