/*
 * Pairs each sort option with a string value. POPULAR has none, is the fallback, and comes first
 * in productListCases.
 */
package st.babyli.babylist.model.catalog

enum class CatalogProductListSortType constructor(val sortValue: String?) {
    NEWEST("newest"), POPULAR(null), PRICE_HIGH_TO_LOW("price_desc"),
    PRICE_LOW_TO_HIGH("price_asc"), RATING("highest_rated"), REVIEWS("most_reviewed");

    companion object {
        /**
         * A null or unknown value gives POPULAR. For example, "price_asc" gives PRICE_LOW_TO_HIGH
         * and "foo" gives POPULAR.
         */
        fun fromSortValue(value: String?) = values().find { it.sortValue == value } ?: POPULAR

        fun productListCases(): List<CatalogProductListSortType> = listOf(POPULAR, NEWEST, PRICE_HIGH_TO_LOW, PRICE_LOW_TO_HIGH, RATING, REVIEWS)

        const val SORT_KEY = "sort"
    }
}
