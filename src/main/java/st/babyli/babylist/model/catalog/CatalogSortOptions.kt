/*
 * Describes each sort choice as a string resource label plus a sort field name and an order name,
 * built from the SortFields and SortOrders enums. getSortFromUrlQuery turns a URL's sort and order
 * query values back into a Sort and falls back to POPULAR. The companion lists set which Sort
 * values are offered for search, catalog and reviews, and in what order. No instance state is
 * held; everything is reached through the enums and companion members.
 */
package st.babyli.babylist.model.catalog

import androidx.annotation.StringRes
import st.babyli.babylist.R

/**
 * Holds only nested enums and a companion, so it is used without creating an instance.
 */
class CatalogSortOptions {

    /**
     * Each constant overrides all three abstract methods, so callers can read labelResId,
     * sortField and sortOrder from any value without a type check.
     */
    enum class Sort {

        MOST_REVIEWED {
            override fun labelResId(): Int {
                return R.string.sort_by_most_reviewed
            }

            override fun sortField(): String {
                return SortFields.SORT_FIELD_REVIEWS.fieldName
            }

            override fun sortOrder(): String {
                return SortOrders.ORDER_DESC.orderName
            }
        },
        HIGHEST_RATED {
            override fun labelResId(): Int {
                return R.string.sort_by_highest_rated
            }

            override fun sortField(): String {
                return SortFields.SORT_FIELD_RATING.fieldName
            }

            override fun sortOrder(): String {
                return SortOrders.ORDER_DESC.orderName
            }
        },
        /**
         * Shares its label with HIGHEST_RATED but sends the field "highest_rated" instead of
         * "rating"; this is the variant placed in reviewsSortOptions.
         */
        HIGHEST_RATED_REVIEWS {
            override fun labelResId(): Int {
                return R.string.sort_by_highest_rated
            }

            override fun sortField(): String {
                return SortFields.SORT_FIELD_HIGHEST_RATED.fieldName
            }

            override fun sortOrder(): String {
                return SortOrders.ORDER_DESC.orderName
            }
        },
        /**
         * Here the direction is carried in the field name "lowest_rated", so the order is the
         * empty string from NONE rather than "asc". A URL with sort "rating" and order "asc" also
         * resolves here.
         */
        LOWEST_RATED {
            override fun labelResId(): Int {
                return R.string.sort_by_lowest_rated
            }

            override fun sortField(): String {
                return SortFields.SORT_FIELD_LOWEST_RATED.fieldName
            }

            override fun sortOrder(): String {
                return SortOrders.NONE.orderName
            }
        },
        /**
         * MOST_HELPFUL, MOST_RECENT, OLDEST and LOWEST_RATED return the empty string from NONE,
         * while POPULAR and RELEVANCY return null. Callers must treat these two cases separately.
         */
        MOST_HELPFUL{
            override fun labelResId(): Int {
                return R.string.sort_by_most_helpful
            }

            override fun sortField(): String {
                return SortFields.SORT_FIELD_MOST_HELPFUL.fieldName
            }

            override fun sortOrder(): String  {
                return SortOrders.NONE.orderName
            }
        },
        MOST_RECENT{
            override fun labelResId(): Int {
                return R.string.sort_by_most_recent
            }

            override fun sortField(): String {
                return SortFields.SORT_FIELD_NEWEST.fieldName
            }

            override fun sortOrder(): String  {
                return SortOrders.NONE.orderName
            }
        },
        /**
         * NEWEST sorts on "created_at" with "desc", while MOST_RECENT sends the separate field
         * "newest" with no order.
         */
        NEWEST{
            override fun labelResId(): Int {
                return R.string.sort_by_newest
            }

            override fun sortField(): String {
                return SortFields.SORT_FIELD_CREATED_AT.fieldName
            }

            override fun sortOrder(): String  {
                return SortOrders.ORDER_DESC.orderName
            }
        },
        OLDEST{
            override fun labelResId(): Int {
                return R.string.sort_by_oldest
            }

            override fun sortField(): String {
                return SortFields.SORT_FIELD_OLDEST.fieldName
            }

            override fun sortOrder(): String  {
                return SortOrders.NONE.orderName
            }
        },
        POPULAR {
            override fun labelResId(): Int {
                return R.string.sort_by_popular
            }

            override fun sortField(): String {
                //empty sort field means use the default, most popular sort
                return ""
            }

            // Null here pairs with the empty sort field above. Together they select the default
            // popular sort.
            override fun sortOrder(): String? {
                return null
            }
        },
        PRICE_HIGH_TO_LOW {
            override fun labelResId(): Int {
                return R.string.sort_by_price_high_to_low
            }

            override fun sortField(): String {
                return SortFields.SORT_FIELD_PRICE.fieldName
            }

            override fun sortOrder(): String {
                return SortOrders.ORDER_DESC.orderName
            }
        },
        PRICE_LOW_TO_HIGH {
            override fun labelResId(): Int {
                return R.string.sort_by_price_low_to_high
            }

            override fun sortField(): String {
                return SortFields.SORT_FIELD_PRICE.fieldName
            }

            override fun sortOrder(): String {
                return SortOrders.ORDER_ASC.orderName
            }
        },
        /**
         * Has the same empty-field, null-order shape as POPULAR. getSortFromUrlQuery never returns
         * it, so it is reached only through searchSortOptions.
         */
        RELEVANCY {
            override fun labelResId(): Int {
                return R.string.sort_by_relevant
            }

            override fun sortField(): String {
                //empty sort field means use the default, relevancy sort
                return ""
            }

            override fun sortOrder(): String? {
                return null
            }
        };

        @StringRes
        abstract fun labelResId(): Int

        /**
         * Declared nullable, yet every constant above returns a non-null string, possibly empty.
         */
        abstract fun sortField(): String?

        abstract fun sortOrder(): String?

        companion object {

            // The private values are matched only inside getSortFromUrlQuery. The asc and desc
            // values are public and are compared against the order argument.
            private const val URL_QUERY_POPULAR = "popular"
            private const val URL_QUERY_PRICE = "price"
            private const val URL_QUERY_RATING = "rating"
            private const val URL_QUERY_NEWEST = "newest"

            const val URL_QUERY_ORDER_ASCENDING = "asc"
            const val URL_QUERY_ORDER_DESCENDING = "desc"
            private const val URL_QUERY_REVIEWS = "reviews"

            // Matching is exact and case-sensitive. ("price","desc") gives PRICE_HIGH_TO_LOW and
            // ("price",null) gives PRICE_LOW_TO_HIGH. ("rating","asc") gives LOWEST_RATED, and
            // ("newest","DESC") gives NEWEST. ("reviews", any order) gives MOST_REVIEWED. A null
            // or unmatched sort falls through to POPULAR.
            fun getSortFromUrlQuery(sort: String?, order: String?): Sort {
                if (sort != null) {
                    when (sort) {
                        URL_QUERY_POPULAR -> return CatalogSortOptions.Sort.POPULAR
                        // For price, any order other than exactly "desc" selects low-to-high,
                        // including null. Rating and newest instead default to their descending
                        // choice unless the order is exactly "asc".
                        URL_QUERY_PRICE ->
                            if (order == URL_QUERY_ORDER_DESCENDING) {
                                return CatalogSortOptions.Sort.PRICE_HIGH_TO_LOW
                            } else {
                                return CatalogSortOptions.Sort.PRICE_LOW_TO_HIGH
                            }
                        URL_QUERY_RATING ->
                            if (order == URL_QUERY_ORDER_ASCENDING) {
                                return CatalogSortOptions.Sort.LOWEST_RATED
                            } else {
                                return CatalogSortOptions.Sort.HIGHEST_RATED
                            }
                        URL_QUERY_NEWEST ->
                            if (order == URL_QUERY_ORDER_ASCENDING){
                                return CatalogSortOptions.Sort.OLDEST
                            } else {
                                return CatalogSortOptions.Sort.NEWEST
                            }
                        URL_QUERY_REVIEWS -> return CatalogSortOptions.Sort.MOST_REVIEWED
                    }
                }

                // Defaults to popularity if sort value is null or was not matched in the switch case above.
                return CatalogSortOptions.Sort.POPULAR
            }
        }
    }

    /**
     * Each fieldName is the value returned by sortField().
     */
    enum class SortFields (val fieldName : String) {
        SORT_FIELD_CREATED_AT("created_at"),
        SORT_FIELD_HIGHEST_RATED("highest_rated"),
        SORT_FIELD_LOWEST_RATED("lowest_rated"),
        SORT_FIELD_MOST_HELPFUL("most_helpful"),
        SORT_FIELD_NEWEST("newest"),
        SORT_FIELD_OLDEST("oldest"),
        SORT_FIELD_PRICE("price"),
        SORT_FIELD_RATING("rating"),
        SORT_FIELD_REVIEWS("reviews")
    }

    enum class SortOrders (val orderName : String) {
        /**
         * NONE gives an empty string, not null, for sorts whose direction is fixed by the field
         * name.
         */
        NONE(""),
        ORDER_DESC("desc"),
        ORDER_ASC("asc")
    }

    companion object {

        /**
         * Each read of the getter builds a new ArrayList, so changes to one returned list do not
         * affect later reads. This list differs from catalogSortOptions only in its first entry:
         * RELEVANCY instead of POPULAR.
         */
        val searchSortOptions: List<Sort>
            get() = arrayListOf(
                CatalogSortOptions.Sort.RELEVANCY,
                CatalogSortOptions.Sort.NEWEST,
                CatalogSortOptions.Sort.PRICE_HIGH_TO_LOW,
                CatalogSortOptions.Sort.PRICE_LOW_TO_HIGH,
                CatalogSortOptions.Sort.HIGHEST_RATED,
                CatalogSortOptions.Sort.MOST_REVIEWED
            )

        val catalogSortOptions: List<Sort>
            get() = arrayListOf(
                CatalogSortOptions.Sort.POPULAR,
                CatalogSortOptions.Sort.NEWEST,
                CatalogSortOptions.Sort.PRICE_HIGH_TO_LOW,
                CatalogSortOptions.Sort.PRICE_LOW_TO_HIGH,
                CatalogSortOptions.Sort.HIGHEST_RATED,
                CatalogSortOptions.Sort.MOST_REVIEWED
            )

        /**
         * Uses only review-oriented constants, none of which getSortFromUrlQuery returns except
         * OLDEST and LOWEST_RATED.
         */
        val reviewsSortOptions: List<Sort>
            get() = arrayListOf(
                CatalogSortOptions.Sort.MOST_RECENT,
                CatalogSortOptions.Sort.MOST_HELPFUL,
                CatalogSortOptions.Sort.OLDEST,
                CatalogSortOptions.Sort.HIGHEST_RATED_REVIEWS,
                CatalogSortOptions.Sort.LOWEST_RATED
            )
    }
}
