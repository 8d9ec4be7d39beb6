package st.babyli.babylist.shop

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.App
import st.babyli.babylist.api.model.BrandsPlacement
import st.babyli.babylist.model.StoreOrBrand
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsClient
import unnamed.AnalyticsEvents
import unnamed.BrandTileTracking
import unnamed.BrandTilesEvent
import unnamed.BrandTilesPresenter
import unnamed.ClearedDownstreamState

/**
 * Home, brand tiles: the tiles are laid out four per row, and a tapped tile is reported
 * with its place in the grid before the brand reaches the screen's click callback.
 */
@RunWith(RobolectricTestRunner::class)
class BrandTilesTest {

    private class Recorder : AnalyticsClient {
        val events = mutableListOf<Pair<String, Map<String, Any?>>>()
        override fun logEvent(event: String, properties: Map<String, Any?>) {
            events += event to properties
        }
        override fun setUserProperties(userId: String, userProperties: Map<String, Any?>) {}
        override fun identify(userId: String) {}
        override fun unidentify() {}
    }

    /** The app keeps one tracker for the process; each test's application needs its own. */
    @Before
    @After
    fun forgetTracker() { EventTracker.instance = null }

    @Test
    fun aTappedTileIsReportedWithItsGridPlaceAndReachesTheCaller() = runBlocking {
        val recorder = Recorder()
        App.instance().avo.addDestination(recorder)
        val brands = (1..5).map { StoreOrBrand.Brand(name = "Brand $it", url = "https://brands.example/$it", brandId = it) }
        val clicked = mutableListOf<StoreOrBrand>()
        val presenter = BrandTilesPresenter(
            flowOf(brands), AnalyticsEvents.EventLocation.HOME_PAGE, BrandsPlacement.DayZero, { clicked += it },
            EventTracker.Provider2.getInstance(), ClearedDownstreamState(),
        )
        val run = PresenterRun(this) { presenter.present() }
        val state = run.awaitState { it.brands.size == 5 }
        // The fifth tile opens the second row.
        assertEquals(BrandTileTracking(5, 2, 1, 4), state.brands[4].brandTileTracking)

        state.eventSink(BrandTilesEvent.BrandClicked(brands[4], 4))

        assertEquals(listOf<StoreOrBrand>(brands[4]), clicked)
        val props = recorder.events.single { it.first == "Brand Tile Clicked" }.second
        assertEquals("Brand 5", props["name"])
        assertEquals(2, props["placementRow"])
        assertEquals(1, props["placementSlotInRow"])
        run.close()
    }
}
