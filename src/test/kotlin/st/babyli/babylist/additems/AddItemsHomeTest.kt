/*
 * Runs the add-items home presenter directly, without a screen, against the local API server and
 * the app's real preferences. PresenterRun drives present() and keeps the latest state, and
 * awaitState waits on conditions over it. The test waits for the stores, checks their names and
 * order, then sends the dismiss event and checks both the new state and the stored
 * "has_dismissed_share_tutorial" flag, the same key AddItemsHomeScreenTest sets to hide the tile.
 */
package st.babyli.babylist.additems

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.App
import st.babyli.babylist.api.model.BrandsPlacement
import st.babyli.babylist.feature.additemshome.AddItemsHomePresenter
import st.babyli.babylist.feature.additemshome.AddItemsHomeScreen
import st.babyli.babylist.model.StoreOrBrand
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.BrandTilesPresenter
import unnamed.ClearedDownstreamState
import unnamed.DeeplinkNavigator

/**
 * Add-items home: the stores come from the server, and the share tutorial's tile shows
 * until the user dismisses it, which the app remembers.
 */
@RunWith(RobolectricTestRunner::class)
class AddItemsHomeTest {
    /**
     * A single server is shared by the class and stopped after its last test.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * Builds each brand-tiles presenter from the arguments it is given, the shared event tracker
     * and a new ClearedDownstreamState.
     */
    private object BrandTiles : BrandTilesPresenter.Factory {
        override fun create(
            brands: Flow<List<StoreOrBrand.Brand>>,
            trackingEvents: AnalyticsEvents.EventLocation,
            placement: BrandsPlacement,
            onBrandClick: ((StoreOrBrand) -> Unit)?,
        ) = BrandTilesPresenter(brands, trackingEvents, placement, onBrandClick, EventTracker.Provider2.getInstance(), ClearedDownstreamState())
    }

    @Test
    fun storesLoadAndTheShareTileStaysDismissed() = runBlocking {
        val component = App.appComponent
        // The app component's base URL is pointed at the local server before the presenter makes
        // its first request.
        component.baseUrlStore.get().setBaseUrl(server.baseUrl)
        val screen = AddItemsHomeScreen(AnalyticsEvents.EventLocation.ADD_ITEMS, null)
        val presenter = AddItemsHomePresenter(
            RecordingNavigator(screen), screen, component.addItemFromSource.get(), component.userPreferences.get(),
            EventTracker.Provider2.getInstance(), DeeplinkNavigator(RuntimeEnvironment.getApplication()), BrandTiles,
        )
        // present() runs inside the run's block, which stores each state it returns here; the
        // state is read after each wait.
        var state: AddItemsHomeScreen.State? = null
        val run = PresenterRun(this) { state = presenter.present() }

        run.awaitState { state?.stores?.isNotEmpty() == true }
        assertFalse(state!!.isLoading)
        // The names must arrive in exactly this order, not just as the same set.
        assertEquals(listOf("Cradle & Co", "Little Market", "Nest Goods"), state!!.stores.map { it.name })
        assertTrue(state!!.showShareHowToTile)

        // Dismissing goes through the state's eventSink, as a tap on the tile's close would.
        state!!.eventSink(AddItemsHomeScreen.Event.DismissShareTutorial)
        // The state changes only after the presenter handles the event, so the run waits for it
        // before the preference is checked.
        run.awaitState { !state!!.showShareHowToTile }
        assertTrue(component.userPreferences.get().getBoolean("has_dismissed_share_tutorial", false))
        run.close()
    }
}
