package unnamed

import st.babyli.babylist.R

/**
 * A page of the app's web site that the standard browser shows (BrowserDestination.Standard): its
 * url, its title, and how the browser treats it. Pages of the app's own site are shown with the
 * signed-in user's session, links kept inside the browser, no toolbar actions and a fixed title.
 */
sealed interface EventPayload {

    fun getUrl(): String

    /** The page's title, or null to show the page's own. */
    fun titleRes(): Int? = null

    /** Every link followed inside the browser (StandardBrowserScreen.openAllLinksWithinBrowser). */
    fun withUserInfo(): Boolean = true

    fun hasToolbarActions(): Boolean = false

    fun lockTitle(): Boolean = true

    /** The page needs the user's session (StandardBrowserScreen.needsAuth). */
    fun needsDynamicUserAgent(): Boolean = true

    /** A page whose title is given as text rather than as a resource. */
    interface WithTitle {
        val title: String?
    }

    /** A link in a scheme other than http(s). */
    data class Other(private val url: String) : EventPayload {
        override fun getUrl(): String = url
    }

    /** A product page on the checkout host. */
    data class Product(private val url: String) : EventPayload {
        override fun getUrl(): String = url
    }

    /** The site's home page, opened with the settings above. */
    data object Default : EventPayload {
        override fun getUrl(): String = DeepLinkParser.baseUrl
    }

    data object Health : EventPayload {
        override fun getUrl(): String = DeepLinkParser.baseUrl + "health"
    }

    /** The gift cards and promo codes settings page, titled [settingsGiftCard]. */
    data class Settings(val settingsGiftCard: Int) : EventPayload {
        override fun getUrl(): String = "${DeepLinkParser.baseUrl}settings/gift-cards-and-promos"

        override fun titleRes(): Int = settingsGiftCard
    }

    /** The money page, opened from the menu's money row. */
    data object Money : EventPayload {
        override fun getUrl(): String = DeepLinkParser.baseUrl + "money"
    }

    data object Orders : EventPayload {
        override fun getUrl(): String = DeepLinkParser.baseUrl + "settings/your-orders"
    }

    data class StoreCheckout(private val url: String) : EventPayload {
        override fun getUrl(): String = url
    }

    data object Collaborators : EventPayload {
        override fun getUrl(): String = DeepLinkParser.baseUrl + "settings/collaborators"
    }

    /** The insert cards order page for [quantity] cards for the registry [registryId]. */
    data class Reservation(val quantity: Int, val registryId: Int) : EventPayload {
        override fun getUrl(): String =
            DeepLinkParser.baseUrl + "store/checkout/insert_cards?quantity=$quantity&registry_id=$registryId"

        override fun titleRes(): Int = R.string.insert_cards_web_ordering_title
    }

    /** A page given by its address, with its title as text (a shop category's guide). */
    data class WebPage(private val url: String, override val title: String?) : EventPayload, WithTitle {
        override fun getUrl(): String = url
    }

    /** A page the help links open: its address and its title's resource. */
    data class Link(private val url: String, private val titleRes: Int) : EventPayload {
        override fun getUrl(): String = url

        override fun titleRes(): Int = titleRes
    }

    /** Any other page of the app's site. */
    data class Web(private val url: String, private val titleRes: Int?) : EventPayload {
        override fun getUrl(): String = url

        override fun titleRes(): Int? = titleRes
    }

    /**
     * A shipments page: "shipments/<target>?entry_point=<entry>". DeepLinkParser.parseDeeplinkEntry
     * reads a link of this form back into the same target.
     */
    data class DeeplinkTarget(val entry: DeeplinkEntry, val target: String?) : EventPayload {
        override fun getUrl(): String =
            DeepLinkParser.baseUrl + "shipments" + (target?.let { "/$it" } ?: "") + "?entry_point=" + entry.entryPoint

        /** Where the shipments page was opened from; the value is the entry_point parameter. */
        enum class DeeplinkEntry(val entryPoint: String) {
            Deeplink("deeplink"),
            GiftTracker("gift_tracker"),
            AccountMenu("account_menu"),
        }
    }
}
