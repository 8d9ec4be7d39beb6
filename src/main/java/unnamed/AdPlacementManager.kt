/*
 * Keeps a cached list of ad placements, refreshed from the placements API or replaced by a local
 * placeholder banner behind a preference, and offers lookups, one-off fetches and tracking over
 * it. The cached state comes from CachedRepository, and fetch fills it by running RefreshWork on
 * the IO dispatcher; that refresh also offers newly fetched interstitials to refreshChannel.
 * bannerState turns every placements state into a banner state through MappedBannerFlow and
 * BannerSelector. findAdById, getInterstitialAds and trackEvent read only the current cached
 * value, so they come up empty while it holds no placements. loadPlacement and fetchImageBanner
 * call the API directly and leave the cache as it is.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import st.babyli.babylist.api.model.ApiAd
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.map
import st.babyli.babylist.model.placements.Ad
import st.babyli.babylist.model.placements.AdCta
import st.babyli.babylist.model.placements.AdTracking
import st.babyli.babylist.model.placements.Placement
import st.babyli.babylist.model.placements.TrackingType
import st.babyli.babylist.utility.EventTracker
import timber.log.Timber
import kotlinx.coroutines.CoroutineDispatcher

class AdPlacementManager(
    val api: PlacementApi,
    val config: EventTracker,
    val preferences: SharedPreferences,
    brandScope: CoroutineDispatcher
) : CachedRepository<List<Placement>>(brandScope) {

    /**
     * Unbuffered rendezvous channel, so RefreshWork's trySend only gets through while a receiver
     * is already suspended on it.
     */
    val refreshChannel = Channel<List<Ad.Interstitial>>()

    val placementsFlow: StateFlow<DataResult<List<Placement>>> = state

    /**
     * Started eagerly in the repository scope with Inactive as its first value, so the banner is
     * recomputed on every placements emission even with no collector attached.
     */
    val bannerState = MappedBannerFlow(placementsFlow, this)
        .stateIn(scope, SharingStarted.Eagerly, DataResult.Inactive)

    /**
     * Called by CachedRepository to produce the cached value; the network call and mapping run on
     * the IO dispatcher.
     */
    override suspend fun fetch(): Result<List<Placement>> = withContext(Dispatchers.IO) {
        RefreshWork(this@AdPlacementManager)()
    }

    suspend fun loadPlacement(placementSlug: String): Result<List<Placement>> {
        return withContext(Dispatchers.IO) {
            LoadWork(this@AdPlacementManager, placementSlug)()
        }
    }

    /**
     * Searches every ad of every cached placement in order, so with a duplicate id the ad from the
     * earlier placement wins; no cached value or no match gives null.
     */
    fun findAdById(ad_id: String): Ad? {
        val placements = placementsFlow.value.getValueOrNull()
            ?: emptyList()
        return placements
            .flatMap { placement -> placement.ads }
            .firstOrNull { it.adId == ad_id }
    }

    /**
     * Builds a new ArrayList on each call, so callers may change it without affecting the cache.
     */
    fun getInterstitialAds(): ArrayList<Ad.Interstitial> {
        val placements = placementsFlow.value.getValueOrNull()
            ?: emptyList()
        return placements
            .filter { it.unitId == "unit-55b759c7" }
            .flatMapTo(ArrayList()) {
                it.ads.filterIsInstance<Ad.Interstitial>()
            }
    }

    suspend fun fetchImageBanner(
        screen: ApiAd.AdScreen,
        requireFreshData: Boolean
    ): Result<Ad.ImageBanner?> {

        val unitIds = listOf("unit-5afce77b")
        // With requireFreshData the API receives "no-cache" as its cache argument; otherwise null
        // is passed.
        val cache = if (requireFreshData) "no-cache" else null

        // The answer is mapped here and never written to the cached state. The first image banner
        // whose screens include the requested screen is returned, or null when none match. A
        // failed request is logged and passed back as the failure.
        return api.fetchPlacements(unitIds, screen.value, cache)
            .mapCatching { v ->
                PlacementMapper.mapPlacements(v)
                    .flatMap { it.ads.filterIsInstance<Ad.ImageBanner>() }
                    .firstOrNull { screen in it.screens }
            }
            .onFailure { throwable ->
                Timber.e(
                    throwable,
                    "Failed to fetch placement for screen: $screen"
                )
            }
    }

    suspend fun awaitPlacements(): Result<List<Placement>> {
        return getOrFetch()
    }

    fun trackEvent(ad_id: String, event: TrackingType) {
        // Runs in the repository scope, so the caller does not wait and the ad is looked up in
        // whatever placements are cached when the coroutine starts.
        scope.launch {
            val ad = findAdById(ad_id)

            val url = when (event) {
                TrackingType.Impression -> ad?.tracking?.impressionUrl
                TrackingType.CtaClick -> ad?.tracking?.ctaClickedUrl
                TrackingType.SecondaryCtaClick -> ad?.tracking?.secondaryCtaClickedUrl
            }

            // An unknown ad id or a missing URL for this event sends nothing; a failed request is
            // only logged.
            url?.let {
                api.sendTrackingRequest(it).onFailure {
                    Timber.e(it)
                }
            }
        }
    }

    // Local placeholder banner, enabled through the "mock_banner_ad_placement" preference.
    private fun mockPlacements(): List<Placement>? {
        // Both checks must pass, so an absent key or a stored false both return null and let the
        // refresh go to the network.
        if (preferences.contains("mock_banner_ad_placement")
            && preferences.getBoolean("mock_banner_ad_placement", false)
        ) {
            return listOf(
                Placement(
                    "unit-eaf8869b", listOf(
                        Ad.Banner(
                            PlacementType.Banner,
                            "banner-1",
                            AdTracking(),
                            "Shop our Spring Sale",
                            AdCta(
                                "https://store.example/store/sale",
                                "Shop now"
                            )
                        )
                    )
                )
            )
        }
        return null
    }

    /**
     * The placements refresh: the local placeholder banner when it is turned on, else the banner
     * and interstitial units from the placements API. Interstitials of a fetched answer are offered
     * to refreshChannel for a screen that listens (none waiting: they are not kept).
     */
    class RefreshWork(private val owner: AdPlacementManager) {
        suspend operator fun invoke(): Result<List<Placement>> {
            // The placeholder short-circuits the refresh, so no request is made and nothing is
            // sent to refreshChannel.
            owner.mockPlacements()?.let { return Result.success(it) }
            val unitIds = listOf(PlacementType.Banner.unitId, PlacementType.Interstitial.unitId)
            return owner.api.fetchPlacements(unitIds, null, null)
                .mapCatching { PlacementMapper.mapPlacements(it) }
                .onSuccess { placements ->
                    val interstitials = placements
                        .filter { it.unitId == PlacementType.Interstitial.unitId }
                        .flatMap { it.ads.filterIsInstance<Ad.Interstitial>() }
                    // The trySend result is ignored, so the refresh succeeds whether or not a
                    // receiver took the list.
                    owner.refreshChannel.trySend(interstitials)
                }
                .onFailure { Timber.e(it, "Failed to refresh placements") }
        }
    }

    /** Fetches one placement unit, by its slug, without touching the cached placements. */
    class LoadWork(private val owner: AdPlacementManager, private val placementSlug: String) {
        /**
         * Mapping errors become a failed Result through mapCatching, and nothing is logged here.
         */
        suspend operator fun invoke(): Result<List<Placement>> =
            owner.api.fetchPlacements(listOf(placementSlug), null, null)
                .mapCatching { PlacementMapper.mapPlacements(it) }
    }

    /**
     * Cold flow: each collect starts a fresh collection of the source StateFlow and wraps the
     * downstream collector.
     */
    class MappedBannerFlow(
        private val source: StateFlow<DataResult<List<Placement>>>,
        private val owner: AdPlacementManager
    ) : Flow<DataResult<Ad.Banner?>> {
        override suspend fun collect(collector: FlowCollector<DataResult<Ad.Banner?>>) {
            source.collect(BannerFlowCollector(collector, owner))
        }

        class BannerFlowCollector<T>(
            private val downstream: FlowCollector<DataResult<Ad.Banner?>>,
            owner: AdPlacementManager
        ) : FlowCollector<T> {
            @Suppress("UNCHECKED_CAST")
            override suspend fun emit(value: T) {
                // T is inferred from source when this collector is created in MappedBannerFlow, so
                // the unchecked cast matches what the StateFlow emits.
                val result = value as DataResult<List<Placement>>
                // An exception thrown while selecting the banner is caught and emitted as a
                // Failure carrying it, so the derived flow keeps running.
                val emittedResult = runCatching { result.map(BannerSelector) }
                    .getOrElse { t -> DataResult.Failure(t) }

                if (emittedResult != null) {
                    downstream.emit(emittedResult)
                }
            }
        }

    }


}

/**
 * Picks the first Banner ad from the placement whose unit id matches the placeholder banner's
 * unit. When no such ad exists, it reports through invariant and returns null.
 */
object BannerSelector : Function1<List<Placement>, Ad.Banner?> {
    override fun invoke(p1: List<Placement>): Ad.Banner? {
        val banner = p1.find { it.unitId == "unit-eaf8869b" }
            ?.ads
            ?.filterIsInstance<Ad.Banner>()
            ?.firstOrNull()

        if (banner != null) return banner

        invariant("No banner ad available")
        return null
    }
}
