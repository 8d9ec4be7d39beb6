/*
 * Tests the gift-tracker repository and the giver bottom sheet together. Two purchased
 * reservations under one giver are created over HTTP, and the repository loads the unfiltered
 * list. The sheet's presenter is built by hand around the same repository; it shows that giver and
 * marks them thanked. The test then polls the repository's result state until the change appears
 * there. Finally it reloads with each thanked filter to confirm the server stored the change.
 */
package st.babyli.babylist.gifttracker

import androidx.activity.ComponentActivity
import kotlinx.coroutines.delay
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetPresenter
import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetScreen
import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetScreen.State
import st.babyli.babylist.model.registry.gifttracker.GiftGiverFilterCounts
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.utility.EventTracker
import unnamed.ClipboardHelper
import unnamed.DeeplinkNavigator
import unnamed.ErrorData
import unnamed.GiftRegistryApi
import unnamed.GiftTrackerRepository
import unnamed.RegItemApi
import unnamed.StringResolver

/**
 * Gift tracker, givers: the gift tracker lists who bought from the registry; the giver
 * sheet shows a giver with their gifts and marks them thanked on the server, and the list's
 * thanked filter then finds them.
 */
@RunWith(RobolectricTestRunner::class)
class GiftGiverSheetTest {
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
    fun showsAGiverAndMarksThemThanked() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "gita.gifts@example.com")
        val registries = component.registryRepo.get()
        val registry = registries.createRegistry("Gita's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        val client = component.apiClient.get()
        val items = client.create(RegItemApi::class.java)
        // Both items get a purchase under the same giver name and email, so the tracker groups
        // them into one giver with a gift count of 2.
        for (title in listOf("Crib", "Stroller")) {
            val item = items.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = title, imageUrl = "https://cradle.example/$title.png", price = "10.00", url = "https://cradle.example/$title", quantity = 1)).getOrThrow()
            // A guest's purchase, as the registry's web page records it.
            val body = """{"reservation":{"reg_item_id":${item.regItem!!.id},"quantity":1,"is_purchased":true,"name":"Rose","email":"rose@example.com"}}"""
            client.okHttpClient.newCall(Request.Builder().url(client.buildUrl("api/v2/reservation"))
                .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { check(it.isSuccessful) { "reserve: ${it.code}" } }
        }
        // The local registry is refreshed after the items are added, before the repository reads
        // from it.
        registries.refreshRegistry().getOrThrow()
        val repository = GiftTrackerRepository(client.create(GiftRegistryApi::class.java), registries)
        // All-null arguments load the list with no filter; the result is read from resultState
        // right after.
        repository.setFilter(null, null, null)
        // The single() call requires exactly one giver in the loaded list.
        val rose = repository.resultState.value.valueOrNull!!.giftGivers.single()
        assertEquals(2, rose.giftCount)

        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The presenter's dependencies are built directly; the error reporter writes to a
        // replaying flow that this test never reads.
        val presenter = GiftGiverBottomSheetPresenter(
            GiftGiverBottomSheetScreen(rose.id, canNavigateFromGift = true), repository, StringResolver(app),
            DeeplinkNavigator(activity), TestSession.errorReporter(MutableSharedFlow<ErrorData>(replay = 1)),
            ClipboardHelper(app), EventTracker.Provider2.getInstance(),
        )
        val run = PresenterRun(this) { presenter.present() }
        // Waits past loading to the sheet's Success state with the giver and their gifts.
        val shown = run.awaitState { it is State.Success } as State.Success
        assertEquals("Rose", shown.giftGiverName)
        assertEquals(2, shown.gifts.size)
        assertFalse(shown.isThanked)

        // The toggle goes through the event sink; the following wait holds until a Success state
        // reports isThanked as true.
        shown.eventSink(GiftGiverBottomSheetScreen.Event.OnThankedChanged(true))
        assertTrue((run.awaitState { (it as State.Success).isThanked } as State.Success).isThanked)
        run.close()

        // The loaded list's filter counts follow: Rose moves from not thanked to thanked, all stays.
        val deadline = System.currentTimeMillis() + 10_000
        while (!repository.resultState.value.valueOrNull!!.giftGivers.single().isThanked && System.currentTimeMillis() < deadline) delay(50)
        // Counts after the change: all = 1 and thanked = 1, because the single giver moved out of
        // notThanked.
        assertEquals(GiftGiverFilterCounts(all = 1, thanked = 1, notThanked = 0), repository.resultState.value.valueOrNull!!.filterCounts)

        // The server holds the change: the thanked filter now finds Rose, the other one nobody.
        repository.setFilter(null, null, "thanked")
        assertEquals(listOf("Rose"), repository.resultState.value.valueOrNull!!.giftGivers.map { it.name })
        repository.setFilter(null, null, "not_thanked")
        assertTrue(repository.resultState.value.valueOrNull!!.giftGivers.isEmpty())
        registries.shutdown()
    }
}
