/*
 * Sets a known advertising id on the app, runs the fetcher under Robolectric, and checks that the
 * fetch leaves the earlier id unchanged.
 */
package st.babyli.babylist.start

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.AdvertisingIdFetcher
import st.babyli.babylist.App

@RunWith(RobolectricTestRunner::class)
class AdvertisingIdTest {
    @Test
    fun withoutPlayServicesTheAdvertisingIdKeepsItsPriorValue() {
        val app = App.instance()
        app.advertisingId = "earlier-id"
        AdvertisingIdFetcher.fetch(app)
        assertEquals("earlier-id", app.advertisingId)
    }
}
