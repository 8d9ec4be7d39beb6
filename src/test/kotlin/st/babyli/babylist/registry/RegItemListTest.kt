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
 * Job 6/7 (the registry's items): the app's one item list (AppComponent.regItemListViewModel, the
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

        val titles = listOf("Crib", "Bottle", "Mobile", "Swing")
        val added = titles.map { title ->
            list.addItem(AddItemSource.WEB, "for the nursery", 0, 2, false, title).getOrThrow()
        }
        assertEquals(titles, list.getItems()!!.map { it.title })
        assertEquals(listOf(2, 2, 2, 2), added.map { it.totalQuantity })
        // Four adds, but the app rater counts at most three.
        assertEquals(3, component.userPreferences.get().getInt("app_rater_positive_event_count", 0))

        list.loadFirstPage()
        assertEquals(added.map { it.id }.sorted(), list.getItems()!!.map { it.id }.sorted())
        assertEquals(list.getItems()!!.map { it.id }.sorted(), registries.getRegistry2()!!.items.map { it.id }.sorted())

        val crib = added.first()
        val left = list.loadItemPage(crib.id).getOrThrow()
        assertEquals(listOf("Bottle", "Mobile", "Swing"), left.map { it.title }.sorted())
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
