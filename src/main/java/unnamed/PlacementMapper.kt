/*
 * Converts a placements API response into domain placements. Bad entries are dropped instead of
 * failing the whole response. mapPlacements walks each placement and calls mapAd for each of its
 * ads. mapAd builds a Banner, Interstitial or ImageBanner ad from the content type and uses
 * createAdCta for optional call-to-action buttons. Each level wraps its work in runCatching, logs
 * failures with Timber and turns them into null, which mapNotNull then removes.
 */
package unnamed

import st.babyli.babylist.api.model.ApiAd
import st.babyli.babylist.api.model.ApiPlacement
import st.babyli.babylist.api.response.PlacementsResponse
import st.babyli.babylist.model.placements.Ad
import st.babyli.babylist.model.placements.AdContentType
import st.babyli.babylist.model.placements.AdCta
import st.babyli.babylist.model.placements.AdTracking
import st.babyli.babylist.model.placements.Placement
import timber.log.Timber

object PlacementMapper {

    /**
     * Returns a CTA only when both URL and text are present. A null in either makes requireNotNull
     * throw, and runCatching turns that into null.
     */
    private fun createAdCta(ctaUrl: String?, ctaText: String?): AdCta? {
        return runCatching {
            AdCta(
                deeplinkUrl = requireNotNull(ctaUrl),
                text = requireNotNull(ctaText),
            )
        }.getOrNull()
    }

    /**
     * Returns null, after logging, when the ad lacks an id or content type or when its unit id
     * matches no known placement unit.
     */
    private fun mapAd(
        apiAd: ApiAd,
        unitId: String?
    ) =
        runCatching {
            requireNotNull(apiAd.adId) { "Ad ID was null" }
            requireNotNull(apiAd.contentType) { "Content type was null" }
            // The unit id must match one of PlacementType.allUnits. A null or unknown id throws
            // here, so the ad is dropped.
            val placementUnit = PlacementType.allUnits.find { it.unitId == unitId }
                ?: throw IllegalArgumentException("PlacementUnit could not be found for unitId: $unitId")
            val tracking = AdTracking(
                ctaClickedUrl = apiAd.tracking?.ctaClickedUrl,
                secondaryCtaClickedUrl = apiAd.tracking?.secondaryCtaClickedUrl,
                impressionUrl = apiAd.tracking?.impressionUrl,
                dismissalUrl = apiAd.tracking?.dismissalUrl,
            )
            val title = apiAd.content?.title
            val cta = createAdCta(ctaUrl = apiAd.content?.ctaUrl, ctaText = apiAd.content?.ctaText)

            // Every branch shares placementUnit, adId, tracking, title and cta. Interstitial adds
            // body, image and a secondary CTA, and ImageBanner adds image, screens, dismissable
            // and disclaimer.
            when (apiAd.contentType) {
                AdContentType.Banner -> Ad.Banner(
                    placementUnit = placementUnit,
                    adId = apiAd.adId,
                    tracking = tracking,
                    title = title,
                    cta = cta,
                )

                AdContentType.Interstitial -> Ad.Interstitial(
                    placementUnit = placementUnit,
                    adId = apiAd.adId,
                    tracking = tracking,
                    title = title,
                    cta = cta,
                    body = apiAd.content?.body,
                    imageUrl = apiAd.content?.imageUrl,
                    secondaryCta = createAdCta(
                        ctaUrl = apiAd.content?.secondaryCtaUrl,
                        ctaText = apiAd.content?.secondaryCtaText
                    )
                )

                // Missing screens become an empty list, and a disclaimer is built only when the
                // content has one.
                AdContentType.ImageBanner -> Ad.ImageBanner(
                    placementUnit = placementUnit,
                    adId = apiAd.adId,
                    tracking = tracking,
                    title = title,
                    cta = cta,
                    imageUrl = apiAd.content?.imageUrl,
                    screens = apiAd.screens ?: listOf(),
                    dismissable = apiAd.content?.dismissable.orFalse(),
                    disclaimer = apiAd.content?.disclaimer?.let { disclaimer ->
                        Ad.ImageBanner.Disclaimer(
                            linkText = disclaimer.linkText,
                            title = disclaimer.title,
                            text = disclaimer.text,
                            ctaText = disclaimer.ctaText
                        )
                    }
                )
            }
        }.onFailure {
            Timber.e("Map ApiAd to Ad failed: $it")
        }.getOrNull()

    /**
     * A missing placements list yields an empty list. A placement with a null unit id is logged
     * and dropped, and a null ads list becomes empty. Failed ads are dropped without dropping
     * their placement. For example, a placement with three ads, one of them lacking an adId, maps
     * to a placement with two ads.
     */
    fun mapPlacements(placementsResponse: PlacementsResponse): List<Placement> {
        return placementsResponse.placements?.mapNotNull { apiPlacement ->
            runCatching {
                requireNotNull(apiPlacement.unitId) { "Unit ID was null" }
                Placement(
                    unitId = apiPlacement.unitId,
                    ads = apiPlacement.ads?.mapNotNull { ad ->
                        mapAd(
                            apiAd = ad,
                            unitId = apiPlacement.unitId
                        )
                    } ?: listOf()
                )
            }.onFailure {
                Timber.e("Map ApiPlacement to Placement failed: $it")
            }.getOrNull()
        } ?: listOf()
    }
}
