package unnamed

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.App

/**
 * The link rules the deep-link navigator rests on: the pages the browser opens are read back by
 * the parser as the same pages, and only the app's own hosts count as its links.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkParserTest {

    init {
        App.appComponent.baseUrlStore.get().setBaseUrl("https://www.registry.example/")
    }

    @Test
    fun aShipmentsPageIsReadBackAsItsTarget() {
        val target = EventPayload.DeeplinkTarget(EventPayload.DeeplinkTarget.DeeplinkEntry.GiftTracker, "42")
        assertEquals(target, DeepLinkParser.parseDeeplinkEntry(target.getUrl()))

        // An unknown entry point falls back to Deeplink; a link off the app's hosts is no target.
        assertEquals(
            EventPayload.DeeplinkTarget(EventPayload.DeeplinkTarget.DeeplinkEntry.Deeplink, null),
            DeepLinkParser.parseDeeplinkEntry("https://www.registry.example/shipments?entry_point=elsewhere"),
        )
        assertNull(DeepLinkParser.parseDeeplinkEntry("https://www.amazon.com/shipments/42"))
    }

    @Test
    fun settingsAndOrderPagesMatchTheirRules() {
        val reservation = EventPayload.Reservation(quantity = 3, registryId = 7)
        assertTrue(DeepLinkParser.isReservationLink(reservation.getUrl()))
        val uri = Uri.parse(reservation.getUrl())
        assertEquals("3", uri.getQueryParameter("quantity"))
        assertEquals("7", uri.getQueryParameter("registry_id"))

        assertTrue(DeepLinkParser.isOrdersPath(EventPayload.Orders.getUrl()))
        assertTrue(DeepLinkParser.matchesPathSegments(EventPayload.Health.getUrl(), true, listOf("health")))
        assertFalse(DeepLinkParser.isReservationLink(EventPayload.Orders.getUrl()))
    }

    @Test
    fun partnerStoresAreKnownHostsButNotTheAppsLinks() {
        val partner = "https://www.target.com/p/crib"
        assertTrue(DeepLinkParser.isKnownHost(Uri.parse(partner)))
        assertFalse(DeepLinkParser.isBabylistUrl(partner))
        assertTrue(DeepLinkParser.isBabylistUrl("https://my.registry.example/jane-doe"))
        assertEquals("jane-doe", DeepLinkParser.extractListId("https://my.registry.example/jane-doe"))
        assertFalse(DeepLinkParser.isBabylistUrl("https://www.example.org/babylist"))
    }

    @Test
    fun productLinksLookalikeHostsAndAStrayPercentSignAreReadRight() {
        // A product link built by the app is a product path; a host that merely ends like the
        // app's own is not the app's; a stray percent sign drops only its own parameter.
        assertTrue(DeepLinkParser.isProductPath(DeepLinkParser.buildProductUrlByIds(5, 9)))
        assertFalse(DeepLinkParser.isBabylistUrl("https://notregistry.example/jane-doe"))
        assertEquals(
            mapOf("page" to "2"),
            DeepLinkParser.parseQueryParameters("https://www.registry.example/store?sale=50%&page=2"),
        )
    }
}
