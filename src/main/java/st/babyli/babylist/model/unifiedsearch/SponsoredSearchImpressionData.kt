/*
 * Pairs a search result's sponsored tracking with its position, and builds a map of these keyed by
 * product id from a result list.
 */
package st.babyli.babylist.model.unifiedsearch

import unnamed.KoddiTracking

data class SponsoredSearchImpressionData(
    val koddiTracking: KoddiTracking,
    val productPosition: Int // 1-indexed
) {
    companion object {
        fun buildImpressionMap(results: List<UnifiedSearchResult>): Map<Int, SponsoredSearchImpressionData> {
            // Positions count only legacy results that have a product id, so in [legacy 5, other,
            // legacy 9] product 9 gets position 2; a null tracking drops that entry but still uses
            // up its position.
            return results.withIndex()
                .filter { (_, result) -> result is UnifiedSearchResult.LegacySearchResult && result.productId != null }
                .mapIndexedNotNull { i, (_, result) ->
                    val legacy = result as UnifiedSearchResult.LegacySearchResult
                    val productId = legacy.productId ?: return@mapIndexedNotNull null
                    // If a product id repeats, toMap keeps the later entry.
                    Pair(
                        productId,
                        SponsoredSearchImpressionData(
                            legacy.koddiTracking ?: return@mapIndexedNotNull null,
                            i + 1
                        )
                    )
                }.toMap()
        }
    }
}
