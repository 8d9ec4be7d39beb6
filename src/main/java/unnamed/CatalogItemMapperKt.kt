/*
 * Maps an ApiGenericProduct from the API into a CatalogGenericItem, replacing most missing fields
 * with empty strings, false or empty lists. The product-level attribute JSON is parsed first into
 * a map from each ProductAttributeValue.Type to the values it offers: image values for Color and
 * Style, and text values for every other type. Each entry of the products map then becomes a
 * CatalogItemVariation, whose selected attributes are looked up in that map using the variant's
 * own attribute strings. The first variant also supplies the gift-card, cash-fund and favor flags
 * and, when the product has no price of its own, the price display. Malformed URLs are logged at
 * debug level and become null instead of throwing.
 */
package unnamed

import com.google.gson.JsonArray as ik9
import com.google.gson.JsonElement as zk9
import com.google.gson.JsonObject as wl9
import com.google.gson.JsonPrimitive as cm9
import java.net.MalformedURLException
import java.net.URL
import st.babyli.babylist.api.model.ApiGenericProduct
import st.babyli.babylist.api.model.ApiProductV3
import st.babyli.babylist.model.ImageUrls
import st.babyli.babylist.model.PriceDisplay
import st.babyli.babylist.model.PromoCodeCallout
import st.babyli.babylist.model.catalog.CatalogGenericItem
import st.babyli.babylist.model.catalog.CatalogGenericItemCategory
import st.babyli.babylist.model.catalog.CatalogItemVariation
import st.babyli.babylist.model.catalog.OtherBuyingOption
import st.babyli.babylist.model.catalog.PdpType
import st.babyli.babylist.model.catalog.ProductAssortmentGroup
import st.babyli.babylist.model.catalog.ProductAssortments
import st.babyli.babylist.model.catalog.ProductAttributeValue
import st.babyli.babylist.model.toStockStatus
import timber.log.Timber

public fun ApiGenericProduct.toCatalogItem(): CatalogGenericItem {
    // Variants keep the iteration order of the products map's values. A null map gives an empty
    // list and a null firstVariant, which every later firstVariant read tolerates.
    val variants = products?.values.orEmpty().toList()
    val firstVariant = variants.firstOrNull()
    // With no attributes object this map is empty, so no type gets any values and every variant
    // ends up with empty selected attributes.
    val attributeJson: Map<String, zk9> = attributes?.asMap() ?: emptyMap()
    // Attribute values offered by the product, grouped by attribute type
    val attributeValues: Map<ProductAttributeValue.Type, List<ProductAttributeValue>> =
            ProductAttributeValue.Type.entries.mapNotNull { type ->
                val values: List<ProductAttributeValue>? = when (type) {
                    // An array item is kept only when it is an object whose "value" and
                    // "thumbnail_url" are both primitives and the thumbnail parses as a URL. For
                    // example, {"value":"Red","thumbnail_url":"not a url"} is dropped after a
                    // debug log.
                    ProductAttributeValue.Type.Color, ProductAttributeValue.Type.Style -> {
                        val element = attributeJson[type.key]
                        val array = if (element is ik9) element.asJsonArray else null
                        val images = if (array != null) {
                            array.asList().mapNotNull { item ->
                                val objectElement = if (item is wl9) item.asJsonObject else null
                                if (objectElement != null) {
                                    val valueElement: zk9? = objectElement.get("value")
                                    val value: String? = if (valueElement is cm9) valueElement.asString else null
                                    val thumbnailElement: zk9? = objectElement.get("thumbnail_url")
                                    val thumbnail: String? = if (thumbnailElement is cm9) thumbnailElement.asString else null
                                    val url = if (thumbnail != null) {
                                        try {
                                            URL(thumbnail)
                                        } catch (e: MalformedURLException) {
                                            Timber.d(e)
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                    if (value != null && url != null) {
                                        ProductAttributeValue.Image(value, type, url.toString())
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            }
                        } else {
                            null
                        }
                        // An empty result becomes null so that mapNotNull leaves the type out
                        // entirely. A type whose array holds only invalid items therefore has no
                        // key in the map, rather than a key with an empty list.
                        if (images?.isNotEmpty().orFalse()) images else null
                    }
                    else -> {
                        val element = attributeJson[type.key]
                        val array = if (element is ik9) element.asJsonArray else null
                        val texts = if (array != null) {
                            array.asList().mapNotNull { item ->
                                val value: String? = if (item is cm9) item.asString else null
                                if (value != null) ProductAttributeValue.Text(value, type) else null
                            }
                        } else {
                            null
                        }
                        if (texts?.isNotEmpty().orFalse()) texts else null
                    }
                }
                values?.let { type to it }
            }.toMap()
    val productId = id.intOrZero()
    // shortName is preferred over name, and the value falls back to an empty string when both are
    // null.
    val displayName = shortName ?: name ?: ""
    val brandName = brand
    val imageUrl = image?.url
    val thumbnailUrl = image?.thumbnailUrl
    val imageUrls = ImageUrls(thumbnailUrl, imageUrl)
    val productRating = rating.doubleOrZero()
    val reviews = reviewCount.intOrZero()
    val activeId = activeProductId
    val videoUrls = videos.orEmpty().mapNotNull { it.url }
    val slugValue = slug ?: ""
    val boxedRating = rating.doubleOrZero()
    val variations = variants.map { variant ->
        val variantId = variant.id.intOrZero()
        val variantName = variant.name ?: ""
        val merchandisingMessage = variant.merchandisingMessage
        val fsaHsaEligible = variant.fsaHsaEligible.orFalse()
        val variantImages = variant.images.orEmpty().map { ImageUrls(it.thumbnailUrl, it.largeUrl) }
        val purchaseLimit = variant.purchaseQuantityLimit.intOrZero()
        val availableOnBabylist = variant.availableOnBabylist.orFalse()
        val allowSubscription = variant.allowAvailabilitySubscription.orFalse()
        val variantJson: Map<String, zk9> = variant.attributes?.asMap() ?: emptyMap()
        // Attribute values selected by this variant, keyed by attribute key
        val selectedValues = variantJson.mapNotNull { entry ->
            val element = entry.value
            // Only cm9 elements with a non-null asString become entries. Any other element is dropped.
            val value: String? = if (element is cm9) element.asString else null
            if (value != null) entry.key to value else null
        }.toMap()
        // For each type the product offers, this picks the first option whose value equals the
        // variant's string under that type's key. For example, Color options Red and Blue plus a
        // variant value "Blue" give Color to the Blue image. A variant missing the key never
        // matches, because option values are non-null, so the type is omitted.
        val selectedAttributes = ProductAttributeValue.Type.entries.mapNotNull { type ->
            val options = attributeValues[type]
            if (options != null) {
                val match = options.firstOrNull { it.value == selectedValues[type.key] }
                if (match != null) type to match else null
            } else {
                null
            }
        }.toMap()
        // Unlike the product-level price, a variant without priceDetails keeps a null price
        // display and has no fallback.
        val priceDisplay = variant.priceDetails?.let { createPriceDisplay(it) }
        val hasShippingSurcharge = variant.hasShippingSurcharge.orFalse()
        val blockShipments = variant.blockShipmentsToNonContiguousStates.orFalse()
        val extendedDeliveryTimeMessage = variant.extendedDeliveryTimeMessage
        // A null productType compares unequal, so it counts as not a virtual bundle.
        val isVirtualBundle = variant.productType == ApiProductV3.ProductType.VIRTUAL_BUNDLE
        // Options are never dropped: missing fields become 0-based prices or empty strings, and a
        // null list becomes an empty list.
        val otherBuyingOptions = variant.otherBuyingOptions?.map { option ->
            OtherBuyingOption(
                    option.price.doubleOrZero(),
                    option.store ?: "",
                    option.storeDisplayName ?: "",
                    option.storeIconName ?: "",
                    option.url ?: ""
            )
        } ?: emptyList()
        val stockStatus = variant.stockStatus?.toStockStatus()
        val promo = variant.promoCodeCallout
        // The callout needs text, ctaText, ctaUrl and promoCode to be non-null, while title may be
        // null. If any of the four is missing, the whole callout is null.
        val promoCodeCallout = if (promo != null) {
            val text = promo.text
            val ctaText = promo.ctaText
            val ctaUrl = promo.ctaUrl
            val promoCode = promo.promoCode
            if (text != null && ctaText != null && ctaUrl != null && promoCode != null) {
                PromoCodeCallout(promo.title, text, ctaText, ctaUrl, promoCode)
            } else {
                null
            }
        } else {
            null
        }
        val transitionReplacementProductId = variant.transitionReplacementProductId
        val bannerCallout = variant.bannerCallout?.let { toBannerCallout(it) }
        // Arguments are positional, so their order must match the CatalogItemVariation
        // constructor. Swapping two of the same-typed Booleans would still compile.
        CatalogItemVariation(
                variantId,
                allowSubscription,
                selectedAttributes,
                availableOnBabylist,
                fsaHsaEligible,
                variantImages,
                variantName,
                purchaseLimit,
                priceDisplay,
                merchandisingMessage,
                hasShippingSurcharge,
                blockShipments,
                extendedDeliveryTimeMessage,
                isVirtualBundle,
                otherBuyingOptions,
                stockStatus,
                promoCodeCallout,
                transitionReplacementProductId,
                bannerCallout
        )
    }
    // These flags come from the first variant only, so a product with no variants reports all
    // three as false.
    val isCashFund = firstVariant?.isCashFund.orFalse()
    val isElectronicGiftCard = firstVariant?.isElectronicGiftCard.orFalse()
    val isFavor = firstVariant?.isFavor.orFalse()
    val highlight = details?.highlight
    val specs = details?.specs
    val detailsDescription = details?.description
    val summary = details?.summary
    val detailsUrl = details?.url
    // A malformed details URL is logged and mapped to null, in the same way as attribute
    // thumbnails.
    val productUrl = if (detailsUrl != null) {
        try {
            URL(detailsUrl)
        } catch (e: MalformedURLException) {
            Timber.d(e)
            null
        }
    } else {
        null
    }
    val categoryList = categories.orEmpty().map { CatalogGenericItemCategory(it.title, it.urlSlug) }
    val brandIdValue = brandId
    val productPrice = priceDetails
    // Falls back to the first variant's price when the product has none
    val display = if (productPrice == null) {
        // Only the first variant is consulted. When neither level has a price, the default
        // PriceDisplay() is used, so display is never null.
        val variantPrice = firstVariant?.priceDetails
        if (variantPrice != null) createPriceDisplay(variantPrice) else PriceDisplay()
    } else {
        createPriceDisplay(productPrice)
    }
    // A missing pdpType defaults to PdpType.Product.
    val pdpTypeValue = pdpType ?: PdpType.Product
    val showHealthCta = showBabylistHealthCta.orFalse()
    val healthCtaProductType = babylistHealthCtaProductType
    val related = relatedAssortments
    val assortments = if (related != null) {
        val header = related.header ?: ""
        val groups = related.groups?.map { group ->
            val title = group.title ?: ""
            // The server's totalCount wins over the local count. For example, a null totalCount
            // with four products gives 4. With neither present, group.products?.size is passed
            // through intOrZero.
            val totalCount = group.totalCount ?: group.products?.size.intOrZero()
            val groupProducts = group.products.orEmpty().map { it.toProductAssortmentProduct() }
            ProductAssortmentGroup(title, totalCount, groupProducts)
        }
        // A null header becomes an empty string and null groups become an empty list, but a
        // missing relatedAssortments leaves assortments null.
        ProductAssortments(header, groups ?: emptyList())
    } else {
        null
    }
    val comparisonSpecs = details?.comparisonSpecs
    // Arguments are positional here as well; isElectronicGiftCard, isCashFund and isFavor are
    // adjacent same-typed values that must not be reordered.
    return CatalogGenericItem(
            productId,
            attributeValues,
            boxedRating,
            brandName,
            detailsDescription,
            productUrl,
            imageUrls,
            highlight,
            isElectronicGiftCard,
            isCashFund,
            isFavor,
            displayName,
            productRating,
            reviews,
            activeId,
            specs,
            summary,
            slugValue,
            variations,
            videoUrls,
            categoryList,
            brandIdValue,
            display,
            pdpTypeValue,
            showHealthCta,
            healthCtaProductType,
            assortments,
            comparisonSpecs
    )
}
