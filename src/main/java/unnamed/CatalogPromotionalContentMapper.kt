/*
 * Turns a catalog promotional content response into display sections. buildPromotionalContent
 * walks the metadata rows in order. For each row it uses the row's type to look up content under
 * the row id in the matching response map: product rows, category tiles, featured deals or
 * banners. Banner rows go through buildBannerSection, which buildBannerSections also uses to
 * produce bare store banner tiles with store defaults. Rows with no id or no type are dropped, and
 * so is the co-op brand banner row unless the caller asks for it.
 */
package unnamed

import android.graphics.Color
import st.babyli.babylist.api.response.ApiPromotionalContentBanner
import st.babyli.babylist.api.response.ApiPromotionalContentBannerBackground
import st.babyli.babylist.api.response.ApiPromotionalContentBannerCtaStyle
import st.babyli.babylist.api.response.ApiPromotionalContentType
import st.babyli.babylist.api.response.CatalogPromotionalContentResponse
import st.babyli.babylist.feature.shop.productlist.toProductListItem
import st.babyli.babylist.model.catalog.CatalogPromotionalContent
import st.babyli.babylist.model.catalog.CatalogPromotionalContentSection
import unnamed.AnalyticsEvents.EventLocation
import unnamed.AnalyticsEvents.EventType
import unnamed.AnalyticsEvents.FeaturedDealType
import unnamed.AnalyticsEvents.InteractionTarget

/**
 * Keeps the order of the metadata rows. includeCoopBrand decides whether the row with
 * COOP_BRAND_ID survives, and deepLinkParser is only passed on to product conversion.
 */
fun buildPromotionalContent(
    response: CatalogPromotionalContentResponse,
    deepLinkParser: DeepLinkParser,
    includeCoopBrand: Boolean
): CatalogPromotionalContent {
    return CatalogPromotionalContent(
        filterTitle = response.metadata?.filterTitle,
        sections = response.metadata?.rows.orEmpty().mapNotNull { itemRow ->
            val itemId = itemRow.id ?: return@mapNotNull null
            // Matches the row's target string against each InteractionTarget value. No match
            // leaves sectionType null but does not drop the row.
            val interactionTarget = InteractionTarget.entries.firstOrNull { it.value == itemRow.interactionTarget }
            when (itemRow.type) {
                // A missing product list under this id still yields a section, with empty content.
                ApiPromotionalContentType.PRODUCT_ROW -> CatalogPromotionalContentSection(
                    title = itemRow.title.orEmpty(),
                    id = itemId,
                    sectionType = interactionTarget,
                    sectionContent = response.productRows?.get(itemId).orEmpty().map { product ->
                        CatalogMapper.toCatalogItem(product, 0).toProductListItem(deepLinkParser, null)
                    }
                )

                // Unlike product rows, a missing tile list drops the whole row, because the null
                // from let reaches mapNotNull.
                ApiPromotionalContentType.CATEGORY_TILES -> response.categoryTiles?.get(itemId)?.let { categoryTiles ->
                    CatalogPromotionalContentSection(
                        title = itemRow.title.orEmpty(),
                        id = itemId,
                        sectionType = interactionTarget,
                        sectionContent = categoryTiles.map { category ->
                            CatalogCategoryTileModel(
                                title = category.title.orEmpty(),
                                url = category.url.orEmpty(),
                                imageUrl = category.imageUrl.orEmpty(),
                                eventProperties = category.eventProperties?.properties?.let {
                                    // Built only when the tile has properties. Missing fields fall
                                    // back to PLP, CLICK and the featured category tile target,
                                    // while categoryId and promotionalEventName pass through as
                                    // given.
                                    PageInteractionProperties(
                                        eventLocation = it.eventLocation?.let { location ->
                                            parseEventLocation(location)
                                        } ?: EventLocation.PLP,
                                        eventType = it.eventType?.let { type -> parseEventName(type) }
                                            ?: EventType.CLICK,
                                        interactionTarget = it.interactionTarget?.let { target -> parseInteractionTarget(target) }
                                            ?: InteractionTarget.PLP_FEATURED_CATEGORY_TILE,
                                        categoryId = it.categoryId,
                                        promotionalEventName = it.promotionalEventName
                                    )
                                }
                            )
                        }
                    )
                }

                // Like product rows, missing deals give an empty section. isFeatured defaults to
                // false and images become an immutable list.
                ApiPromotionalContentType.FEATURED_DEALS -> CatalogPromotionalContentSection(
                    title = itemRow.title.orEmpty(),
                    id = itemId,
                    sectionType = interactionTarget,
                    sectionContent = response.featuredDeals?.get(itemId).orEmpty().map { deal ->
                        CatalogFeaturedDealTileModel(
                            title = deal.title.orEmpty(),
                            images = deal.images.orEmpty().toImmutableList(),
                            deepUrl = deal.url.orEmpty(),
                            isFeatured = deal.isFeatured.orFalse(),
                            eventProperties = deal.eventProperties?.properties?.let {
                                // A deal type string that is absent or matches no FeaturedDealType
                                // value falls back to CATEGORY. Missing category or brand id lists
                                // become empty lists.
                                FeaturedDealTracking(
                                    eventLocation = it.eventLocation?.let { location ->
                                        parseEventLocation(location)
                                    } ?: EventLocation.PLP,
                                    categoryIds = it.categoryIds.orEmpty(),
                                    brandIds = it.brandIds.orEmpty(),
                                    eventType = it.eventType?.let { type -> parseEventName(type) }
                                        ?: EventType.CLICK,
                                    type = it.featuredDealType?.let { dealType ->
                                        FeaturedDealType.entries.firstOrNull { entry -> entry.value == dealType }
                                    } ?: FeaturedDealType.CATEGORY
                                )
                            }
                        )
                    }
                )

                ApiPromotionalContentType.BANNER -> {
                    // itemRow.id equals itemId here. So with includeCoopBrand false, a row with id
                    // coop_brand yields null and is dropped.
                    if (includeCoopBrand || itemRow.id != COOP_BRAND_ID) {
                        // A missing banner returns null from the whole row lambda, dropping the
                        // row. The PLP defaults apply only where the banner's own properties lack
                        // a value.
                        buildBannerSection(
                            banner = response.banners?.get(itemId) ?: return@mapNotNull null,
                            eventLocation = EventLocation.PLP,
                            interactionTarget = InteractionTarget.PLP_PROMOTIONAL_BANNER
                        )?.let {
                            // The single banner tile becomes the section's one-item content.
                            CatalogPromotionalContentSection(
                                title = itemRow.title.orEmpty(),
                                id = itemId,
                                sectionType = interactionTarget,
                                sectionContent = listOf(it)
                            )
                        }
                    } else {
                        null
                    }
                }

                // Rows with no type are dropped.
                null -> null
            }
        }
    )
}

/**
 * Returns null when the banner has no design style or background, since the banner model needs a
 * background. eventLocation and interactionTarget are fallbacks, used only when the banner's
 * properties leave them out.
 */
fun buildBannerSection(
    banner: ApiPromotionalContentBanner,
    eventLocation: EventLocation,
    interactionTarget: InteractionTarget
): CatalogPromoBannerTileModel? {
    // Maps each API background one to one onto PromoBannerBackground. A null at any step makes
    // promoBanner fall through to the early return of null below.
    val promoBanner = banner.designStyle?.background?.let { background ->
        when (background) {
            ApiPromotionalContentBannerBackground.LARGE_SALE -> PromoBannerBackground.LARGE_SALE
            ApiPromotionalContentBannerBackground.ACCENT -> PromoBannerBackground.ACCENT
            ApiPromotionalContentBannerBackground.GRADIENT -> PromoBannerBackground.GRADIENT
            ApiPromotionalContentBannerBackground.COOP_BANNER -> PromoBannerBackground.COOP_BANNER
        }
    }?.let {
        // designStyle is known to be non-null here because background was read from it. ctaText is
        // dropped whenever ctaUrl fails isNotNullOrBlank, so no button text appears without a
        // link.
        PromoBannerModel(
            background = it,
            title = banner.title.orEmpty(),
            caption = banner.caption,
            body = banner.body,
            htmlBody = banner.htmlBody,
            ctaText = banner.ctaText.takeIf { banner.ctaUrl.isNotNullOrBlank() },
            withShapes = banner.designStyle.withShapes.orFalse(),
            image = banner.imageUrl,
            imageA11yText = banner.imageAltText,
            backgroundColor = banner.designStyle.backgroundColor?.let {
                // Color.parseColor throws on strings it cannot parse. runCatching turns that into
                // a null backgroundColor instead of losing the whole banner.
                runCatching {
                    ColorUtils.toLong(Color.parseColor(it))
                }.getOrNull()
            },
            ctaStyle = when (banner.designStyle.ctaStyle) {
                ApiPromotionalContentBannerCtaStyle.INVERTED -> ButtonStyle.Inverted
                ApiPromotionalContentBannerCtaStyle.TERTIARY -> ButtonStyle.Tertiary
                // No CTA style leaves ctaStyle null.
                null -> null
            }
        )
    } ?: return null

    // ctaUrl is passed on as received, even when it is null or blank.
    return CatalogPromoBannerTileModel(
        bannerModel = promoBanner,
        ctaUrl = banner.ctaUrl,
        pageInteractionProperties = banner.eventProperties?.let {
            // Created whenever eventProperties exists, even if its properties are null. In that
            // case it holds the two fallbacks, CLICK, and a null category id and event name.
            // ctaText follows the same ctaUrl rule as the banner model.
            PageInteractionProperties(
                eventLocation = it.properties?.eventLocation?.let { location -> parseEventLocation(location) }
                    ?: eventLocation,
                eventType = it.properties?.eventType?.let { type -> parseEventName(type) } ?: EventType.CLICK,
                interactionTarget = it.properties?.interactionTarget?.let { target -> parseInteractionTarget(target) }
                    ?: interactionTarget,
                categoryId = it.properties?.categoryId,
                promotionalEventName = it.properties?.promotionalEventName,
                ctaText = banner.ctaText.takeIf { banner.ctaUrl.isNotNullOrBlank() }
            )
        },
    )
}

/**
 * Store variant of the banner path. It keeps only BANNER rows, in order, uses the STORE defaults,
 * and returns the tiles themselves without section wrappers or titles.
 */
fun buildBannerSections(
    response: CatalogPromotionalContentResponse,
    includeCoopBrand: Boolean
): List<CatalogPromoBannerTileModel> {
    return response.metadata?.rows
        .orEmpty()
        .filter { it.type == ApiPromotionalContentType.BANNER }
        .mapNotNull { itemRow ->
            if (!includeCoopBrand && itemRow.id == COOP_BRAND_ID) {
                // Same co-op exclusion as in buildPromotionalContent.
                return@mapNotNull null
            }
            // Drops rows that have no id, no banner entry, or a banner without a background.
            itemRow.id?.let { response.banners?.get(it) }?.let { banner ->
                buildBannerSection(
                    banner = banner,
                    eventLocation = EventLocation.STORE,
                    interactionTarget = InteractionTarget.STORE_PROMOTIONAL_BANNER
                )
            }
        }
}

// Row id of the co-op brand banner, only shown when the caller includes it.
private const val COOP_BRAND_ID = "coop_brand"
