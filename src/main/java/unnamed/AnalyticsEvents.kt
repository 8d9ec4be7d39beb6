package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's analytics plan: the value sets of the event properties (locations, event types, list
 * types...) and the records that events carry. Each value is sent as its constant's name read back
 * the way the plan writes it: words capitalised, "MINUS" read as "-" (CART is "Cart",
 * LOG_IN_MINUS_LOG_IN_SCREEN is "Log In - Log In Screen").
 */
class AnalyticsEvents(destinations: List<AnalyticsClient> = emptyList()) {

    enum class AdEventType {
        CLICKED;

        val value: String get() = planValue(name)
    }

    enum class AdPlacement {
        ADD_NEXT_SPONSORED_PRODUCT_RECOMMENDATIONS,
        BRAND_TILE,
        SPONSORED_SEARCH,
        TOP_CATEGORY;

        val value: String get() = planValue(name)
    }

    enum class AddMethod {
        QUICK_ADD;

        val value: String get() = planValue(name)
    }

    enum class AuthMethod {
        EMAIL,
        GOOGLE,
        PHONE;

        val value: String get() = planValue(name)
    }

    enum class CartStore {
        BABYLIST_STORE;

        val value: String get() = planValue(name)
    }

    enum class CartType {
        STORE;

        val value: String get() = planValue(name)
    }

    enum class ConnectType {
        LINK;

        val value: String get() = planValue(name)
    }

    enum class DeviceType {
        MOBILE,
        TABLET;

        val value: String get() = planValue(name)
    }

    enum class Event {
        ERROR_MINUS_GENERIC,
        ERROR_MINUS_INVALID_OTP_CODE,
        ERROR_MINUS_TOO_MANY_ATTEMPTS,
        ONBOARDING_MINUS_STILL_TRYING_AFFIRMATION,
        SUCCESSFUL_MINUS_OTP;

        val value: String get() = planValue(name)
    }

    enum class EventLocation {
        ACCOUNT_CREATION_FORM,
        ADD_GUEST,
        ADD_ITEMS,
        ADD_ITEM_MINUS_SHARE_EXTENSION,
        ALL_LISTS,
        APPEARANCE_SETTINGS,
        BABY_REGISTRY,
        BIRTHDAY,
        BOTTOM_NAV_BAR,
        BUYING_OPTIONS_MODAL,
        CART,
        CART_DETAILS_PAGE,
        CHECKLIST,
        CHECKLIST_CATEGORY,
        COPY_REG_ITEM_MINUS_CATEGORY_LIST,
        DEEP_LINK,
        DEVICE_MINUS_PUSH_NOTIFICATION_OPTMINUSIN_MODAL,
        EVENT_DETAIL,
        EVENT_LIST,
        FEED,
        FEED_REGISTRY_SUMMARY_TILE,
        FOR_YOU,
        GIFT_TRACKER,
        GUIDE,
        GUIDES,
        HELLO_BABY_BOX_REQUIREMENTS,
        HOME_PAGE,
        HOSTED_EVENTS_LIST,
        INVITE_GUESTS,
        INVITE_PREVIEW,
        LEFT_NAV_MENU,
        LOG_IN_MINUS_DEEP_LINK,
        LOG_IN_MINUS_LOG_IN_SCREEN,
        LOG_IN_MINUS_NO_ACCOUNT,
        LOG_IN_MINUS_OTP_SCREEN,
        LOG_IN_MINUS_SUBMIT_EMAIL_PASSWORD,
        LOG_IN_MINUS_TRY_GOOGLE,
        LOG_IN_MINUS_VERIFY_EMAIL_PASSWORD,
        MANAGE_SHOWERS,
        MENU,
        MESSAGE_CENTER_INBOX,
        NEXT_ADD_RECOMMENDER,
        NONE,
        ONBOARDING,
        ONBOARDING_MINUS_ADOPTION_AGE,
        ONBOARDING_MINUS_ARRIVAL_DATE,
        ONBOARDING_MINUS_FIRST_TIME_PARENT,
        ONBOARDING_MINUS_MILESTONE,
        ONBOARDING_MINUS_ROAD_AHEAD,
        ONBOARDING_MINUS_SENTIMENT,
        PDP,
        PLP,
        PRODUCT_TRANSITION_REPLACEMENT_MODAL,
        PUSH_NOTIFICATION_OPTMINUSIN_MODAL,
        REGISTRY,
        REGISTRY_DETAILS_SCREEN,
        REGISTRY_MINUS_BUYING_OPTIONS_ITEM_CARD,
        REGISTRY_MINUS_BUYING_OPTIONS_MODAL,
        REGISTRY_MINUS_ORGANIZE_ITEM_SCREEN,
        REG_ITEM_EDIT_SCREEN,
        RELATED_ASSORTMENTS,
        RELATED_ASSORTMENTS_LIST,
        REONBOARDING_MINUS_COMMUNICATION_PREFERENCES,
        REONBOARDING_MINUS_SHIPPING_ADDRESS,
        REPLACE_REG_ITEMS,
        REVIEW_AND_SEND,
        REVIEW_LISTINGS_PAGE,
        SEE_ALL,
        SETTINGS,
        SETTINGS_MINUS_ACCOUNT,
        SETTINGS_MINUS_COMMUNICATION_PREFERENCES,
        SETTINGS_MINUS_SHIPPING_ADDRESS,
        SETTINGS_MINUS_SHIPPING_CONSOLIDATION,
        SHARE_EVENT,
        SHOP,
        SHOP_REGISTRY,
        SIGN_UP_MINUS_EXISTING_ACCOUNT,
        SIGN_UP_MINUS_NAME_CONFIRMATION,
        SIGN_UP_MINUS_START,
        STORE,
        STORE_MINUS_SEARCH,
        STORE_MINUS_SEARCH_RESULTS_PAGE,
        STORE_MINUS_SEARCH_SUGGESTIONS,
        TRANSFER_LINK_INTRO,
        TRANSFER_LINK_SCREEN,
        UNIFIED_SEARCH;

        val value: String get() = planValue(name)
    }

    enum class EventType {
        CLICK,
        CLICK_MINUS_VIEW_MINUS_SSO_MINUS_FAQ,
        ERROR_MINUS_GENERIC,
        ERROR_MINUS_INVALID_CREDENTIALS,
        ERROR_MINUS_RECAPTCHA_VALIDATION_FAILED,
        ITEM_QUANTITY_UPDATED,
        ITEM_REMOVED,
        MARK_AS_PURCHASED,
        MARK_RESERVATION_COMPLETE,
        MODAL,
        PAGE_VIEWED,
        PRODUCT_CLICK,
        QUICK_ADD,
        RELATED_ASSORTMENTS_VIEWED,
        REPLACE,
        SCREEN_VIEW,
        SHOP,
        SUCCESSFUL,
        SWIPED,
        UNIFIED;

        val value: String get() = planValue(name)
    }

    enum class FeaturedDealType {
        CATEGORY;

        val value: String get() = planValue(name)
    }

    enum class HostedEventType {
        BABY_SHOWER,
        BABY_SHOWER_SAVE_THE_DATE;

        val value: String get() = planValue(name)
    }

    enum class InteractionTarget {
        PLP_FEATURED_CATEGORY_TILE,
        PLP_PROMOTIONAL_BANNER,
        REG_DISCOUNT_ADD_ARRIVAL_DATE_LINK,
        REG_DISCOUNT_BANNER_LEARN_MORE_LINK,
        REG_DISCOUNT_BROWSE_SHOP_LINK,
        RELATED_ASSORTMENTS,
        STORE_PROMOTIONAL_BANNER;

        val value: String get() = planValue(name)
    }

    enum class ItemType {
        PRODUCT;

        val value: String get() = planValue(name)
    }

    enum class LibraryInfo {
        ANDROID;

        val value: String get() = planValue(name)
    }

    enum class ListType {
        BABY_REGISTRY,
        BIRTHDAY,
        HOLIDAY;

        val value: String get() = planValue(name)
    }

    enum class MergeType {
        LINK,
        TRANSFER;

        val value: String get() = planValue(name)
    }

    enum class OfferAvailability {
        DISCONTINUED,
        IN_STOCK,
        OUT_OF_STOCK;

        val value: String get() = planValue(name)
    }

    enum class ProductTransition {
        DISCONTINUED,
        LOW_STOCK,
        NEWER_VERSION;

        val value: String get() = planValue(name)
    }

    enum class ProductType {
        GIFT_CARD,
        PRODUCT;

        val value: String get() = planValue(name)
    }

    enum class RsvpStatus {
        MAYBE,
        NO,
        NONE,
        YES;

        val value: String get() = planValue(name)
    }

    enum class SaleType {
        CLEARANCE,
        EVERYDAY_SELLING_PRICE,
        PRICE_SALE,
        PROMO_CODE_SALE;

        val value: String get() = planValue(name)
    }

    enum class SearchType {
        GUIDES,
        UNIFIED;

        val value: String get() = planValue(name)
    }

    /** The environment events are sent from; destinations may act on it. */
    enum class Environment {
        PROD;

        val value: String get() = planValue(name)
    }

    data class PromotionalOffer(val offerName: String, val offerCode: String?)

    data class EligibleOffer(val offerName: String, val offerCode: String?)

    data class OfferItem(
        val offerId: Int,
        val price: Double,
        val availability: OfferAvailability,
        val offerType: String?,
        val storeName: String?,
    )

    /** Every destination receives every event. */
    private val destinations = CopyOnWriteArrayList(destinations)

    fun addDestination(destination: AnalyticsClient) {
        destinations += destination
    }

    /**
     * A screen viewed at [eventLocation], with the registry properties the trackers read: the
     * registry owner's id, the registry id, its list type and whether the user owns it.
     */
    fun trackScreenView(
        registryOwnerId: Int,
        registryId: Int,
        eventLocation: EventLocation,
        listType: ListType,
        isRegistryOwner: Boolean,
    ) {
        logEvent(
            EventType.SCREEN_VIEW.value,
            mapOf(
                "event_location" to eventLocation.value,
                "is_registry_owner" to isRegistryOwner,
                "registry_owner_id" to registryOwnerId,
                "registry_id" to registryId,
                "list_type" to listType.value,
            ),
        )
    }

    private fun logEvent(event: String, properties: Map<String, Any?>) {
        for (destination in destinations) {
            destination.logEvent(event, properties)
        }
    }

    companion object {
        /** Reads a constant's name back as the plan writes it. */
        @JvmStatic
        fun planValue(name: String): String =
            name.split('_').joinToString(" ") { word ->
                if (word == "MINUS") "-"
                else word.split("MINUS").joinToString("-") { it.lowercase().replaceFirstChar(Char::uppercaseChar) }
            }
    }
}
