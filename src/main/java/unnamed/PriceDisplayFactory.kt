/*
 * Turns API price details into a PriceDisplay. The sale type chooses which two prices are
 * compared. parsePriceWithValue formats one price or a range, and buildSalePriceTriple adds a
 * comparison price only when it is higher than the shown one. Callouts, discounts and sale types
 * are filtered and mapped alongside.
 */
package unnamed

import st.babyli.babylist.api.model.ApiPriceDetails
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.api.model.ApiPriceDetailsPrice
import st.babyli.babylist.api.model.ApiSaleAttributes
import st.babyli.babylist.api.model.ApiSaleCallout
import st.babyli.babylist.model.Discount
import st.babyli.babylist.model.DiscountOptions
import st.babyli.babylist.model.PriceDisplay
import st.babyli.babylist.model.PriceDisplaySaleCallout

/**
 * Parses a price from an [ApiPriceDetailsPrice].
 *
 * @return A [Pair] containing the price range text (if present, otherwise the formatted price when it is
 * positive) and the parsed price as a [Double].
 */
fun parsePriceWithValue(price: ApiPriceDetailsPrice?): Pair<String?, Double> {
  // A missing or unparseable price counts as 0.0, including when a range is shown.
  val priceDouble = price?.price?.toDoubleOrNull() ?: 0.0

  return if (price?.priceRange != null) {
    val upperBound = CurrencyFormatter.format(price.priceRange.maxPrice)
    val lowerBound = CurrencyFormatter.format(price.priceRange.minPrice)
    val priceRangeText = "$lowerBound - $upperBound"
    priceRangeText to priceDouble
  } else {
    // The price text is dropped when the value is zero or below, so "0" or "abc" give null text
    // with 0.0.
    val priceText = price?.price?.let { CurrencyFormatter.format(it) }.takeIf { priceDouble > 0 }
    priceText to priceDouble
  }
}

/**
 * Builds a [Triple] of two strings and a double.
 * The first [String] represents the sale price.
 * The second [String] represents the regular price, given only when it is higher than the sale price.
 * The [Double] value represents the parsed sale price.
 */
fun buildSalePriceTriple(
  salePrice: ApiPriceDetailsPrice?,
  regularPrice: ApiPriceDetailsPrice?
): Triple<String?, String?, Double> {
  val (priceText, priceValue) = parsePriceWithValue(salePrice)

  // A sale range suppresses the comparison price. Otherwise it appears only when strictly higher:
  // sale "20" with regular "25" shows the regular price, while "20" with "20" or with a missing
  // regular price gives null.
  val regularPriceText = if (salePrice?.priceRange == null) {
    regularPrice
      ?.price
      ?.toDoubleOrNull()
      .let { it ?: 0.0 }
      .takeIf { it > priceValue }
      ?.let { regularPrice?.price?.let { CurrencyFormatter.format(it) } }
  } else {
    null
  }

  return Triple(priceText, regularPriceText, priceValue)
}

/**
 * Keeps callouts of the given type in their order and skips those with no text; missing sale
 * attributes give an empty list.
 */
fun getSaleCalloutTexts(
  details: ApiPriceDetails,
  type: ApiSaleCallout.ApiSaleCalloutType
): List<String> =
  details.saleAttributes?.saleCallouts.orEmpty()
    .filter { it.type == type }
    .mapNotNull { it.text }

fun mapSaleType(type: ApiSaleAttributes.ApiSaleType): AnalyticsEvents.SaleType =
  when (type) {
    ApiSaleAttributes.ApiSaleType.SALE_TYPE_PROMO_CODE ->
      AnalyticsEvents.SaleType.PROMO_CODE_SALE
    ApiSaleAttributes.ApiSaleType.SALE_TYPE_ACTIVE_SALE ->
      AnalyticsEvents.SaleType.PRICE_SALE
    ApiSaleAttributes.ApiSaleType.SALE_TYPE_EVERYDAY_SELLING_PRICE ->
      AnalyticsEvents.SaleType.EVERYDAY_SELLING_PRICE
    ApiSaleAttributes.ApiSaleType.CLEARANCE -> AnalyticsEvents.SaleType.CLEARANCE
  }

/**
 * Creates a [PriceDisplay] for a product based on the provided [ApiPriceDetails].
 */
fun createPriceDisplay(details: ApiPriceDetails): PriceDisplay {
  // Active sales compare the sale price with the list price. Promo-code and everyday prices
  // compare the list price with the MSRP. Any other or missing sale type shows the list price with
  // no comparison.
  val (priceText, priceDeprecated, priceValue) = when (details.saleAttributes?.saleType) {
    ApiSaleAttributes.ApiSaleType.SALE_TYPE_ACTIVE_SALE ->
      buildSalePriceTriple(details.salePrice, details.listPrice)

    ApiSaleAttributes.ApiSaleType.SALE_TYPE_PROMO_CODE,
    ApiSaleAttributes.ApiSaleType.SALE_TYPE_EVERYDAY_SELLING_PRICE ->
      buildSalePriceTriple(details.listPrice, details.msrp)

    else ->
      parsePriceWithValue(details.listPrice).let { (text, value) -> Triple(text, null, value) }
  }

  // Only the first badge callout is kept; badges are left out of the text callouts.
  val badgeText = getSaleCalloutTexts(details, ApiSaleCallout.ApiSaleCalloutType.BADGE).firstOrNull()

  val saleCalloutTypesAllowed = arrayOf(
    ApiSaleCallout.ApiSaleCalloutType.TEXT,
    ApiSaleCallout.ApiSaleCalloutType.PRICE_DECREASE,
    ApiSaleCallout.ApiSaleCalloutType.CAPTION,
    ApiSaleCallout.ApiSaleCalloutType.SECONDARY,
  )

  val saleCallouts = details.saleAttributes?.saleCallouts.orEmpty()
    .filter { it.type in saleCalloutTypesAllowed.asIterable() }

  // Entries with a blank text or name are dropped, and an empty result yields no DiscountOptions
  // at all rather than an empty one.
  val discountOptions = details.discountOptions
    ?.filter { !it.text.isNullOrBlank() && !it.name.isNullOrBlank() }
    ?.map { Discount(text = it.text.orEmpty(), name = it.name.orEmpty()) }
    ?.takeIf { it.isNotEmpty() }
    ?.let {
      DiscountOptions(
        discounts = it,
        disclaimer = details.discountDisclaimer
      )
    }

  // isSale holds only for active sales. avoSaleTypes uses a non-null saleTypes list with its null
  // entries dropped, even when that list is empty, and falls back to the single saleType only when
  // the list is missing.
  return PriceDisplay(
    price = priceText,
    compareAt = priceDeprecated,
    priceDouble = priceValue,
    badgeCallout = badgeText,
    textCallouts = saleCallouts.mapNotNull { callout ->
      val type = when (callout.type) {
        ApiSaleCallout.ApiSaleCalloutType.TEXT -> PriceDisplaySaleCallout.CalloutType.TEXT
        ApiSaleCallout.ApiSaleCalloutType.PRICE_DECREASE -> PriceDisplaySaleCallout.CalloutType.PRICE_DECREASE
        ApiSaleCallout.ApiSaleCalloutType.CAPTION -> PriceDisplaySaleCallout.CalloutType.CAPTION
        ApiSaleCallout.ApiSaleCalloutType.SECONDARY -> PriceDisplaySaleCallout.CalloutType.SECONDARY
        // Badge should never reach here
        ApiSaleCallout.ApiSaleCalloutType.BADGE -> null
        null -> null
      } ?: return@mapNotNull null

      PriceDisplaySaleCallout(
        text = callout.text.orEmpty(),
        condensedText = callout.textCondensed,
        previousPriceText = callout.previousPriceText,
        type = type
      )
    },
    isSale = details.saleAttributes?.saleType == ApiSaleAttributes.ApiSaleType.SALE_TYPE_ACTIVE_SALE,
    avoSaleTypes = details.saleAttributes?.saleTypes
      ?.mapNotNull { it?.let(::mapSaleType) }
      ?: listOfNotNull(details.saleAttributes?.saleType?.let(::mapSaleType)),
    discountOptions = discountOptions
  )
}
