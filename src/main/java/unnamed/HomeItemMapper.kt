/*
 * Translates home-feed API models into the app's HomeItem display models, one feed section per
 * call. toHomeItem picks a branch by the concrete ApiHomeItem subtype. It replaces missing
 * strings, flags and counts with empty, false or zero defaults, and drops list entries that lack
 * required ids or fail conversion. Notice sections go through toHomeNotices, which sorts each
 * notice into one of four notice kinds. Store and brand cards are built by BrandConverter, and a
 * subtype without a branch yields null.
 */
package unnamed

import st.babyli.babylist.api.model.ApiRegItemV3
import st.babyli.babylist.api.model.home.ApiHomeBrands
import st.babyli.babylist.api.model.home.ApiHomeExternalRegistries
import st.babyli.babylist.api.model.home.ApiHomeGuides
import st.babyli.babylist.api.model.home.ApiHomeHeader
import st.babyli.babylist.api.model.home.ApiHomeItem
import st.babyli.babylist.api.model.home.ApiHomeNotices
import st.babyli.babylist.api.model.home.ApiHomeProducts
import st.babyli.babylist.api.model.home.ApiHomeRegItems
import st.babyli.babylist.api.model.home.ApiHomeShareRegistry
import st.babyli.babylist.api.model.home.ApiHomeStores
import st.babyli.babylist.api.model.home.ApiHomeSummary
import st.babyli.babylist.api.model.home.ApiHomeTransfer
import st.babyli.babylist.api.model.home.ApiLinkAndTransferDayZero
import st.babyli.babylist.api.model.home.ApiShareExtension
import st.babyli.babylist.model.Guide
import st.babyli.babylist.model.toProductOffer
import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.model.home.HomeItem.HomeFeedItem
import st.babyli.babylist.model.home.HomeItem.HomeNotices
import st.babyli.babylist.model.home.HomeItem.HomeProducts
import st.babyli.babylist.model.home.NoticeType
import st.babyli.babylist.model.registry.ExternalRegistry
import timber.log.Timber

object HomeItemMapper {

    @JvmStatic
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    fun toHomeItem(item: ApiHomeItem, deepLinkParser: DeepLinkParser): HomeItem? {

        return when (item) {
            is ApiHomeStores -> {
                // A missing section id becomes an empty string, the same default the other
                // id-carrying sections below use.
                val id = item.id ?: ""
                val title = item.title.orEmpty()
                // Stores that BrandConverter.toStore turns into null are left out, so this list
                // can be shorter than the API list.
                val stores = item.stores.orEmpty().mapNotNull { BrandConverter.toStore(it, deepLinkParser, null) }
                HomeItem.HomeFeedItem.AddItems.Stores(id, title, stores)
            }

            is ApiHomeBrands -> {
                val id = item.id ?: ""
                val title = item.title.orEmpty()
                // Counts brands that have koddiTracking, and the counter is bumped before each
                // tracked brand is converted. For brands A (tracked), B (untracked), C (tracked),
                // the indexes passed are 1, 1, 2. Untracked brands before the first tracked one
                // get 0.
                var brandIndex = 0
                val brands = item.brands.orEmpty().mapNotNull { apiBrand ->
                    if (apiBrand.koddiTracking != null) {
                        brandIndex++
                    }
                    // Brands for which toBrand returns null are dropped, but they still advanced
                    // the counter if they carried tracking data.
                    BrandConverter.toBrand(apiBrand, deepLinkParser, brandIndex)
                }
                HomeItem.HomeFeedItem.AddItems.Brands(id, title, brands)
            }

            is ApiHomeTransfer -> {
                // A null title becomes empty, while teaser and call-to-action text stay nullable.
                HomeItem.HomeFeedItem.TransferRegistry(
                    id = item.id ?: "",
                    title = item.title ?: "",
                    teaser = item.teaser,
                    cta = item.ctaText,
                )
            }

            is ApiHomeProducts -> {
                // Every product is converted with map, so none are filtered out here.
                val products = item.products.orEmpty().map { it.toUniversalProduct() }
                HomeProducts(
                    products = products,
                    title = item.title ?: "",
                    categorySlug = item.categorySlug,
                )
            }

            is ApiHomeGuides -> {
                // Guides without an id get an empty id, and their title, teaser and URLs pass
                // through as nullable values.
                val guides = item.guides.orEmpty().map {
                    Guide(
                        id = it.id ?: "",
                        title = it.title,
                        teaser = it.teaser,
                        imageUrl = it.imageUrl,
                        postUrl = it.postUrl,
                    )
                }
                HomeItem.HomeGuides(title = item.title, guides = guides)
            }

            is ApiHomeSummary -> {
                // Null flags default to false, and null counts and the checklist percentage
                // default to zero. availableCredit is parsed from text, so a value that is not a
                // number becomes null rather than failing the mapping.
                HomeItem.HomeSummary(
                    dayZero = item.dayZero.orFalse(),
                    registryTitle = item.registryTitle.orEmpty(),
                    itemsAddedCount = item.itemsAddedCount.orZero(),
                    checklistCompletionPercentage = item.checklistCompletionPercentage.orZero(),
                    giftsPurchasedCount = item.giftsPurchasedCount.orZero(),
                    availableCredit = item.availableCredit?.toFloatOrNull(),
                    hasShower = item.hasShower.orFalse(),
                    havingShower = item.havingShower,
                    daysUntilSoonestShower = item.daysUntilSoonestShower,
                )
            }

            is ApiHomeHeader -> {
                // Only isHavingMultipleBabies gets a default. Every other header value, including
                // the color read from frameColor, stays null when absent.
                HomeItem.HomeHeader(
                    isHavingMultipleBabies = item.isHavingMultipleBabies.orFalse(),
                    daysToGo = item.daysToGo,
                    weeksSinceArrivalDate = item.weeksSinceArrivalDate,
                    monthsSinceArrivalDate = item.monthsSinceArrivalDate,
                    framedImageUrl = item.framedImageUrl,
                    frameColor = item.frameColor?.color,
                    illustrationImageUrl = item.illustrationImageUrl,
                    title = item.title,
                    teaser = item.teaser,
                    ctaText = item.ctaText,
                    ctaLink = item.ctaLink,
                )
            }

            is ApiHomeNotices -> item.toHomeNotices()
            is ApiLinkAndTransferDayZero -> {
                // Same shape as the transfer section: empty id and title defaults, with nullable
                // teaser and call-to-action text.
                val id = item.id ?: ""
                HomeFeedItem.LinkAndTransferRegistryDayZero(
                    id = id,
                    title = item.title ?: "",
                    teaser = item.teaser,
                    cta = item.ctaText,
                )
            }

            is ApiShareExtension -> {
                val id = item.id ?: ""
                HomeFeedItem.ShareExtension(
                    id = id,
                    title = item.title ?: "",
                    teaser = item.teaser,
                    cta = item.ctaText,
                )
            }
            is ApiHomeExternalRegistries -> {
                // Builds ExternalRegistry rows from registry items. A missing store name is looked
                // up in RetailerLookup as an empty string, and missing transferable or private
                // flags default to false.
                val externalRegistries = item.externalRegistries.orEmpty()
                val registries = externalRegistries.mapNotNull { regItem: ApiRegItemV3 ->
                    // Items without their own id, an external registry or its id are skipped
                    val regItemId = regItem.id?.toInt() ?: return@mapNotNull null
                    val externalRegistry = regItem.externalRegistry ?: return@mapNotNull null
                    val externalRegistryId = externalRegistry.id?.toInt() ?: return@mapNotNull null
                    // Arguments are positional, with the external registry's id first and the
                    // registry item's id second. Swapping the two local ids would still compile
                    // but would mix them up.
                    ExternalRegistry(
                        externalRegistryId,
                        regItemId,
                        regItem.title.orEmpty(),
                        RetailerLookup.getIconResId(externalRegistry.store.orEmpty()),
                        externalRegistry.url,
                        externalRegistry.isTransferable.orFalse(),
                        externalRegistry.state,
                        regItem.private.orFalse(),
                        externalRegistry.storeDisplayName,
                    )
                }

                HomeItem.HomeFeedItem.ChooseYourAdventureItem.ExternalRegistries(
                    externalRegistries = registries,
                )
            }

            is ApiHomeRegItems -> {
                // Registry items without an id are dropped. Each kept item converts all of its
                // offers, and otherRegItemsCount defaults to zero.
                val regItems = item.regItems.orEmpty()
                val items = regItems.mapNotNull { regItem ->
                    regItem.id?.let {
                        HomeFeedItem.ChooseYourAdventureItem.RegItems.RegItem(
                            id = it.toInt(),
                            title = regItem.title,
                            offers = regItem.offers.orEmpty().map { apiProductOffer -> apiProductOffer.toProductOffer() },
                            imageUrl = regItem.imageUrl,
                        )
                    }
                }

                HomeFeedItem.ChooseYourAdventureItem.RegItems(
                    otherRegItemsCount = item.otherRegItemsCount.orZero(),
                    regItems = items,
                )
            }

            is ApiHomeShareRegistry -> HomeFeedItem.ChooseYourAdventureItem.ShareRegistry(
                url = item.shareUrl,
            )

            else -> {
                // Any ApiHomeItem subtype without a branch above reaches shouldNotBeCalled, and
                // then the function returns null directly. Callers must therefore handle null for
                // unrecognized sections.
                shouldNotBeCalled()
                return null
            }
        }
    }

    /**
     * Turns the notices section into a HomeNotices list, classifying each notice by checks applied
     * in order. The tasks-completed id gives AllTasksCompleted. Otherwise a true completed flag
     * gives Completed. Otherwise missing step data, or stepsCompleted of zero or less, gives
     * OneStep; everything else gives MultiStep. For example, totalSteps 3 with stepsCompleted 0
     * gives OneStep, while 3 with 2 gives MultiStep with 2 of 3. A tasks-completed notice wins
     * even when completed is false.
     */
    @JvmStatic
    fun ApiHomeNotices.toHomeNotices(): HomeNotices {
        val notices = this.notices.orEmpty().mapNotNull { notice ->
            val iconType = notice.id?.let { NoticeType.from(it) } ?: run {
                Timber.d(NonFatalException("Unsupported notice type: ${notice.id}"))
                return@mapNotNull null
            }
            // Converting to a set removes duplicate display contexts.
            val displayContexts = notice.displayContexts.orEmpty().toSet()
            if (notice.id == NoticeType.TASKS_COMPLETED.value) {
                HomeNotices.Notice.AllTasksCompleted(
                    type = iconType,
                    text = notice.text,
                    displayContexts = displayContexts,
                    url = notice.url,
                    ctaText = notice.ctaText,
                    sponsor = notice.sponsor,
                )
            } else if (notice.completed.orFalse()) { // isCompleted
                // Completed and AllTasksCompleted keep text nullable, whereas OneStep and
                // MultiStep default it to an empty string. Only Completed and OneStep carry notice
                // attributes, whose eligibility and orderedBlhPump default to false.
                HomeNotices.Notice.Completed(
                    type = iconType,
                    text = notice.text,
                    displayContexts = displayContexts,
                    url = notice.url,
                    sponsor = notice.sponsor,
                    noticeAttributes = notice.noticeAttributes?.let {
                        HomeNotices.NoticeAttributes(
                            sponsor = it.sponsor,
                            isEligible = it.eligible.orFalse(),
                            stateId = it.stateId,
                            insuranceId = it.insuranceId,
                            orderedBlhPump = it.orderedBlhPump.orFalse(),
                        )
                    },
                )
            } else if (notice.totalSteps == null || notice.stepsCompleted == null || notice.stepsCompleted!! <= 0) {
                // The image is the NoticeImage entry whose value equals the notice's iconType, or
                // null when none matches.
                HomeNotices.Notice.OneStep(
                    type = iconType,
                    text = notice.text.orEmpty(),
                    displayContexts = displayContexts,
                    url = notice.url,
                    sponsor = notice.sponsor,
                    noticeAttributes = notice.noticeAttributes?.let {
                        HomeNotices.NoticeAttributes(
                            sponsor = it.sponsor,
                            isEligible = it.eligible.orFalse(),
                            stateId = it.stateId,
                            insuranceId = it.insuranceId,
                            orderedBlhPump = it.orderedBlhPump.orFalse(),
                        )
                    },
                    image = NoticeImage.entries.find { it.value == notice.iconType },
                    ctaText = notice.ctaText,
                )
            } else {
                // Reached only when both step counts are non-null and stepsCompleted is above
                // zero, which the non-null assertions below depend on.
                HomeNotices.Notice.MultiStep(
                    type = iconType,
                    text = notice.text.orEmpty(),
                    displayContexts = displayContexts,
                    url = notice.url,
                    sponsor = notice.sponsor,
                    stepsCompleted = notice.stepsCompleted!!,
                    stepsTotal = notice.totalSteps!!,
                    ctaText = notice.ctaText,
                )
            }
        }
        return HomeNotices(notices = notices)
    }

}
