/*
 * Feeds analytics events to KoddiAnalytics and records what it sends through BeaconApi. The
 * recorder keeps a few fields of each beacon and counts down a latch, which the tests await
 * because beacons are sent from coroutines. Events typed viewed or served are expected to become
 * beacons, and other events to send none.
 */
package unnamed

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.slack.circuit.runtime.screen.Screen

@RunWith(RobolectricTestRunner::class)
class KoddiAnalyticsTest {

    /**
     * expected sets the latch count; the list is guarded by its own lock because beacons may be
     * sent from other threads.
     */
    private class Beacons(expected: Int) : BeaconApi {
        val sent = mutableListOf<Map<String, String?>>()
        val done = CountDownLatch(expected)
        override suspend fun sendBeacon(
            action: String, clientName: String, trackingData: String?, rank: String?,
            onsiteOrganicRank: String?, auctionRank: String?, ts: String, beaconIssued: String?, type: String?,
        ) {
            synchronized(sent) {
                sent += mapOf("action" to action, "trackingData" to trackingData, "rank" to rank, "type" to type, "ts" to ts)
            }
            done.countDown()
        }
    }

    @Test
    fun adServerEventsBecomeBeaconsOfTheirKind() {
        val beacons = Beacons(2)
        val koddi = KoddiAnalytics(beacons, EmptyCoroutineContext)
        koddi.logEvent("Ad Viewed", mapOf("ad_server_event_type" to "viewed", "koddi_tracking_data" to "t1", "ad_server_placement_slot" to 3))
        koddi.logEvent("Ad Served", mapOf("ad_server_event_type" to "served", "koddi_tracking_data" to "t2"))
        // Waits up to five seconds for both beacons, so a shortfall fails here rather than on a
        // missing map entry.
        assertTrue(beacons.done.await(5, TimeUnit.SECONDS))

        // Beacons may arrive in any order, so they are matched by their tracking data.
        val byData = beacons.sent.associateBy { it["trackingData"] }
        assertEquals("impression", byData["t1"]!!["action"])
        // The placement slot 3 arrives as the rank string "3".
        assertEquals("3", byData["t1"]!!["rank"])
        assertNull(byData["t1"]!!["type"])
        assertEquals("tracking", byData["t2"]!!["action"])
        assertEquals("loaded_impression", byData["t2"]!!["type"])
        // Whole seconds in UTC, e.g. 2026-12-17T02:10:00Z.
        assertTrue(byData["t2"]!!["ts"]!!.matches(Regex("""\d{4}-\d\d-\d\dT\d\d:\d\d:\d\dZ""")))
    }

    @Test
    fun otherEventsSendNoBeacon() {
        val beacons = Beacons(1)
        val koddi = KoddiAnalytics(beacons, EmptyCoroutineContext)
        // The first event has no ad server type; the second has one that is neither viewed nor
        // served.
        koddi.logEvent("Screen View", mapOf("event_location" to "Home Page"))
        koddi.logEvent("Ad Rendered", mapOf("ad_server_event_type" to "rendered"))
        // With a latch of 1, a false await after 300 ms means no beacon arrived in that time.
        assertFalse(beacons.done.await(300, TimeUnit.MILLISECONDS))
        assertTrue(beacons.sent.isEmpty())
    }
}
