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
import st.babyli.babylist.model.AddItemSource

/**
 * The registry's items: the app's one item list (AppComponent.regItemListViewModel, the
 * list the item details, organise and bulk transfer screens share) loads the active registry's
 * items from the API server stand-in, takes each add into the loaded list (counting the app
 * rater's good moments, at most 3) and drops a removed item from the list and the server.
 */
@RunWith(RobolectricTestRunner::class)
class RegItemListTest {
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
    fun loadsAddsAndRemovesTheActiveRegistrysItems() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "rosa.items@example.com")
        val registries = component.registryRepo.get()
        registries.createRegistry("Rosa's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        registries.refreshRegistry().getOrThrow()
        val list = component.regItemListViewModel.get()
        list.loadFirstPage()
        assertEquals(emptyList<Any>(), list.getItems())

        // Catalogue products, added as the app's callers add them (source, page, product, quantity).
        val products = listOf(107 to "Oak Dream Convertible Crib", 109 to "Slow Flow Bottle Set",
            108 to "Night Owl Video Monitor", 106 to "Cozy Wrap Carrier")
        val added = products.map { (productId, _) ->
            list.addItem(AddItemSource.WEB, null, productId, 2, false, null).getOrThrow()
        }
        assertEquals(products.map { it.second }, list.getItems()!!.map { it.title })
        assertEquals(listOf(2, 2, 2, 2), added.map { it.totalQuantity })
        // Four adds, but the app rater counts at most three.
        assertEquals(3, component.userPreferences.get().getInt("app_rater_positive_event_count", 0))

        list.loadFirstPage()
        assertEquals(added.map { it.id }.sorted(), list.getItems()!!.map { it.id }.sorted())
        assertEquals(list.getItems()!!.map { it.id }.sorted(), registries.getRegistry2()!!.items.map { it.id }.sorted())

        val crib = added.first()
        val left = list.loadItemPage(crib.id).getOrThrow()
        assertEquals(listOf("Cozy Wrap Carrier", "Night Owl Video Monitor", "Slow Flow Bottle Set"), left.map { it.title }.sorted())
        registries.refreshRegistry().getOrThrow()
        assertTrue(registries.getRegistry2()!!.items.none { it.id == crib.id })
        list.shutdown()
        registries.shutdown()
        component.authRepository.get().logOut()
    }

    @Test
    fun anAddTheServerRefusesLeavesTheListAndTheRaterCountAlone() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "noor.items@example.com")
        val registries = component.registryRepo.get()
        registries.createRegistry("Noor's List", "", "expecting", "2027-05-01", null, null).getOrThrow()
        registries.refreshRegistry().getOrThrow()
        val list = component.regItemListViewModel.get()
        list.loadFirstPage()

        // No title and no product: the server refuses the item.
        val refused = list.addItem(AddItemSource.WEB, null, 0, 1, false, " ")
        assertTrue(refused.isFailure)
        assertEquals(emptyList<Any>(), list.getItems())
        assertEquals(0, component.userPreferences.get().getInt("app_rater_positive_event_count", 0))
        list.shutdown()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
