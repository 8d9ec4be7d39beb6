/*
 * Turns the app's tracking calls into named events with plain-text properties and hands each one
 * to a list of analytics destinations. Every tracking method goes through send, which builds the
 * event name from the method's own name with eventName, converts each property with sentValue
 * (enum constants through planValue, lists item by item) and gives one map to each destination's
 * logEvent. The nested enums are the allowed property values, and each exposes the same text
 * through its value getter. The destination list is shared by every call: addDestination can grow
 * it at any time, and send and reset read it, with reset only clearing each destination's user.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import com.slack.circuit.runtime.screen.Screen

/**
 * The app's analytics plan: the value sets of the event properties (locations, event types, list
 * types...) and the records that events carry. Each value is sent as its constant's name read back
 * the way the plan writes it: words capitalised, "MINUS" read as "-" (CART is "Cart",
 * LOG_IN_MINUS_LOG_IN_SCREEN is "Log In - Log In Screen").
 */
class AnalyticsEvents(destinations: List<AnalyticsClient> = emptyList()) {

    /**
     * Read through planValue, the single constant CLICKED becomes "Clicked", which
     * brandTileClicked carries under adEventType.
     */
    enum class AdEventType {
        CLICKED;

        /**
         * Recomputed by planValue on every read rather than cached; it equals the text sentValue
         * makes from the constant itself, so passing the enum or its value reaches destinations as
         * the same string.
         */
        val value: String get() = planValue(name)
    }

    enum class AdPlacement {
        /**
         * Sent as "Add Next Sponsored Product Recommendations": planValue splits on every
         * underscore and keeps only each word's first letter capitalised.
         */
        ADD_NEXT_SPONSORED_PRODUCT_RECOMMENDATIONS,
        BRAND_TILE,
        SPONSORED_SEARCH,
        TOP_CATEGORY;

        val value: String get() = planValue(name)
    }

    enum class AddMethod {
        QUICK_ADD,
        MANUAL;

        val value: String get() = planValue(name)
    }

    /**
     * EMAIL, GOOGLE and PHONE arrive as "Email", "Google" and "Phone" wherever an authMethod key
     * is sent.
     */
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

    /**
     * STORE reads "Store", the same text as EventLocation.STORE, so the string alone does not show
     * which value set it came from.
     */
    enum class CartType {
        STORE;

        val value: String get() = planValue(name)
    }

    /**
     * ConnectType and MergeType hold the same two constants, and both read "Link" and "Transfer".
     */
    enum class ConnectType {
        LINK,
        TRANSFER;

        val value: String get() = planValue(name)
    }

    enum class DeviceType {
        MOBILE,
        TABLET;

        val value: String get() = planValue(name)
    }

    /**
     * Each constant carries a MINUS word, so ERROR_MINUS_TOO_MANY_ATTEMPTS reads "Error - Too Many
     * Attempts"; EventType repeats several of these names and yields identical text for them.
     */
    enum class Event {
        ERROR_MINUS_GENERIC,
        ERROR_MINUS_INVALID_OTP_CODE,
        ERROR_MINUS_TOO_MANY_ATTEMPTS,
        ONBOARDING_MINUS_STILL_TRYING_AFFIRMATION,
        SUCCESSFUL_MINUS_OTP;

        val value: String get() = planValue(name)
    }

    /**
     * Sent under eventLocation by most events and under source by one itemQuantityUpdated
     * overload; FOR_YOU reads "For You".
     */
    enum class EventLocation {
        ACCOUNT_CREATION_FORM,
        ADD_GUEST,
        ADD_ITEMS,
        /**
         * Reads "Add Item - Share Extension": the standalone MINUS word turns into a dash with a
         * space on each side.
         */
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
        /**
         * Here MINUS also sits inside a word. OPTMINUSIN is split on "MINUS" into OPT and IN,
         * which are joined with a bare dash, so the whole constant reads "Device - Push
         * Notification Opt-In Modal".
         */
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
        /**
         * Reads "None", the same text RsvpStatus.NONE produces.
         */
        NONE,
        ONBOARDING,
        ONBOARDING_MINUS_ADOPTION_AGE,
        ONBOARDING_MINUS_ARRIVAL_DATE,
        ONBOARDING_MINUS_FIRST_TIME_PARENT,
        ONBOARDING_MINUS_MILESTONE,
        ONBOARDING_MINUS_ROAD_AHEAD,
        ONBOARDING_MINUS_SENTIMENT,
        /**
         * PDP and PLP read "Pdp" and "Plp", because planValue lowercases every letter after the
         * first, abbreviations included.
         */
        PDP,
        PLP,
        PRODUCT_TRANSITION_REPLACEMENT_MODAL,
        PUSH_NOTIFICATION_OPTMINUSIN_MODAL,
        REGISTRY,
        REGISTRY_DETAILS_SCREEN,
        REGISTRY_MINUS_BUYING_OPTIONS_ITEM_CARD,
        REGISTRY_MINUS_BUYING_OPTIONS_MODAL,
        REGISTRY_MINUS_ORGANIZE_ITEM_SCREEN,
        /**
         * Reads "Reg Item Edit Screen"; the abbreviation stays as written and only its case
         * changes.
         */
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

    /** A catalog kind a list event may name; no caller names one yet. */
    enum class CatalogType

    /** A product attribute a quick add may carry; callers pass none yet. */
    enum class ProductAttribute

    /** The target kind of a targeted event; no caller names one yet. */
    enum class TargetType

    /**
     * ITEM_QUANTITY_UPDATED reads "Item Quantity Updated", the same text eventName gives the
     * itemQuantityUpdated method's event, though the two are computed separately.
     */
    enum class EventType {
        CLICK,
        /**
         * Reads "Click - View - Sso - Faq": each MINUS word becomes " - " and the acronyms lose
         * their capitals after the first letter.
         */
        CLICK_MINUS_VIEW_MINUS_SSO_MINUS_FAQ,
        ERROR_MINUS_GENERIC,
        ERROR_MINUS_INVALID_CREDENTIALS,
        ERROR_MINUS_INVALID_OTP_CODE,
        ERROR_MINUS_RECAPTCHA_VALIDATION_FAILED,
        ERROR_MINUS_TOO_MANY_ATTEMPTS,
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
        SUCCESSFUL_MINUS_OTP,
        SWIPED,
        UNIFIED;

        val value: String get() = planValue(name)
    }

    enum class FeaturedDealType {
        CATEGORY;

        val value: String get() = planValue(name)
    }

    /**
     * BABY_SHOWER_SAVE_THE_DATE reads "Baby Shower Save The Date".
     */
    enum class HostedEventType {
        BABY_SHOWER,
        BABY_SHOWER_SAVE_THE_DATE;

        val value: String get() = planValue(name)
    }

    /**
     * Sent by one trackItemQuantityUpdated overload under interactionTarget;
     * REG_DISCOUNT_BANNER_LEARN_MORE_LINK reads "Reg Discount Banner Learn More Link".
     */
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

    /**
     * ANDROID reads "Android".
     */
    enum class LibraryInfo {
        ANDROID;

        val value: String get() = planValue(name)
    }

    /**
     * Sent under registryShareType by most events and under listType by
     * trackRegistryCategoryEvent; HOLIDAY reads "Holiday".
     */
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

    /**
     * IN_STOCK reads "In Stock" when sent directly, but an OfferItem's availability is not
     * converted.
     */
    enum class OfferAvailability {
        DISCONTINUED,
        IN_STOCK,
        OUT_OF_STOCK;

        val value: String get() = planValue(name)
    }

    /**
     * NEWER_VERSION reads "Newer Version"; the quantity events send it under productTransition.
     */
    enum class ProductTransition {
        DISCONTINUED,
        LOW_STOCK,
        NEWER_VERSION;

        val value: String get() = planValue(name)
    }

    /**
     * GIFT_CARD reads "Gift Card".
     */
    enum class ProductType {
        GIFT_CARD,
        PRODUCT;

        val value: String get() = planValue(name)
    }

    /**
     * Four answers, each sent as one capitalised word, such as "Maybe".
     */
    enum class RsvpStatus {
        MAYBE,
        NO,
        NONE,
        YES;

        val value: String get() = planValue(name)
    }

    /**
     * PROMO_CODE_SALE reads "Promo Code Sale" and EVERYDAY_SELLING_PRICE reads "Everyday Selling
     * Price".
     */
    enum class SaleType {
        CLEARANCE,
        EVERYDAY_SELLING_PRICE,
        PRICE_SALE,
        PROMO_CODE_SALE;

        val value: String get() = planValue(name)
    }

    /**
     * UNIFIED reads "Unified", the same text as EventType.UNIFIED.
     */
    enum class SearchType {
        GUIDES,
        UNIFIED;

        val value: String get() = planValue(name)
    }

    /** The environment events are sent from; destinations may act on it. */
    enum class Environment {
        /**
         * Reads "Prod".
         */
        PROD;

        val value: String get() = planValue(name)
    }

    /**
     * sentValue leaves data classes untouched, so a PromotionalOffer passed as a property or
     * inside a list reaches destinations as the object itself, not as text.
     */
    data class PromotionalOffer(val offerName: String, val offerCode: String?)

    /**
     * Same fields as PromotionalOffer, but a distinct type, so the generated equals never matches
     * an EligibleOffer against a PromotionalOffer.
     */
    data class EligibleOffer(val offerName: String, val offerCode: String?)

    /**
     * Passed through sentValue unchanged, so its availability stays an OfferAvailability constant
     * instead of turning into text such as "In Stock".
     */
    data class OfferItem(
        val offerId: Int,
        val price: Double,
        val availability: OfferAvailability,
        val offerType: String?,
        val storeName: String?,
    )

    /** Every destination receives every event. */
    private val destinations = CopyOnWriteArrayList(destinations)

    /**
     * Appends even if the destination is already present, so adding one twice makes it receive
     * every event twice. A destination added while send is looping misses that event, because the
     * loop walks a snapshot.
     */
    fun addDestination(destination: AnalyticsClient) {
        destinations += destination
    }

    /** Every destination forgets the signed-in user (on log out). */
    fun reset() {
        // Only calls unidentify: destinations stay registered and no event is sent, so later
        // tracking calls still reach all of them.
        for (destination in destinations) {
            destination.unidentify()
        }
    }

    // The plan's events. Each is sent under its function's name in words (trackScreenView is
    // "Track Screen View") with its parameters, under their own names, as its properties; a value
    // of the plan's value sets is sent as the plan writes it (see planValue).

    fun trackScreenView(
        userId: Int,
        registryId: Int,
        eventLocation: EventLocation,
        registryShareType: ListType,
        featureFlagEnabled: Boolean,
    ) = send(
        "trackScreenView",
        "userId" to userId, "registryId" to registryId, "eventLocation" to eventLocation,
        "registryShareType" to registryShareType, "featureFlagEnabled" to featureFlagEnabled,
    )

    /**
     * Passes no pairs, so destinations get "Onboarding Screen Viewed" with an empty property map.
     */
    fun onboardingScreenViewed() = send("onboardingScreenViewed")

    /**
     * The given eventName travels as a property. The event itself is always named "Track Event",
     * and so are the two overloads below.
     */
    fun trackEvent(eventName: String?) = send("trackEvent", "eventName" to eventName)

    /**
     * Null arguments still appear as keys with null values, so destinations see all seven keys on
     * every call.
     */
    fun trackEvent(
        eventName: String?,
        eventLocation: EventLocation?,
        registryId: Int?,
        registryShareType: ListType?,
        featureFlagEnabled: Boolean?,
        authMethod: AuthMethod?,
        count: Int?,
    ) = send(
        "trackEvent",
        "eventName" to eventName, "eventLocation" to eventLocation, "registryId" to registryId,
        "registryShareType" to registryShareType, "featureFlagEnabled" to featureFlagEnabled,
        "authMethod" to authMethod, "count" to count,
    )

    /**
     * Chosen over the previous overloads by its Int first argument. Destinations can tell the
     * three "Track Event" shapes apart only by which keys are present; tag and label occur only
     * here.
     */
    fun trackEvent(
        userId: Int,
        registryId: Int,
        eventLocation: EventLocation?,
        registryShareType: ListType?,
        tag: String?,
        label: String?,
        featureFlagEnabled: Boolean,
    ) = send(
        "trackEvent",
        "userId" to userId, "registryId" to registryId, "eventLocation" to eventLocation,
        "registryShareType" to registryShareType, "tag" to tag, "label" to label,
        "featureFlagEnabled" to featureFlagEnabled,
    )

    /**
     * Sent as "Track Load State Event"; all three arguments may be null and are still sent as
     * keys.
     */
    fun trackLoadStateEvent(label: String?, eventLocation: EventLocation?, authMethod: AuthMethod?) = send(
        "trackLoadStateEvent", "label" to label, "eventLocation" to eventLocation, "authMethod" to authMethod,
    )

    /**
     * eventLocation is a String here, so sentValue passes it unchanged. Passing
     * EventLocation.CART.value sends "Cart", while CART.name would send "CART".
     */
    fun trackFlaggedEvent(eventLocation: String, firstLabel: String, secondLabel: String, flag: Boolean) = send(
        "trackFlaggedEvent",
        "eventLocation" to eventLocation, "firstLabel" to firstLabel, "secondLabel" to secondLabel, "flag" to flag,
    )

    /**
     * Two keys, either of which may be null, sent as "Track Named Event".
     */
    fun trackNamedEvent(eventLocation: EventLocation?, label: String?) = send(
        "trackNamedEvent", "eventLocation" to eventLocation, "label" to label,
    )

    /** A click that opens a web page: the event and the page's address. */
    fun trackUrlView(eventType: EventType, url: String) = send(
        "trackUrlView", "eventType" to eventType, "url" to url,
    )

    /**
     * Sends only an event and makes no identify or setUserProperties call on the destinations.
     * userId is a String here, while most events take an Int.
     */
    fun trackUserAuthenticated(
        userId: String,
        email: String,
        registryId: Int,
        registryCreatedAt: String,
        dueDate: String,
        isCollaborator: Boolean,
        authMethod: AuthMethod?,
        eventLocation: EventLocation?,
    ) = send(
        "trackUserAuthenticated",
        "userId" to userId, "email" to email, "registryId" to registryId, "registryCreatedAt" to registryCreatedAt,
        "dueDate" to dueDate, "isCollaborator" to isCollaborator, "authMethod" to authMethod,
        "eventLocation" to eventLocation,
    )

    /**
     * All eleven parameters are nullable, and all eleven keys are always sent; deviceType becomes
     * "Mobile" or "Tablet".
     */
    fun trackDeepLinkOpened(
        utmCampaign: String?,
        utmMedium: String?,
        utmSource: String?,
        utmContent: String?,
        utmTerm: String?,
        uri: String?,
        os: String?,
        deviceType: DeviceType?,
        utmCoop: String?,
        utmGroup: String?,
        anonymousId: String?,
    ) = send(
        "trackDeepLinkOpened",
        "utmCampaign" to utmCampaign, "utmMedium" to utmMedium, "utmSource" to utmSource,
        "utmContent" to utmContent, "utmTerm" to utmTerm, "uri" to uri, "os" to os, "deviceType" to deviceType,
        "utmCoop" to utmCoop, "utmGroup" to utmGroup, "anonymousId" to anonymousId,
    )

    /**
     * Uses the same UTM keys as trackDeepLinkOpened, with screenName and audience in place of uri
     * and anonymousId. It is sent as "Log Utm Event" because eventName splits only before capital
     * letters.
     */
    fun logUtmEvent(
        utmCampaign: String?,
        utmMedium: String?,
        utmSource: String?,
        utmContent: String?,
        utmTerm: String?,
        screenName: String?,
        os: String?,
        deviceType: DeviceType?,
        utmCoop: String?,
        utmGroup: String?,
        audience: String?,
    ) = send(
        "logUtmEvent",
        "utmCampaign" to utmCampaign, "utmMedium" to utmMedium, "utmSource" to utmSource,
        "utmContent" to utmContent, "utmTerm" to utmTerm, "screenName" to screenName, "os" to os,
        "deviceType" to deviceType, "utmCoop" to utmCoop, "utmGroup" to utmGroup, "audience" to audience,
    )

    /**
     * Sends an event literally named "Log Event" through each destination's own logEvent method,
     * which receives every other event as well.
     */
    fun logEvent(
        eventLocation: EventLocation?,
        featureFlagEnabled: Boolean?,
        userId: Int?,
        registryId: Int?,
        registryShareType: ListType?,
    ) = send(
        "logEvent",
        "eventLocation" to eventLocation, "featureFlagEnabled" to featureFlagEnabled, "userId" to userId,
        "registryId" to registryId, "registryShareType" to registryShareType,
    )

    /**
     * The second "Log Event" shape, chosen by its EventType second argument; a connectType of LINK
     * arrives as "Link".
     */
    fun logEvent(
        eventLocation: EventLocation?,
        eventType: EventType?,
        isRegistry: Boolean,
        userId: Int,
        registryId: Int,
        registryShareType: ListType?,
        eventName: String?,
        eventLabel: String?,
        connectType: ConnectType?,
    ) = send(
        "logEvent",
        "eventLocation" to eventLocation, "eventType" to eventType, "isRegistry" to isRegistry, "userId" to userId,
        "registryId" to registryId, "registryShareType" to registryShareType, "eventName" to eventName,
        "eventLabel" to eventLabel, "connectType" to connectType,
    )

    /**
     * eventLocationName is a plain String, so it reaches destinations as passed, unlike the
     * EventLocation properties elsewhere.
     */
    fun logItemQuantityUpdated(
        userId: Int?,
        registryId: Int,
        registryShareType: ListType?,
        eventLocationName: String?,
        featureFlagEnabled: Boolean,
    ) = send(
        "logItemQuantityUpdated",
        "userId" to userId, "registryId" to registryId, "registryShareType" to registryShareType,
        "eventLocationName" to eventLocationName, "featureFlagEnabled" to featureFlagEnabled,
    )

    /**
     * sentValue rebuilds a list item by item, so [EventLocation.CART, 3] becomes ["Cart", 3]; a
     * null list stays null rather than becoming empty.
     */
    fun logProductImpressions(products: List<*>?) = send("logProductImpressions", "products" to products)

    /**
     * Told apart from the next overload by its EventLocation? third argument; both are sent as
     * "Log Share Event".
     */
    fun logShareEvent(
        userId: Int?,
        registryId: Int,
        eventLocation: EventLocation?,
        registryShareType: ListType?,
        hasActiveEvents: Boolean,
    ) = send(
        "logShareEvent",
        "userId" to userId, "registryId" to registryId, "eventLocation" to eventLocation,
        "registryShareType" to registryShareType, "hasActiveEvents" to hasActiveEvents,
    )

    fun logShareEvent(featureFlagEnabled: Boolean, userId: Int?, registryId: Int, registryShareType: ListType?) = send(
        "logShareEvent",
        "featureFlagEnabled" to featureFlagEnabled, "userId" to userId, "registryId" to registryId,
        "registryShareType" to registryShareType,
    )

    /**
     * Twenty keys, all present even when null. An adPlacement of BRAND_TILE becomes "Brand Tile"
     * and an adEventType of CLICKED becomes "Clicked", while the position and grid numbers pass
     * through as Ints.
     */
    fun brandTileClicked(
        eventLocation: EventLocation?,
        featureFlagEnabled: Boolean?,
        userId: Int?,
        registryId: Int,
        registryShareType: ListType?,
        auctionId: String?,
        adId: String?,
        adPlacement: AdPlacement?,
        campaignId: String?,
        adPosition: Int?,
        positionInFullList: Int?,
        creativeId: String?,
        adEventType: AdEventType?,
        bidId: String?,
        name: String?,
        sponsored: Boolean,
        placementRow: Int?,
        placementSlotInRow: Int?,
        columnsInGrid: Int?,
        brandId: Int?,
    ) = send(
        "brandTileClicked",
        "eventLocation" to eventLocation, "featureFlagEnabled" to featureFlagEnabled, "userId" to userId,
        "registryId" to registryId, "registryShareType" to registryShareType, "auctionId" to auctionId,
        "adId" to adId, "adPlacement" to adPlacement, "campaignId" to campaignId, "adPosition" to adPosition,
        "positionInFullList" to positionInFullList, "creativeId" to creativeId, "adEventType" to adEventType,
        "bidId" to bidId, "name" to name, "sponsored" to sponsored, "placementRow" to placementRow,
        "placementSlotInRow" to placementSlotInRow, "columnsInGrid" to columnsInGrid, "brandId" to brandId,
    )

    /**
     * registryType is a String and stays as passed, while registryShareType is converted to text.
     */
    fun coreRegistryClicked(
        featureFlagEnabled: Boolean,
        userId: Int?,
        registryId: Int,
        registryShareType: ListType?,
        registryType: String?,
    ) = send(
        "coreRegistryClicked",
        "featureFlagEnabled" to featureFlagEnabled, "userId" to userId, "registryId" to registryId,
        "registryShareType" to registryShareType, "registryType" to registryType,
    )

    /**
     * Every parameter is nullable; a registryShareType of BIRTHDAY arrives as "Birthday".
     */
    fun itemAdded(
        eventLocation: EventLocation?,
        registryShareType: ListType?,
        featureFlagEnabled: Boolean?,
        userId: Int?,
        registryId: Int?,
        name: String?,
    ) = send(
        "itemAdded",
        "eventLocation" to eventLocation, "registryShareType" to registryShareType,
        "featureFlagEnabled" to featureFlagEnabled, "userId" to userId, "registryId" to registryId, "name" to name,
    )

    /**
     * itemIds and items are converted item by item; numbers and strings inside them pass through
     * unchanged.
     */
    fun itemQuantitiesUpdated(
        featureFlagEnabled: Boolean,
        userId: Int?,
        registryId: Int,
        registryShareType: ListType?,
        itemIds: List<*>?,
        items: List<*>?,
    ) = send(
        "itemQuantitiesUpdated",
        "featureFlagEnabled" to featureFlagEnabled, "userId" to userId, "registryId" to registryId,
        "registryShareType" to registryShareType, "itemIds" to itemIds, "items" to items,
    )

    /**
     * The first of five overloads sent as "Item Quantity Updated". Destinations tell them apart
     * only by their keys, such as detail and index here.
     */
    fun itemQuantityUpdated(
        label: String?,
        eventLocation: EventLocation?,
        featureFlagEnabled: Boolean,
        userId: Int?,
        registryId: Int,
        registryShareType: ListType?,
        itemIds: List<*>?,
        amount: Double,
        detail: String?,
        index: Int?,
        productTransition: ProductTransition?,
    ) = send(
        "itemQuantityUpdated",
        "label" to label, "eventLocation" to eventLocation, "featureFlagEnabled" to featureFlagEnabled,
        "userId" to userId, "registryId" to registryId, "registryShareType" to registryShareType,
        "itemIds" to itemIds, "amount" to amount, "detail" to detail, "index" to index,
        "productTransition" to productTransition,
    )

    /**
     * Here source is an EventLocation and gets converted to text. The overload taking
     * productCategory sends a String source unchanged under the same key.
     */
    fun itemQuantityUpdated(
        source: EventLocation?,
        eventLocation: EventLocation?,
        featureFlagEnabled: Boolean,
        userId: Int?,
        registryId: Int,
        registryShareType: ListType?,
        quantity: Int,
        price: Double,
        version: Int,
        amount: Double,
        quantities: List<*>?,
        originalPrice: Double,
        productTransition: ProductTransition?,
    ) = send(
        "itemQuantityUpdated",
        "source" to source, "eventLocation" to eventLocation, "featureFlagEnabled" to featureFlagEnabled,
        "userId" to userId, "registryId" to registryId, "registryShareType" to registryShareType,
        "quantity" to quantity, "price" to price, "version" to version, "amount" to amount,
        "quantities" to quantities, "originalPrice" to originalPrice, "productTransition" to productTransition,
    )

    /**
     * Differs from the previous shape by carrying productId, index and originalAmount where that
     * one carries source, version and originalPrice.
     */
    fun itemQuantityUpdated(
        productId: String?,
        eventLocation: EventLocation?,
        featureFlagEnabled: Boolean,
        userId: Int?,
        registryId: Int,
        registryShareType: ListType?,
        index: Int,
        price: Double,
        quantity: Int,
        amount: Double,
        quantities: List<*>?,
        originalAmount: Double,
        productTransition: ProductTransition?,
    ) = send(
        "itemQuantityUpdated",
        "productId" to productId, "eventLocation" to eventLocation, "featureFlagEnabled" to featureFlagEnabled,
        "userId" to userId, "registryId" to registryId, "registryShareType" to registryShareType,
        "index" to index, "price" to price, "quantity" to quantity, "amount" to amount,
        "quantities" to quantities, "originalAmount" to originalAmount, "productTransition" to productTransition,
    )

    /**
     * The smallest itemQuantityUpdated shape: six keys, with no EventLocation among them.
     */
    fun itemQuantityUpdated(
        userId: Int?,
        registryId: Int,
        registryShareType: ListType?,
        label: String?,
        productId: String?,
        featureFlagEnabled: Boolean,
    ) = send(
        "itemQuantityUpdated",
        "userId" to userId, "registryId" to registryId, "registryShareType" to registryShareType,
        "label" to label, "productId" to productId, "featureFlagEnabled" to featureFlagEnabled,
    )

    /**
     * source is a String here and userId is a non-null Int; an availability of OUT_OF_STOCK
     * becomes "Out Of Stock".
     */
    fun itemQuantityUpdated(
        featureFlagEnabled: Boolean,
        userId: Int,
        registryId: Int,
        registryShareType: ListType?,
        productCategory: Int,
        price: Double,
        label: String?,
        availability: OfferAvailability?,
        eventLocation: EventLocation?,
        sortOrder: Int,
        categoryId: Int?,
        note: String?,
        source: String?,
    ) = send(
        "itemQuantityUpdated",
        "featureFlagEnabled" to featureFlagEnabled, "userId" to userId, "registryId" to registryId,
        "registryShareType" to registryShareType, "productCategory" to productCategory, "price" to price,
        "label" to label, "availability" to availability, "eventLocation" to eventLocation,
        "sortOrder" to sortOrder, "categoryId" to categoryId, "note" to note, "source" to source,
    )

    /**
     * Shares its keys with trackAdView except for adLocation, which trackAdView replaces with
     * placementUnit; the event names are "Track Ad Event" and "Track Ad View".
     */
    fun trackAdEvent(
        eventLocation: EventLocation?,
        featureFlagEnabled: Boolean?,
        userId: Int?,
        registryId: Int?,
        registryShareType: ListType?,
        adId: String?,
        title: String?,
        ctaText: String?,
        adLocation: String?,
    ) = send(
        "trackAdEvent",
        "eventLocation" to eventLocation, "featureFlagEnabled" to featureFlagEnabled, "userId" to userId,
        "registryId" to registryId, "registryShareType" to registryShareType, "adId" to adId, "title" to title,
        "ctaText" to ctaText, "adLocation" to adLocation,
    )

    fun trackAdView(
        eventLocation: EventLocation?,
        featureFlagEnabled: Boolean?,
        userId: Int?,
        registryId: Int?,
        registryShareType: ListType?,
        adId: String?,
        title: String?,
        ctaText: String?,
        placementUnit: String?,
    ) = send(
        "trackAdView",
        "eventLocation" to eventLocation, "featureFlagEnabled" to featureFlagEnabled, "userId" to userId,
        "registryId" to registryId, "registryShareType" to registryShareType, "adId" to adId, "title" to title,
        "ctaText" to ctaText, "placementUnit" to placementUnit,
    )

    /**
     * Sent as "Track Cart Event", with userId and registryId both non-null.
     */
    fun trackCartEvent(
        userId: Int,
        registryId: Int,
        eventLocation: EventLocation?,
        registryShareType: ListType?,
        featureFlagEnabled: Boolean,
    ) = send(
        "trackCartEvent",
        "userId" to userId, "registryId" to registryId, "eventLocation" to eventLocation,
        "registryShareType" to registryShareType, "featureFlagEnabled" to featureFlagEnabled,
    )

    /**
     * Fifteen keys. List properties such as cartTypes are converted item by item, so
     * [CartType.STORE] arrives as ["Store"].
     */
    fun trackCartItemQuantityUpdated(
        eventLocation: EventLocation?,
        quantity: Int,
        featureFlagEnabled: Boolean,
        userId: Int?,
        registryId: Int,
        registryShareType: ListType?,
        price: Double,
        isFsaHsaEligible: Boolean,
        cartTypes: List<*>?,
        unitPrice: Double,
        options: List<*>?,
        productIds: List<*>?,
        optionIds: List<*>?,
        label: String?,
        extras: List<*>?,
    ) = send(
        "trackCartItemQuantityUpdated",
        "eventLocation" to eventLocation, "quantity" to quantity, "featureFlagEnabled" to featureFlagEnabled,
        "userId" to userId, "registryId" to registryId, "registryShareType" to registryShareType,
        "price" to price, "isFsaHsaEligible" to isFsaHsaEligible, "cartTypes" to cartTypes,
        "unitPrice" to unitPrice, "options" to options, "productIds" to productIds, "optionIds" to optionIds,
        "label" to label, "extras" to extras,
    )

    /**
     * Carries no userId key, unlike the neighbouring cart and quantity events.
     */
    fun trackItemQuantityAction(
        eventLocation: EventLocation?,
        registryId: Int,
        registryShareType: ListType?,
        featureFlagEnabled: Boolean,
    ) = send(
        "trackItemQuantityAction",
        "eventLocation" to eventLocation, "registryId" to registryId, "registryShareType" to registryShareType,
        "featureFlagEnabled" to featureFlagEnabled,
    )

    /**
     * The first of eight overloads sent as "Track Item Quantity Updated"; this one carries
     * productName, variantName and sku as given.
     */
    fun trackItemQuantityUpdated(
        productId: String?,
        featureFlagEnabled: Boolean,
        userId: Int,
        registryId: Int,
        registryShareType: ListType?,
        productName: String?,
        variantName: String?,
        sku: String?,
    ) = send(
        "trackItemQuantityUpdated",
        "productId" to productId, "featureFlagEnabled" to featureFlagEnabled, "userId" to userId,
        "registryId" to registryId, "registryShareType" to registryShareType, "productName" to productName,
        "variantName" to variantName, "sku" to sku,
    )

    /**
     * quantity and previousQuantity let a destination see the change, for example 2 then 3;
     * originalPrice may be null.
     */
    fun trackItemQuantityUpdated(
        eventLocation: EventLocation?,
        featureFlagEnabled: Boolean,
        userId: Int?,
        registryId: Int,
        registryShareType: ListType?,
        quantity: Int,
        price: Double,
        previousQuantity: Int,
        originalPrice: Double?,
        productTransition: ProductTransition?,
    ) = send(
        "trackItemQuantityUpdated",
        "eventLocation" to eventLocation, "featureFlagEnabled" to featureFlagEnabled, "userId" to userId,
        "registryId" to registryId, "registryShareType" to registryShareType, "quantity" to quantity,
        "price" to price, "previousQuantity" to previousQuantity, "originalPrice" to originalPrice,
        "productTransition" to productTransition,
    )

    /**
     * experiencedCategory and selectedCategory are plain Strings and are sent unchanged.
     */
    fun trackItemQuantityUpdated(
        userId: Int?,
        registryId: Int,
        registryShareType: ListType?,
        experiencedCategory: String?,
        selectedCategory: String?,
        featureFlagEnabled: Boolean,
    ) = send(
        "trackItemQuantityUpdated",
        "userId" to userId, "registryId" to registryId, "registryShareType" to registryShareType,
        "experiencedCategory" to experiencedCategory, "selectedCategory" to selectedCategory,
        "featureFlagEnabled" to featureFlagEnabled,
    )

    /**
     * Carries weight alongside amount; its other keys match the productId shape of
     * itemQuantityUpdated, minus originalAmount.
     */
    fun trackItemQuantityUpdated(
        productId: String?,
        eventLocation: EventLocation?,
        featureFlagEnabled: Boolean,
        userId: Int?,
        registryId: Int,
        registryShareType: ListType?,
        index: Int,
        price: Double,
        quantity: Int,
        weight: Double,
        quantities: List<*>?,
        amount: Double,
        productTransition: ProductTransition?,
    ) = send(
        "trackItemQuantityUpdated",
        "productId" to productId, "eventLocation" to eventLocation, "featureFlagEnabled" to featureFlagEnabled,
        "userId" to userId, "registryId" to registryId, "registryShareType" to registryShareType,
        "index" to index, "price" to price, "quantity" to quantity, "weight" to weight,
        "quantities" to quantities, "amount" to amount, "productTransition" to productTransition,
    )

    /**
     * An interactionTarget of REG_DISCOUNT_ADD_ARRIVAL_DATE_LINK arrives as "Reg Discount Add
     * Arrival Date Link".
     */
    fun trackItemQuantityUpdated(
        productId: String?,
        eventLocation: EventLocation?,
        featureFlagEnabled: Boolean,
        userId: Int?,
        registryId: Int,
        registryShareType: ListType?,
        interactionTarget: InteractionTarget?,
        comment: String?,
    ) = send(
        "trackItemQuantityUpdated",
        "productId" to productId, "eventLocation" to eventLocation, "featureFlagEnabled" to featureFlagEnabled,
        "userId" to userId, "registryId" to registryId, "registryShareType" to registryShareType,
        "interactionTarget" to interactionTarget, "comment" to comment,
    )

    /**
     * items is converted item by item, and userId is non-null here.
     */
    fun trackItemQuantityUpdated(
        eventLocation: EventLocation?,
        featureFlagEnabled: Boolean,
        userId: Int,
        registryId: Int,
        registryShareType: ListType?,
        items: List<*>?,
        price: Double,
        quantity: Int,
    ) = send(
        "trackItemQuantityUpdated",
        "eventLocation" to eventLocation, "featureFlagEnabled" to featureFlagEnabled, "userId" to userId,
        "registryId" to registryId, "registryShareType" to registryShareType, "items" to items,
        "price" to price, "quantity" to quantity,
    )

    /**
     * Chosen when userId is a Long, and the value reaches destinations as a Long rather than an
     * Int.
     */
    fun trackItemQuantityUpdated(
        userId: Long?,
        registryId: Int,
        registryShareType: ListType?,
        productId: String?,
        featureFlagEnabled: Boolean,
    ) = send(
        "trackItemQuantityUpdated",
        "userId" to userId, "registryId" to registryId, "registryShareType" to registryShareType,
        "productId" to productId, "featureFlagEnabled" to featureFlagEnabled,
    )

    /**
     * A list of OfferItem objects under offers reaches destinations as the same objects, because
     * sentValue converts only enum constants and lists.
     */
    fun trackItemQuantityUpdated(
        eventLocation: EventLocation?,
        featureFlagEnabled: Boolean,
        userId: Int,
        registryId: Int,
        registryShareType: ListType?,
        offerIds: List<*>?,
        quantity: Int?,
        offers: List<*>?,
        source: String?,
    ) = send(
        "trackItemQuantityUpdated",
        "eventLocation" to eventLocation, "featureFlagEnabled" to featureFlagEnabled, "userId" to userId,
        "registryId" to registryId, "registryShareType" to registryShareType, "offerIds" to offerIds,
        "quantity" to quantity, "offers" to offers, "source" to source,
    )

    /**
     * firstValue and secondValue are Strings passed through unchanged; all seven keys are always
     * sent.
     */
    fun trackListEvent(
        eventLocation: EventLocation?,
        registryShareType: ListType?,
        featureFlagEnabled: Boolean?,
        userId: Int?,
        registryId: Int?,
        firstValue: String?,
        secondValue: String?,
    ) = send(
        "trackListEvent",
        "eventLocation" to eventLocation, "registryShareType" to registryShareType,
        "featureFlagEnabled" to featureFlagEnabled, "userId" to userId, "registryId" to registryId,
        "firstValue" to firstValue, "secondValue" to secondValue,
    )

    /**
     * Sent as "Track Location", a different name from the two "Track Location Event" overloads.
     */
    fun trackLocation(
        eventLocation: EventLocation?,
        featureFlagEnabled: Boolean,
        userId: Int,
        registryId: Int,
        registryShareType: ListType?,
        label: String?,
        items: List<*>?,
    ) = send(
        "trackLocation",
        "eventLocation" to eventLocation, "featureFlagEnabled" to featureFlagEnabled, "userId" to userId,
        "registryId" to registryId, "registryShareType" to registryShareType, "label" to label, "items" to items,
    )

    /**
     * The first of two "Track Location Event" shapes; registryId is non-null here.
     */
    fun trackLocationEvent(
        eventLocation: EventLocation?,
        featureFlagEnabled: Boolean,
        userId: Int?,
        registryId: Int,
        registryShareType: ListType?,
    ) = send(
        "trackLocationEvent",
        "eventLocation" to eventLocation, "featureFlagEnabled" to featureFlagEnabled, "userId" to userId,
        "registryId" to registryId, "registryShareType" to registryShareType,
    )

    /**
     * loggedIn takes the place of featureFlagEnabled, and registryId may be null here.
     */
    fun trackLocationEvent(
        eventLocation: EventLocation?,
        loggedIn: Boolean,
        registryId: Int?,
        userId: Int,
        registryShareType: ListType?,
        items: List<*>?,
    ) = send(
        "trackLocationEvent",
        "eventLocation" to eventLocation, "loggedIn" to loggedIn, "registryId" to registryId, "userId" to userId,
        "registryShareType" to registryShareType, "items" to items,
    )

    /**
     * Twelve keys. availability converts to text such as "Discontinued", while offerType and store
     * stay as passed.
     */
    fun trackOfferEvent(
        eventLocation: EventLocation?,
        featureFlagEnabled: Boolean,
        userId: Int?,
        registryId: Int,
        registryShareType: ListType?,
        offerId: Int?,
        price: Double,
        offerType: String?,
        availability: OfferAvailability?,
        store: String?,
        quantity: Int,
        offerIds: List<*>?,
    ) = send(
        "trackOfferEvent",
        "eventLocation" to eventLocation, "featureFlagEnabled" to featureFlagEnabled, "userId" to userId,
        "registryId" to registryId, "registryShareType" to registryShareType, "offerId" to offerId,
        "price" to price, "offerType" to offerType, "availability" to availability, "store" to store,
        "quantity" to quantity, "offerIds" to offerIds,
    )

    /**
     * Sent as "Track Pdp Item": each capital starts a new word, so "Pdp" keeps its case.
     */
    fun trackPdpItem(isMember: Boolean, userId: Int?, registryId: Int, registryShareType: ListType?, label: String?) = send(
        "trackPdpItem",
        "isMember" to isMember, "userId" to userId, "registryId" to registryId,
        "registryShareType" to registryShareType, "label" to label,
    )

    /**
     * Same two keys as trackSubmit; destinations tell the two apart only by the event name.
     */
    fun trackPhotoAdd(eventLocation: EventLocation?, catalogItemIds: List<*>?) = send(
        "trackPhotoAdd", "eventLocation" to eventLocation, "catalogItemIds" to catalogItemIds,
    )

    fun trackSubmit(eventLocation: EventLocation?, catalogItemIds: List<*>?) = send(
        "trackSubmit", "eventLocation" to eventLocation, "catalogItemIds" to catalogItemIds,
    )

    /**
     * productCategories is converted item by item, and trackingId is sent as given.
     */
    fun trackProductDetails(
        featureFlagEnabled: Boolean,
        userId: Int?,
        registryId: Int,
        registryShareType: ListType?,
        trackingId: String?,
        productCategories: List<*>?,
    ) = send(
        "trackProductDetails",
        "featureFlagEnabled" to featureFlagEnabled, "userId" to userId, "registryId" to registryId,
        "registryShareType" to registryShareType, "trackingId" to trackingId, "productCategories" to productCategories,
    )

    /**
     * type is an unconverted String, and included is a non-null Boolean.
     */
    fun trackProfileAction(
        userId: Int,
        registryId: Int,
        eventLocation: EventLocation?,
        registryShareType: ListType?,
        type: String?,
        included: Boolean,
    ) = send(
        "trackProfileAction",
        "userId" to userId, "registryId" to registryId, "eventLocation" to eventLocation,
        "registryShareType" to registryShareType, "type" to type, "included" to included,
    )

    /**
     * Sends no registry or user keys, only title and productIds.
     */
    fun trackPromotionalProducts(title: String?, productIds: List<*>?) = send(
        "trackPromotionalProducts", "title" to title, "productIds" to productIds,
    )

    /**
     * userId is a Long, as in one trackItemQuantityUpdated overload, so it reaches destinations as
     * a Long.
     */
    fun trackQuantityUpdated(
        userId: Long?,
        registryId: Int,
        registryShareType: ListType?,
        itemName: String?,
        featureFlagEnabled: Boolean,
    ) = send(
        "trackQuantityUpdated",
        "userId" to userId, "registryId" to registryId, "registryShareType" to registryShareType,
        "itemName" to itemName, "featureFlagEnabled" to featureFlagEnabled,
    )

    /**
     * position and limit are non-null Ints, sent as given.
     */
    fun trackQueryEvent(
        featureFlagEnabled: Boolean,
        userId: Int?,
        registryId: Int,
        registryShareType: ListType?,
        query: String?,
        position: Int,
        limit: Int,
    ) = send(
        "trackQueryEvent",
        "featureFlagEnabled" to featureFlagEnabled, "userId" to userId, "registryId" to registryId,
        "registryShareType" to registryShareType, "query" to query, "position" to position, "limit" to limit,
    )

    fun trackRegistryAction(
        userId: Int?,
        registryId: Int,
        eventLocation: EventLocation?,
        registryShareType: ListType?,
        featureFlagEnabled: Boolean,
    ) = send(
        "trackRegistryAction",
        "userId" to userId, "registryId" to registryId, "eventLocation" to eventLocation,
        "registryShareType" to registryShareType, "featureFlagEnabled" to featureFlagEnabled,
    )

    /**
     * Sent as "Track Registry Action With Value"; it differs from trackRegistryAction only by the
     * value key.
     */
    fun trackRegistryActionWithValue(
        userId: Int?,
        registryId: Int,
        eventLocation: EventLocation?,
        registryShareType: ListType?,
        value: String?,
        featureFlagEnabled: Boolean,
    ) = send(
        "trackRegistryActionWithValue",
        "userId" to userId, "registryId" to registryId, "eventLocation" to eventLocation,
        "registryShareType" to registryShareType, "value" to value, "featureFlagEnabled" to featureFlagEnabled,
    )

    /**
     * Every parameter is nullable, and the list type goes under listType here instead of
     * registryShareType.
     */
    fun trackRegistryCategoryEvent(
        categoryId: String?,
        title: String?,
        favorite: Boolean?,
        quantity: Int?,
        itemId: Int?,
        listType: ListType?,
        options: List<*>?,
        price: Double?,
        position: Int?,
    ) = send(
        "trackRegistryCategoryEvent",
        "categoryId" to categoryId, "title" to title, "favorite" to favorite, "quantity" to quantity,
        "itemId" to itemId, "listType" to listType, "options" to options, "price" to price, "position" to position,
    )

    /**
     * limits and indexes are lists converted item by item.
     */
    fun trackRegistryEvent(
        featureFlagEnabled: Boolean,
        userId: Int,
        registryId: Int,
        registryShareType: ListType?,
        limits: List<*>?,
        indexes: List<*>?,
    ) = send(
        "trackRegistryEvent",
        "featureFlagEnabled" to featureFlagEnabled, "userId" to userId, "registryId" to registryId,
        "registryShareType" to registryShareType, "limits" to limits, "indexes" to indexes,
    )

    fun trackRegistryShare(featureFlagEnabled: Boolean, userId: Int?, registryId: Int, registryShareType: ListType?) = send(
        "trackRegistryShare",
        "featureFlagEnabled" to featureFlagEnabled, "userId" to userId, "registryId" to registryId,
        "registryShareType" to registryShareType,
    )

    /**
     * Eleven keys; an eventType of SUCCESSFUL_MINUS_OTP arrives as "Successful - Otp".
     */
    fun trackSaveEvent(
        eventLocation: EventLocation?,
        eventType: EventType?,
        featureFlagEnabled: Boolean,
        userId: Int?,
        registryId: Int,
        registryShareType: ListType?,
        firstValue: String?,
        secondValue: String?,
        count: Int,
        items: List<*>?,
        flag: Boolean,
    ) = send(
        "trackSaveEvent",
        "eventLocation" to eventLocation, "eventType" to eventType, "featureFlagEnabled" to featureFlagEnabled,
        "userId" to userId, "registryId" to registryId, "registryShareType" to registryShareType,
        "firstValue" to firstValue, "secondValue" to secondValue, "count" to count, "items" to items, "flag" to flag,
    )

    /**
     * searchPreviewIds is converted item by item, and featureFlagEnabled may be null here.
     */
    fun trackSearchEvent(
        eventLocation: EventLocation?,
        eventType: EventType?,
        featureFlagEnabled: Boolean?,
        userId: Int?,
        registryId: Int?,
        registryShareType: ListType?,
        searchTerm: String?,
        searchPreviewIds: List<*>?,
    ) = send(
        "trackSearchEvent",
        "eventLocation" to eventLocation, "eventType" to eventType, "featureFlagEnabled" to featureFlagEnabled,
        "userId" to userId, "registryId" to registryId, "registryShareType" to registryShareType,
        "searchTerm" to searchTerm, "searchPreviewIds" to searchPreviewIds,
    )

    /**
     * mode is a bare Int passed through as given.
     */
    fun trackSetTracking(
        eventLocation: EventLocation?,
        featureFlagEnabled: Boolean,
        userId: Int,
        registryId: Int,
        registryShareType: ListType?,
        mode: Int,
    ) = send(
        "trackSetTracking",
        "eventLocation" to eventLocation, "featureFlagEnabled" to featureFlagEnabled, "userId" to userId,
        "registryId" to registryId, "registryShareType" to registryShareType, "mode" to mode,
    )

    /**
     * Five list properties (cartTypes, items, extras, photos and tags), each converted item by
     * item; amount may be null.
     */
    fun trackStoreEvent(
        eventLocation: EventLocation?,
        cartTypes: List<*>?,
        amount: Double?,
        items: List<*>?,
        featureFlagEnabled: Boolean?,
        userId: Int?,
        registryId: Int?,
        registryShareType: ListType?,
        extras: List<*>?,
        photos: List<*>?,
        tags: List<*>?,
    ) = send(
        "trackStoreEvent",
        "eventLocation" to eventLocation, "cartTypes" to cartTypes, "amount" to amount, "items" to items,
        "featureFlagEnabled" to featureFlagEnabled, "userId" to userId, "registryId" to registryId,
        "registryShareType" to registryShareType, "extras" to extras, "photos" to photos, "tags" to tags,
    )

    /**
     * url is sent as given, and registryShareType is converted to text.
     */
    fun trackUrlEvent(
        userId: Int?,
        registryId: Int,
        registryShareType: ListType?,
        url: String?,
        featureFlagEnabled: Boolean,
    ) = send(
        "trackUrlEvent",
        "userId" to userId, "registryId" to registryId, "registryShareType" to registryShareType,
        "url" to url, "featureFlagEnabled" to featureFlagEnabled,
    )

    /**
     * An event the code's tracking actions send under their tracker's function name, with the
     * values they were given as its properties.
     */
    fun track(function: String, vararg properties: Pair<String, Any?>) = send(function, *properties)

    /** Hands the event named by [function]'s name in words, with [properties], to every destination. */
    private fun send(function: String, vararg properties: Pair<String, Any?>) {
        // Computed once per call, so every destination receives the same name.
        val event = eventName(function)
        // associate keeps the pairs in their given order, and if a key appeared twice the later
        // value would win. The same map instance goes to every destination.
        val values = properties.associate { (name, value) -> name to sentValue(value) }
        // With no destinations the event is simply dropped. The loop walks a snapshot, so a
        // concurrent addDestination does not disturb it, and an exception from one destination
        // ends the loop before the rest receive the event.
        for (destination in destinations) {
            destination.logEvent(event, values)
        }
    }

    companion object {
        /** A function's name in words: trackScreenView is "Track Screen View". */
        @JvmStatic
        fun eventName(function: String): String =
            function.split(Regex("(?=[A-Z])")).filter { it.isNotEmpty() }
                .joinToString(" ") { it.replaceFirstChar(Char::uppercaseChar) }

        /** A value of the plan's value sets as the plan writes it; lists item by item. */
        @JvmStatic
        fun sentValue(value: Any?): Any? = when (value) {
            is Enum<*> -> planValue(value.name)
            is List<*> -> value.map { sentValue(it) }
            else -> value
        }

        /** Reads a constant's name back as the plan writes it. */
        @JvmStatic
        fun planValue(name: String): String =
            name.split('_').joinToString(" ") { word ->
                if (word == "MINUS") "-"
                else word.split("MINUS").joinToString("-") { it.lowercase().replaceFirstChar(Char::uppercaseChar) }
            }
    }
}
