/*
 * Checks the user credit repository against a live ApiServer. Two items at 400.00 each are added
 * to a new registry, and only the stroller is flagged as a group gift. The loaded credit must then
 * list just that title, with a zero balance. Redeeming funds for the plain crib must return a
 * failed Result.
 */
package st.babyli.babylist.registry

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.api.request.UpdateRegistryItemRequest
import unnamed.RegItemApi

/**
 * Group gifts: the app's credit holder (AppComponent.userCreditRepository) shows the
 * signed-in user's group gifts as the API server stand-in holds them; redeeming the funds of an
 * item that is no group gift fails without posting anything.
 */
@RunWith(RobolectricTestRunner::class)
class GroupGiftCreditTest {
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
    fun groupGiftsShowInTheCreditAndAPlainItemHasNoFundsToRedeem() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "lea.credit@example.com")
        val registries = component.registryRepo.get()
        val registry = registries.createRegistry("Lea's List", "", "expecting", "2027-06-01", null, null).getOrThrow()
        val items = component.apiClient.get().create(RegItemApi::class.java)
        // Adds both items through the API and keeps their ids in the order listed, destructured as
        // stroller then crib.
        val (stroller, crib) = listOf("Stroller", "Crib").map { title ->
            items.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = title, price = "400.00", url = "https://cradle.example/$title", quantity = 1))
                .getOrThrow().regItem!!.id!!
        }
        // Only the first item becomes a group gift; the crib stays plain for the redeem check.
        items.updateRegItem(stroller, UpdateRegistryItemRequest(UpdateRegistryItemRequest.RegItemData(isGroupGift = true))).getOrThrow()

        val credits = component.userCreditRepository.get()
        val credit = credits.load().getOrThrow()
        assertEquals(listOf("Stroller"), credit.groupGifts.map { it.title })
        // The delta is zero: no contribution is made toward either item, so the balance must be
        // exactly 0.0.
        assertEquals(0.0, credit.balance, 0.0)
        // isFailure checks the returned Result; the call is expected not to throw.
        assertTrue(credits.redeemUnredeemedFunds(crib).isFailure)
        credits.shutdown()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
