/*
 * Maps registry items and their server banner callouts into the UI state that the registry list
 * renders. toItemState is the entry point: it derives the price, image, quantity, funding and
 * stock texts from a RegItem. It then picks at most one banner, preferring the server callout
 * converted by toCalloutState and otherwise building one from the item's stock status or product
 * transition. Banner colors come from the callout's color variant and are applied through
 * withColor. The caller's new-banner flag decides whether savings-fund callouts and their URLs are
 * used.
 */
package st.babyli.babylist.feature.registry.main

import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import st.babyli.babylist.api.model.ApiBannerCallout
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.feature.registry.main.RegistryScreen.EditBannerInfo
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegItemState
import st.babyli.babylist.model.BannerCallout
import st.babyli.babylist.model.ProductOffer
import st.babyli.babylist.model.StockStatus
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.RegistryCategory

import unnamed.AppTypography
import unnamed.StringFormatter
import unnamed.StringResolver
import unnamed.TextColors
import unnamed.AppColors as ThemeColors
import unnamed.orFalse
import unnamed.toAnnotatedText
import st.babyli.babylist.R

/**
 * Base span style for all banner text built here; an optional restock note is appended in a bold
 * copy of it.
 */
@JvmField
val defaultTextStyle =
    AppTypography.bodySmall.copy(
        color = TextColors.primary,
    )

// Returns the banner with its text color replaced, or the banner itself when no color is given.
fun EditBannerInfo.withColor(color: Color?): EditBannerInfo {
    if (color == null) {
        return this
    }
    // Each variant is rebuilt with every other field carried over, so only the color changes;
    // SavingsFund receives it as its background color.
    return when (this) {
        is EditBannerInfo.OutOfStock -> EditBannerInfo.OutOfStock(ctaAction, text, color, actionText, ctaUrl)
        is EditBannerInfo.LimitedAvailability -> EditBannerInfo.LimitedAvailability(inCart, text, color, actionText)
        is EditBannerInfo.NewerVersionAvailable ->
            EditBannerInfo.NewerVersionAvailable(text, transitionReplacementProductId, ctaAction, color, actionText, ctaUrl)
        is EditBannerInfo.SavingsFund -> EditBannerInfo.SavingsFund(text, color, savingsFundUrl)
    }
}

/**
 * Holds the store domains of at most the first three product offers, so an item with five offers
 * yields three entries. Cash funds yield an empty list. Entries may be null; they are filtered out
 * only when the state is built, while the count of remaining offers uses the unfiltered size.
 */
private val RegItem.snapshotImageUrls: List<String?>
    get() =
        if (!isCashFund) {
            productOffers
                .map { it.storeDomain }
                .take(3)
        } else {
            emptyList()
        }

/**
 * Yields a URL only when the new banner flag is on and the callout is a savings-fund type with a
 * non-null ctaUrl; otherwise it returns null.
 */
fun RegItem.buildUrl(isNewRegItemBannerEnabled: Boolean): String? {
    if (isNewRegItemBannerEnabled) {
        val type = bannerCallout?.type
        if (type != null && type.isSavingsFundType()) {
            val ctaUrl = bannerCallout?.ctaUrl
            if (ctaUrl != null) {
                // Everything up to and including the first slash is dropped before the fixed base
                // is prefixed, so a ctaUrl of "/fund/abc" becomes the base followed by "fund/abc".
                // A path with no slash is kept whole.
                return "https://www.registry.example/" + ctaUrl.substringAfter("/")
            }
        }
    }
    return null
}

/**
 * Treats both the connected and the not-connected savings-fund types as savings funds.
 */
fun ApiBannerCallout.ApiBannerCalloutType.isSavingsFundType() =
    this == ApiBannerCallout.ApiBannerCalloutType.SAVINGS_FUND_NOT_CONNECTED ||
        this == ApiBannerCallout.ApiBannerCalloutType.SAVINGS_FUND_CONNECTED

/**
 * Turns a server callout into a banner, or null. The id parameter only decides the in-cart state
 * for limited availability. The effective texts and action are looked up through comparableUrls
 * before the per-type branch picks the banner variant.
 */
fun BannerCallout.toCalloutState(
    id: Int,
    comparableUrls: String?,
): EditBannerInfo? {
    // A callout with no type or no effective status text produces no banner at all.
    val calloutType = type ?: return null
    val statusText = effectiveStatusText(comparableUrls) ?: return null
    val ctaText = effectiveCtaText(comparableUrls)
    val ctaAction = effectiveCtaAction(comparableUrls)
    val text =
        buildAnnotatedString {
            withStyle(defaultTextStyle.toSpanStyle()) { append(statusText) }
            estimatedRestockText?.let {
                withStyle(defaultTextStyle.copy(fontWeight = FontWeight.Bold).toSpanStyle()) {
                    append(" $it")
                }
            }
        }
    // A missing color variant leaves each banner's own default color, because withColor returns
    // the banner unchanged on null.
    val color: Color? =
        when (colorVariant) {
            null -> null
            ApiBannerCallout.ApiBannerCalloutColorVariant.RED -> ThemeColors.error
            ApiBannerCallout.ApiBannerCalloutColorVariant.YELLOW -> ThemeColors.bannerYellow
            ApiBannerCallout.ApiBannerCalloutColorVariant.BLUE -> ThemeColors.bannerBlue
            ApiBannerCallout.ApiBannerCalloutColorVariant.GREEN -> ThemeColors.bannerGreen
        }
    return when (calloutType) {
        ApiBannerCallout.ApiBannerCalloutType.OUT_OF_STOCK -> {
            // A URL action without a usable URL is dropped. The action label is then also omitted,
            // so no button appears without a working target.
            val action =
                if (ctaAction == BannerCallout.CTAAction.CTA_URL && ctaUrl.isNullOrBlank()) {
                    null
                } else {
                    ctaAction
                }
            EditBannerInfo.OutOfStock(
                ctaAction = action,
                text = text,
                actionText = ctaText.takeIf { action != null },
                ctaUrl = ctaUrl,
            ).withColor(color)
        }
        // A positive id marks the item as in the cart. Only when it is zero or negative does the
        // banner get an action label.
        ApiBannerCallout.ApiBannerCalloutType.LIMITED_AVAILABILITY ->
            EditBannerInfo.LimitedAvailability(
                inCart = id > 0,
                text = text,
                actionText = ctaText.takeIf { id <= 0 },
            ).withColor(color)
        // Without a replacement product id there is no banner for a transition callout. When one
        // exists and no action is given, the default action is COMPARE_VERSIONS, unless a URL
        // action has a blank URL, in which case the action is dropped.
        ApiBannerCallout.ApiBannerCalloutType.PRODUCT_TRANSITION ->
            replacementProductId?.let {
                val productId = it.toInt()
                val action =
                    if (ctaAction == BannerCallout.CTAAction.CTA_URL && ctaUrl.isNullOrBlank()) {
                        null
                    } else {
                        ctaAction ?: BannerCallout.CTAAction.COMPARE_VERSIONS
                    }
                EditBannerInfo.NewerVersionAvailable(
                    text = text,
                    transitionReplacementProductId = productId,
                    ctaAction = action,
                    actionText = ctaText.takeIf { action != null },
                    ctaUrl = ctaUrl,
                ).withColor(color)
            }
        // Savings-fund banners skip withColor and fall back to the yellow banner color when no
        // variant is set. Their URL uses the same slash-stripping rule as buildUrl.
        ApiBannerCallout.ApiBannerCalloutType.SAVINGS_FUND_NOT_CONNECTED,
        ApiBannerCallout.ApiBannerCalloutType.SAVINGS_FUND_CONNECTED,
        ->
            EditBannerInfo.SavingsFund(
                text = text,
                backgroundColor = color ?: ThemeColors.bannerYellow,
                savingsFundUrl = ctaUrl?.let { "https://www.registry.example/" + it.substringAfter("/") },
            )
    }
}

/**
 * Builds the full list-row state for one item. The auth value serves both as the badge input and
 * as the in-cart test for limited-availability banners. comparableUrls is checked against the item
 * id to suppress the newer-version banner.
 */
fun RegItem.toItemState(
    stringResolver: StringResolver,
    category: RegistryCategory,
    auth: Int,
    currencyFormatter: StringFormatter,
    isListSortingEnabled: Boolean,
    isNewRegItemBannerEnabled: Boolean,
    comparableUrls: Set<Int>,
): RegItemState {
    // Sale coloring is never applied to group gifts.
    val priceColor =
        if (priceDisplay.isSale && !isGroupGift) {
            ThemeColors.sale
        } else {
            TextColors.primary
        }
    val priceText =
        buildAnnotatedString {
            withStyle(AppTypography.bodyBold.copy(color = priceColor).toSpanStyle()) {
                append(priceDisplay.price.orEmpty())
            }
        }
    val storeDomains = snapshotImageUrls
    // A blank thumbnail falls through to the large image, and the result is an empty string if
    // neither exists. A temporary image URL, when set, overrides both.
    val fallbackImageUrl =
        imageUrls
            ?.thumb
            ?.takeUnless(String::isBlank)
            ?: imageUrls?.large.orEmpty()
    // Explicit added-by text wins over the formatted collaborator string.
    val messageFromCollaborator =
        addedByText
            ?: addedByCollaborator?.let {
                stringResolver.getString(
                    R.string.registry_item_mapper_kt_0782,
                    it,
                )
            }
    val imageUrl = tempImageUrl ?: fallbackImageUrl
    val badge = getBadge(auth, stringResolver)
    // An item is flagged private only when its category is not already private.
    val isItemPrivate = isPrivate && !category.isPrivate
    // The quantity line depends on the kind of item and on totalQuantity. Group gifts have none,
    // and purchased cash funds show a plural purchase count. A single-quantity item shows only its
    // pre-reserved count.
    val quantityDetailsText: String? =
        if (isGroupGift) {
            null
        } else if (isCashFund && isPurchased) {
            stringResolver.getQuantityString(arrayOf<Any>(purchasedQuantity), R.plurals.registry_item_mapper_kt, purchasedQuantity)
        } else if (totalQuantity == 1) {
            if (!isPreReserved) {
                null
            } else {
                stringResolver.getString(R.string.registry_item_mapper_kt_0792, preReservedQuantity)
            }
        } else if (totalQuantity > 1) {
            if (!isPreReserved && !isPurchased) {
                // Nothing is claimed or purchased, so the count line is formatted as 0 out of the
                // total.
                stringResolver.getString(R.string.registry_item_mapper_kt_0791, 0, totalQuantity)
            } else {
                // For example, with a total of 3, 1 purchased and 2 pre-reserved, this builds the
                // count line for (1, 3), then a newline and the pre-reserved line for (2, 3).
                buildString {
                    append(stringResolver.getString(R.string.registry_item_mapper_kt_0791, purchasedQuantity, totalQuantity))
                    if (isPreReserved) {
                        append("\n")
                        append(stringResolver.getString(R.string.registry_item_mapper_kt_0793, preReservedQuantity, totalQuantity))
                    }
                }
            }
        } else if (totalQuantity != 0 && totalQuantity != -1) {
            null
        } else {
            // Purchased and pre-reserved lines are joined with a newline only when both are
            // present. If neither applies, the result is blank and becomes null.
            buildString {
                if (isPurchased) {
                    append(stringResolver.getString(R.string.registry_item_mapper_kt_0790, purchasedQuantity))
                }
                if (isPreReserved) {
                    if (isPurchased) {
                        append("\n")
                    }
                    append(stringResolver.getString(R.string.registry_item_mapper_kt_0792, preReservedQuantity))
                }
            }.takeUnless { it.isBlank() }
        }
    // Counts the offers beyond the first three shown as store domains; for instance, 5 offers
    // leave 2.
    val remainingOpenOffers = if (!isCashFund) productOffers.size - storeDomains.size else 0
    // A zero funded amount shows nothing. Whole amounts are printed without decimals, for example
    // 100.0 becomes "100". Fractional amounts always get two decimals, for example 12.5 becomes
    // "12.50".
    val fundedQuantityText =
        getFundedAmount()?.toDouble()?.let { amount ->
            if (amount == 0.0) {
                null
            } else if (amount == amount.toLong().toDouble()) {
                val decimal = BigDecimal.valueOf(amount)
                (if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros())
                    .toPlainString()
                    ?: String.format(Locale.US, "%.2f", amount)
            } else {
                String.format(Locale.US, "%.2f", amount)
            }
        }
    // Group gifts never show a compare-at price.
    val comparePrice = if (!isGroupGift) priceDisplay.compareAt else null
    val stockStatusText =
        productOffers
            .findPrimaryStockStatus()
            ?.toAnnotatedText()
    val comparisons = comparableUrls.contains(id)
    val isSavingsFund = bannerCallout?.type?.isSavingsFundType() == true
    val currentCallout = bannerCallout
    // A savings fund callout from the server is only used while the new banner is enabled.
    val callout =
        if ((isNewRegItemBannerEnabled && isSavingsFund || !isSavingsFund) && currentCallout != null) {
            // The auth value is passed as the callout id, so a limited-availability callout counts
            // as in the cart when auth is positive. Passing null for comparableUrls leaves the
            // effective text lookups without comparison URLs.
            currentCallout.toCalloutState(
                auth,
                null,
            )
        } else {
            // Reached when there is no server callout, or when a savings-fund callout is present
            // but the new banner is off. The banner is then derived from the item's stock status
            // and product transition.
            val currentStockStatus = stockStatus
            val statusText = currentStockStatus?.text
            val stockBanner =
                if (currentStockStatus != null && statusText != null) {
                    val stockText =
                        buildAnnotatedString {
                            withStyle(defaultTextStyle.toSpanStyle()) {
                                append(statusText)
                            }
                            currentStockStatus.estimatedRestockText?.let {
                                withStyle(defaultTextStyle.copy(fontWeight = FontWeight.Bold).toSpanStyle()) {
                                    append(" $it")
                                }
                            }
                        }
                    // Status text that is blank even after the restock note is appended produces
                    // no banner.
                    if (stockText.text.isNotBlank()) {
                        when (currentStockStatus.availability) {
                            StockStatus.Availability.InStock -> null
                            // Out of stock, discontinued and coming soon all share the
                            // out-of-stock banner. It offers REPLACE_ITEM only when similar items
                            // exist.
                            StockStatus.Availability.OutOfStock,
                            StockStatus.Availability.Discontinued,
                            StockStatus.Availability.ComingSoon,
                            ->
                                EditBannerInfo.OutOfStock(
                                    ctaAction =
                                        BannerCallout
                                            .CTAAction
                                            .REPLACE_ITEM
                                            .takeIf {
                                                similarItems.isNotEmpty()
                                            },
                                    text = stockText,
                                )
                            StockStatus.Availability.LimitedAvailability ->
                                EditBannerInfo.LimitedAvailability(
                                    inCart = auth > 0,
                                    text = stockText,
                                )
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            // The newer-version banner uses a fixed string. It is dropped when the item id is in
            // comparableUrls or the item is fully purchased.
            val newerVersion =
                transitionReplacementProductId
                    ?.let {
                        EditBannerInfo.NewerVersionAvailable(
                            text =
                                buildAnnotatedString {
                                    withStyle(defaultTextStyle.toSpanStyle()) {
                                        append(stringResolver.getString(R.string.registry_item_mapper_kt))
                                    }
                                },
                            transitionReplacementProductId = it,
                        )
                    }?.takeIf {
                        !(comparisons || isFullyPurchased)
                    }
            // A stock banner takes precedence over the newer-version banner when both exist.
            stockBanner ?: newerVersion
        }
    // The row's URL is derived on its own from the server callout, so it can be set even when the
    // chosen banner came from stock status.
    val ctaUrl = buildUrl(isNewRegItemBannerEnabled)
    // The same sorting flag is passed for both parameters.
    val priceTextCallouts = priceDisplay.textCallouts(isListSortingEnabled, isListSortingEnabled)
    // Only group gifts get a funding line, formatted as the funded amount against the goal amount.
    val fundingText =
        if (isGroupGift) {
            stringResolver.getString(
                R.string.registry_item_mapper_kt_078a,
                CurrencyFormatter.format(groupGiftFundedAmount),
                CurrencyFormatter.format(groupGiftGoalAmount),
            )
        } else {
            null
        }
    return RegItemState(
        id,
        categoryId,
        imageUrl,
        title,
        isItemPrivate,
        quantityDetailsText,
        badge,
        false,
        storeDomains.filterNotNull(),
        remainingOpenOffers,
        priceText,
        fundingText,
        fundedQuantityText,
        comparePrice,
        isGroupGift,
        isOpenToSecondhand,
        stockStatusText,
        callout,
        ctaUrl,
        isFavorite,
        note,
        messageFromCollaborator,
        priceTextCallouts,
    )
}
