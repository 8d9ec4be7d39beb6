package st.babyli.babylist.utility

import unnamed.AnalyticsEvents

import kotlin.jvm.internal.Ref

import st.babyli.babylist.App
import st.babyli.babylist.api.model.ApiHostedEventType
import st.babyli.babylist.model.StoreOrBrand
import st.babyli.babylist.model.feed.FeedItem
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.RegistryCategory
import st.babyli.babylist.model.registry.Role
import st.babyli.babylist.model.user.UserAuth

import unnamed.AnalyticsEvents.AdPlacement
import unnamed.AnalyticsEvents.AuthMethod as CatalogLoadState
import unnamed.AnalyticsEvents.CatalogType
import unnamed.AnalyticsEvents.EventLocation
import unnamed.AnalyticsEvents.EventType
import unnamed.AnalyticsEvents.HostedEventType
import unnamed.AnalyticsEvents.InteractionTarget
import unnamed.AnalyticsEvents.ProductTransition as ItemFlags
import unnamed.AnalyticsEvents.ProductAttribute
import unnamed.AnalyticsEvents.TargetType
import unnamed.AnalyticsSourceEvent
import unnamed.EventObjectType
import unnamed.RegistryCategoryAnalyticsEvent
import unnamed.TrackItemQuantityUpdateAction
import unnamed.AnalyticsScreenEvent
import unnamed.TrackProductAction
import unnamed.TrackItemEventAction
import unnamed.TrackNavClickAction
import unnamed.TrackCtaClickAction
import unnamed.TrackItemQuantityAction
import unnamed.ItemQuantityUpdatedEvent
import unnamed.TrackPdpOpenAction
import unnamed.ListProductInfo
import unnamed.TrackListAction
import unnamed.TrackShareAction
import unnamed.TrackRegistryItemAction
import unnamed.TrackingItem
import unnamed.FeedController
import unnamed.NavItem
import unnamed.ItemQuantity
import unnamed.CopyLinkTrackingAction
import unnamed.TrackNavItemAction
import unnamed.TrackActionAction
import unnamed.TrackTapAction
import unnamed.TrackTargetAction
import unnamed.BrandTileTrackingAction
import unnamed.ShareOption
import unnamed.PageInteractionProperties
import unnamed.DeviceTypeResolver
import unnamed.TrackingParams
import unnamed.RegistrySyncTask
import timber.log.Timber
import unnamed.KoddiTracking
import unnamed.UserV3Repository
import unnamed.TrackScreenAction
import unnamed.TrackSimpleItemEventAction

class EventTracker(
    @JvmField val avoHelper: AvoHelper,
    val utmParamsRepository: TrackingParams,
    val userRepository: UserV3Repository,
    val feedRepository: FeedController,
    val appWrapper: DeviceTypeResolver,
    @JvmField val avo: AnalyticsEvents
) {
    val pendingTasks = mutableSetOf<Any>()
    var screenName: String? = null
    // The address of the last deep link opened, set when its UTM parameters are tracked.
    var lastDeepLinkUri: String? = null

    /**
     * Every construction replaces the shared instance, so Provider2.getInstance returns the most
     * recently built tracker, not necessarily one it created itself.
     */
    init {
        instance = this
    }

    /**
     * Session id precedence is the item's own feed session, then the current feed's session, and
     * -1 when neither is known.
     */
    fun resolveSessionId(item: FeedItem): Int {
        val itemSession = item.tracking.feedItemSession
        if (itemSession != null) {
            return itemSession
        }

        val sessionId = feedRepository.currentFeed()?.sessionId
        if (sessionId != null) {
            return sessionId
        }

        // -1 marks an unknown session, so callers receive an Int and never null.
        return -1
    }

    companion object {
        @JvmStatic
        var instance: EventTracker? = null

        /**
         * Same catch-and-log handling as runTracking, applied inline to a direct call on avo.
         */
        @JvmStatic
        fun trackInternal(tracker: EventTracker, location: EventLocation?, loadState: CatalogLoadState?, label: String? = null) {
            try {
                tracker.avo.trackLoadStateEvent(label, location, loadState)
            } catch (ignored: Throwable) {
                Timber.tag("EventTracker")
                Timber.d(ignored)
            }
        }

        /**
         * The when has no else branch, so a new ApiHostedEventType constant will not compile until
         * it gets a mapping here.
         */
        @JvmStatic
        fun toEventType(type: ApiHostedEventType): HostedEventType {
            return when (type) {
                ApiHostedEventType.BABY_SHOWER -> HostedEventType.BABY_SHOWER
                ApiHostedEventType.BABY_SHOWER_SAVE_THE_DATE -> HostedEventType.BABY_SHOWER_SAVE_THE_DATE
            }
        }

        @JvmStatic
        fun trackItemEvent(
            tracker: EventTracker,
            koddiTracking: KoddiTracking,
            position: Int,
            placement: AdPlacement?,
            location: EventLocation?,
            firstIndex: Int? = null,
            secondIndex: Int? = null,
            thirdIndex: Int? = null,
            firstLabel: String? = null,
            secondLabel: String? = null,
            extraIndex: Int?,
            thirdLabel: String? = null
        ) {
            runTracking(TrackItemEventAction(tracker, koddiTracking, placement, position, location, firstIndex, secondIndex, thirdIndex, firstLabel, secondLabel, extraIndex, thirdLabel))
        }

        @JvmStatic
        fun trackSimpleItemEvent(
            tracker: EventTracker,
            koddiTracking: KoddiTracking,
            position: Int,
            placement: AdPlacement?,
            location: EventLocation?,
            firstIndex: Int?,
            secondIndex: Int?,
            thirdIndex: Int?,
            firstLabel: String? = null,
            secondLabel: String? = null,
            extraIndex: Int?
        ) {
            runTracking(TrackSimpleItemEventAction(tracker, koddiTracking, placement, position, location, firstIndex, secondIndex, thirdIndex, firstLabel, secondLabel, extraIndex))
        }

        @JvmStatic
        fun trackRegistryItemEvent(
            tracker: EventTracker,
            item: RegItem,
            location: EventLocation,
            registry: Registry,
            flag: Boolean,
            firstLabel: String?,
            eventType: EventType = EventType.CLICK,
            secondLabel: String? = null,
            category: RegistryCategory? = null,
            selected: Boolean? = null,
            thirdLabel: String? = null,
            fourthLabel: String? = null,
            fifthLabel: String? = null,
            firstIndex: Int? = null,
            secondIndex: Int? = null,
            amount: Double? = null,
            flags: ItemFlags? = null
        ) {
            runTracking(TrackRegistryItemAction(tracker, registry, item, category, firstLabel, fifthLabel, fourthLabel, location, eventType, selected, secondLabel, firstIndex, thirdLabel, flag, secondIndex, amount, flags))
        }

        /**
         * Any Throwable from a tracking action is logged under the "EventTracker" tag and
         * swallowed, so analytics failures never reach the caller.
         */
        @JvmStatic
        fun runTracking(function: () -> Any?) {
            try {
                function()
            } catch (ignored: Throwable) {
                Timber.tag("EventTracker")
                Timber.d(ignored)
            }
        }

        @JvmStatic
        fun trackLabeled(label: String?, detail: String? = null, tracker: EventTracker) {
            runTracking(AnalyticsScreenEvent(tracker, label, null, detail))
        }

        @JvmStatic
        fun trackGuideEvent(tracker: EventTracker, label: String?, firstDetail: String? = null, secondDetail: String? = null, category: String? = null) {
            runTracking(TrackItemQuantityAction(tracker, label, category, firstDetail, secondDetail))
        }

        @JvmStatic
        fun trackScreen(tracker: EventTracker, location: EventLocation, loadState: CatalogLoadState, label: String? = null, index: Int? = null) {
            runTracking(TrackScreenAction(tracker, label, location, loadState, index))
        }

        @JvmStatic
        fun trackAction(tracker: EventTracker, eventType: EventType?, loadState: CatalogLoadState, location: EventLocation, index: Int? = null) {
            runTracking(TrackActionAction(tracker, location, eventType, loadState, index))
        }

        @JvmStatic
        fun trackLeftMenuNav(tracker: EventTracker, label: String?, location: EventLocation, detail: String?, amount: Double?, extraLabel: String? = null) {
            // The fixed "Left Menu Nav" string is passed along with the caller's values, so every
            // event from this method carries the same text.
            runTracking(TrackNavItemAction(tracker, label, location, extraLabel, "Left Menu Nav", detail, amount))
        }


        @JvmStatic
        fun trackList(
            tracker: EventTracker,
            location: EventLocation,
            target: InteractionTarget,
            items: List<Any>? = null,
            eventType: EventType = EventType.CLICK,
            productInfo: ListProductInfo? = null,
            catalogType: CatalogType? = null
        ) {
            runTracking(TrackListAction(tracker, productInfo, location, eventType, target, catalogType, items))
        }

        @JvmStatic
        fun trackQuickAdd(
            tracker: EventTracker,
            position: Int,
            firstLabel: String?,
            secondLabel: String?,
            amount: Double,
            location: EventLocation,
            attributes: List<ProductAttribute>?,
            index: Int? = null,
            extraLabel: String? = null,
            eventType: EventType = EventType.PRODUCT_CLICK
        ) {
            // selected, trackingItem, placement and the third and fourth labels are always sent as
            // null for quick adds; trackProductEvent still shifts the index by one.
            tracker.trackProductEvent(
                position, firstLabel, secondLabel, amount, location, null, attributes, index, extraLabel, eventType, null, null, null, null
            )
        }
    }


    /**
     * Failures are caught and logged here instead of going through runTracking.
     */
    fun trackFlagged(location: EventLocation, firstLabel: String, secondLabel: String, flag: Boolean) {
        try {
            avo.trackFlaggedEvent(location.value, firstLabel, secondLabel, flag)
        } catch (ignored: Throwable) {
            Timber.tag("EventTracker")
            Timber.d(ignored)
        }
    }


    fun trackBrandClick(brand: StoreOrBrand, location: EventLocation) {
        val name: String
        // A store is tracked by its name alone, while a brand is tracked with its Koddi and
        // brand-tile tracking data.
        when (brand) {
            is StoreOrBrand.Store -> {
                name = brand.name

                runTracking(AnalyticsSourceEvent(location, name, this))
            }
            is StoreOrBrand.Brand -> {
                val koddiTracking = brand.koddiTracking


                val brandTileTracking = brand.brandTileTracking
                runTracking(BrandTileTrackingAction(this, koddiTracking, brandTileTracking, brand, location))
                return
            }
        }
    }

    fun trackWithTarget(location: EventLocation, targetType: TargetType?) {
        runTracking(TrackTargetAction(this, location, targetType))
    }

    fun trackRegistryAdd(item: RegItem, registry: Registry, category: RegistryCategory?) {
        val id = item.id
        val list = listOf(id)
        val priceAsDouble = item.priceAsDouble
        val totalQuantity = item.totalQuantity
        val userId: Int?
        val currentUser = userRepository.getUser()
        // With no signed-in user the email is empty, and isOwner decides the result for that empty
        // value.
        var notOwner = !registry.isOwner(currentUser?.email ?: "")
        // For the owner, the current user's id is reported. Otherwise it is the first collaborator
        // with the Owner role, or null if there is none.
        if (!notOwner) {
            val currentUser2 = userRepository.getUser()
            userId = currentUser2?.id
        } else {
            userId = registry.collaborators.firstOrNull { it.role === Role.Owner }?.userId
        }
        // !notOwner is passed as the is-owner flag, so it matches the branch that picked userId.
        runTracking(RegistryCategoryAnalyticsEvent(this, category, registry, !notOwner, userId, list, priceAsDouble, totalQuantity))
    }


    fun trackQuantityUpdate(quantity: ItemQuantity?, location: EventLocation) {
        runTracking(TrackItemQuantityUpdateAction(this, quantity, location))
    }

    fun trackTap(location: EventLocation, shareOption: ShareOption?) {
        runTracking(TrackTapAction(this, shareOption, location))
    }


    fun trackRegistryView(loadState: CatalogLoadState, location: EventLocation, registry: Registry?, auth: UserAuth?) {
        runTracking(RegistrySyncTask(this, auth, registry, loadState, location))
    }

    /** A suggested site was picked (its name, lower case) in the store browser. */
    fun trackSiteSelected(siteName: String, location: EventLocation) {
        trackNamed(location, siteName)
    }

    /**
     * Failures are caught and logged here instead of going through runTracking.
     */
    fun trackNamed(location: EventLocation?, label: String?) {
        try {
            avo.trackNamedEvent(location, label)
        } catch (ignored: Throwable) {
            Timber.tag("EventTracker")
            Timber.d(ignored)
        }
    }

    fun trackProductEvent(
        position: Int,
        firstLabel: String?,
        secondLabel: String?,
        amount: Double,
        location: EventLocation,
        selected: Boolean?,
        attributes: List<ProductAttribute>?,
        index: Int?,
        extraLabel: String?,
        eventType: EventType?,
        trackingItem: TrackingItem?,
        placement: AdPlacement?,
        thirdLabel: String?,
        fourthLabel: String?
    ) {
        // The index is shifted by one before it is handed to the tracking action
        val adjustedIndex = Ref.ObjectRef<Int?>()
        adjustedIndex.element = index
        // For example, index 0 is sent as 1 and index 4 as 5. A null index stays null and is not
        // shifted.
        if (index != null) {
            adjustedIndex.element = index + 1
        }
        // The action receives the Ref holder itself, not the Int it contains.
        runTracking(TrackProductAction(this, selected, adjustedIndex, position, trackingItem, location, eventType, amount, placement, extraLabel, attributes, firstLabel, secondLabel, thirdLabel, fourthLabel))
    }

    fun trackBulkAdd(
        label: String?,
        location: EventLocation,
        ids: List<Int>,
        amount: Double,
        detail: String,
        index: Int?,
        flags: ItemFlags?
    ) {
        runTracking(ItemQuantityUpdatedEvent(this, label, location, ids, amount, detail, index, flags))
    }

    fun trackCopyLink(properties: PageInteractionProperties) {
        runTracking(CopyLinkTrackingAction(this, properties.value, properties.location, properties.target, properties.label))
    }

    fun trackShare(properties: PageInteractionProperties) {
        runTracking(TrackShareAction(this, properties.value, properties.location, properties.target, properties.label))
    }

    /** A tap on a page's link or tile: what was tapped ([PageInteractionProperties.target]) and where. */
    fun trackClick(properties: PageInteractionProperties) {
        avo.track("trackClick", "value" to properties.value, "eventLocation" to properties.location, "target" to properties.target, "label" to properties.label)
    }

    /** A page's link or tile shown to the user: what was shown and where. */
    fun trackImpression(properties: PageInteractionProperties) {
        avo.track("trackImpression", "value" to properties.value, "eventLocation" to properties.location, "target" to properties.target, "label" to properties.label)
    }

    /** Something of [objectType] saved at [location] (the verified address). */
    fun trackSaved(location: AnalyticsEvents.EventLocation, objectType: EventObjectType) {
        runTracking { avo.track("trackSaved", "eventLocation" to location, "objectType" to objectType) }
    }

    /** A tap on a named link or tile ([value]) at [location]. */
    fun trackClick(location: AnalyticsEvents.EventLocation, value: String) {
        runTracking { avo.track("trackClick", "value" to value, "eventLocation" to location) }
    }

    /** A tap on a home notice: its type's id and sponsor, and where it was shown. */
    fun trackNoticeClick(location: AnalyticsEvents.EventLocation, noticeType: String, sponsor: String?) {
        runTracking { avo.track("trackNoticeClick", "noticeType" to noticeType, "sponsor" to sponsor, "eventLocation" to location) }
    }

    /** A home notice shown: its type's id and sponsor, and where. */
    fun trackNoticeImpression(location: AnalyticsEvents.EventLocation, noticeType: String, sponsor: String?) {
        runTracking { avo.track("trackNoticeImpression", "noticeType" to noticeType, "sponsor" to sponsor, "eventLocation" to location) }
    }

    /** A button of the reservation share sheet tapped: copy link, share, messages or email. */
    fun trackShareOptionSelected(option: Enum<*>) {
        runTracking { avo.track("trackShareOptionSelected", "shareOption" to option.name) }
    }

    /** A gift giver's reservation shared from its share sheet. */
    suspend fun logReservationShared() {
        runTracking { avo.track("logReservationShared") }
    }

    /** A click that opens a web page (such as the sign-in help page): the event and the page's address. */
    fun trackUrlView(eventType: EventType, url: String) {
        runTracking { avo.trackUrlView(eventType, url) }
    }

    /** A typed event: sent under its function name with its properties. */
    fun track(event: unnamed.Event) {
        runTracking { avo.track(event.function, *event.properties.toTypedArray()) }
    }

    fun trackCtaClick(location: EventLocation, shareOption: ShareOption?) {
        runTracking(TrackCtaClickAction(this, shareOption, location))
    }

    fun trackNavClick(location: EventLocation, navItem: NavItem) {
        runTracking(TrackNavClickAction(this, navItem, location))
    }

    /**
     * A screen view at [location], sent with the current registry's properties.
     */
    fun trackScreenView(location: AnalyticsEvents.EventLocation) {
        runTracking {
            // The registry id and the signed-in flag are read first; a signed-out user goes as 0.
            val registryId = avoHelper.getRegistryId()
            val enabled = avoHelper.featureFlags.isEnabled()
            avo.trackScreenView(avoHelper.getCurrentUserId() ?: 0, registryId, location, avoHelper.getRegistryShareType(), enabled)
        }
    }

    /**
     * A registry action (adding a registry or wishlist, switching registry) at [location], sent with
     * the current registry's properties.
     */
    fun trackRegistryAction(location: AnalyticsEvents.EventLocation) {
        runTracking {
            val enabled = avoHelper.featureFlags.isEnabled()
            avo.trackRegistryAction(avoHelper.getCurrentUserId(), avoHelper.getRegistryId(), location, avoHelper.getRegistryShareType(), enabled)
        }
    }

    /**
     * A registry action with its [value] (sharing or creating a birth announcement) at [location],
     * sent with the current registry's properties.
     */
    fun trackAction(value: String, location: AnalyticsEvents.EventLocation) {
        runTracking {
            val enabled = avoHelper.featureFlags.isEnabled()
            avo.trackRegistryActionWithValue(avoHelper.getCurrentUserId(), avoHelper.getRegistryId(), location, avoHelper.getRegistryShareType(), value, enabled)
        }
    }

    fun trackPdpOpen(label: String) {
        runTracking(TrackPdpOpenAction(this, label))
    }

    /**
     * A sponsored item shown in a result grid, in the form the list screens call: its page, place
     * on the page and page size, with the search text and normalized keyword and the product id.
     */
    fun trackItemEvent(
        koddiTracking: KoddiTracking,
        position: Int,
        placement: AdPlacement?,
        location: EventLocation?,
        page: Int? = null,
        pagePosition: Int? = null,
        itemsPerPage: Int? = null,
        query: String? = null,
        searchResultsKeyword: String? = null,
        productId: Int? = null,
    ) = trackItemEvent(this, koddiTracking, position, placement, location, page, pagePosition, itemsPerPage, query, searchResultsKeyword, productId)

    /** A search result page seen at [location], reached from [source], for [searchId] and [query]. */
    /** A shop category page shown: which category, and whether it is a leaf of the category tree. */
    @JvmName("trackCategoryPageFlagged")
    fun trackFlagged(eventLocation: EventLocation, categoryName: String?, categorySlug: String?, isLastNode: Boolean) {
        avo.track("trackFlagged", "eventLocation" to eventLocation, "categoryName" to categoryName, "categorySlug" to categorySlug, "isLastNode" to isLastNode)
    }

    /** The add-items home shown, opened from [fromLocation] (and the [entryPoint] that opened it). */
    fun trackAddItemsHomeViewed(fromLocation: EventLocation, entryPoint: String?) {
        avo.track("trackAddItemsHomeViewed", "eventLocation" to fromLocation, "entryPoint" to entryPoint)
    }

    /** The review's guest list (the guests an invitation goes to) shown, opened from [source]. */
    fun trackInvitesScreenViewed(source: String) {
        avo.track("trackInvitesScreenViewed", "source" to source)
    }

    /** A search for [query] sent (the add-items home's search field). */
    fun trackSearch(query: String) {
        avo.track("trackSearch", "query" to query)
    }

    /**
     * A sponsored product served in a product list: its place in the full list and in the grid
     * (row, column, columns) at [location].
     */
    fun trackSponsoredProductServed(
        koddiTracking: KoddiTracking,
        position: Int,
        placement: AdPlacement?,
        location: EventLocation?,
        row: Int,
        column: Int,
        columnCount: Int,
        productId: Int,
    ) {
        avo.track(
            "trackSponsoredProductServed",
            "koddiTracking" to koddiTracking, "position" to position, "placement" to placement,
            "eventLocation" to location, "row" to row, "column" to column, "columnCount" to columnCount,
            "productId" to productId,
        )
    }

    /** The filter and sort button of a product list tapped, for the list's [query]. */
    fun filterAndSortTapped(query: String) {
        avo.track("filterAndSortTapped", "query" to query)
    }

    /** The shop's top category listing shown. */
    fun trackFirstAuthFlag(eventLocation: EventLocation) {
        avo.track("trackFirstAuthFlag", "eventLocation" to eventLocation)
    }

    fun trackScreenEvent(location: EventLocation, source: EventType?, searchId: String?, query: String?) {
        avo.track("trackScreenEvent", "eventLocation" to location, "eventType" to source, "searchId" to searchId, "query" to query)
    }

    /** The results listed for a search: how many, the first product ids, and whether the query is new. */
    fun avoSearchListResults(
        location: EventLocation,
        searchId: String?,
        resultCount: Int,
        productIds: List<String>,
        query: String?,
        source: EventType?,
        isNewQuery: Boolean,
    ) {
        avo.track(
            "avoSearchListResults", "eventLocation" to location, "searchId" to searchId, "resultCount" to resultCount,
            "productIds" to productIds, "query" to query, "eventType" to source, "isNewQuery" to isNewQuery,
        )
    }

    /** A search whose text names a health-registry product or brand. */
    fun trackHealthRegistrySearch(location: EventLocation, query: String) {
        avo.track("trackHealthRegistrySearch", "eventLocation" to location, "query" to query)
    }

    /** The health validator's sheet shown. */
    fun trackSheetViewed() {
        avo.track("trackHealthValidatorSheetViewed")
    }

    /** The health validator's check asked for. */
    fun trackCheckStatusClicked() {
        avo.track("trackHealthValidatorCheckStatusClicked")
    }

    /** An insurance named in the health validator. */
    fun trackInsuranceSelected(insurance: String) {
        avo.track("trackHealthValidatorInsuranceSelected", "insurance" to insurance)
    }

    /** The health store opened from the health validator. */
    fun trackDmeStoreOpened() {
        avo.track("trackHealthValidatorDmeStoreOpened")
    }

    /** The guides tab shown. */
    fun onCntTabImpression() {
        avo.track("onCntTabImpression")
    }

    /** A guide's link opened from [eventLocation]. */
    fun articleLinkClicked(destinationIntent: String, eventLocation: EventLocation) {
        avo.track("articleLinkClicked", "destinationIntent" to destinationIntent, "eventLocation" to eventLocation)
    }

    /** A guide search run from [eventLocation]. */
    fun guideSearch(eventLocation: EventLocation, searchType: AnalyticsEvents.SearchType, searchId: String?, query: String) {
        avo.track("guideSearch", "eventLocation" to eventLocation, "searchType" to searchType, "searchId" to searchId, "query" to query)
    }

    /** The guides a search listed: how many, the first ids, and whether more pages were loaded. */
    fun guideSearchResults(
        eventLocation: EventLocation,
        searchType: AnalyticsEvents.SearchType,
        query: String,
        searchId: String?,
        resultCount: Int,
        guideIds: List<String>,
        isPagination: Boolean,
    ) {
        avo.track(
            "guideSearchResults", "eventLocation" to eventLocation, "searchType" to searchType, "query" to query,
            "searchId" to searchId, "resultCount" to resultCount, "guideIds" to guideIds, "isPagination" to isPagination,
        )
    }

    /** The compare-versions overlay shown: the old product and its price against the newer one's. */
    fun trackCompareProductVersions(
        eventLocation: EventLocation,
        oldProductId: Int,
        oldPrice: Double,
        newProductId: Int,
        newPrice: Double?,
        productTransition: AnalyticsEvents.ProductTransition?,
    ) {
        avo.track(
            "trackCompareProductVersions", "eventLocation" to eventLocation, "oldProductId" to oldProductId,
            "oldPrice" to oldPrice, "newProductId" to newProductId, "newPrice" to newPrice,
            "productTransition" to productTransition,
        )
    }

    class Provider2 {
        companion object {
            /**
             * The tracker is built lazily from App's shared dependencies on first use. After that,
             * the existing instance is reused.
             */
            @JvmStatic
            fun getInstance(): EventTracker {
                if (instance == null) {
                    instance = EventTracker(
                        App.getInstance().avoHelper,
                        App.getInstance().utmParamsRepository,
                        App.getInstance().userV3Repository,
                        App.getInstance().feedRepo,
                        DeviceTypeResolver(App.getInstance()),
                        App.getInstance().avo
                    )
                }
                // instance was either already set or was just assigned by the constructor's init
                // block.
                return instance!!
            }
        }

        enum class PurchaseAttribution(val label: String) {
            SELF("I purchased this"),
            OTHER("Someone else purchased this"),
            CONFIRM_RESERVATION("Mark as purchased")
        }
    }


}
