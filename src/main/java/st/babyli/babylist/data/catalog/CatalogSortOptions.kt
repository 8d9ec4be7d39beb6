/*
 * Defines the catalog sort choices and the field and order strings each choice maps to. Each Sort
 * constant overrides toString to return a localized label from the application's string resources,
 * so showing a constant shows that label. Each constant also returns a field name from SortFields
 * and a direction from SortOrders. POPULAR and RELEVANCY return null for both, so they carry no
 * field or direction of their own. The two helper enums hold only the raw strings the Sort
 * constants read.
 */
package st.babyli.babylist.data.catalog

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R

/**
 * Sorting Options for the Catalog
 */
class CatalogSortOptions {

    constructor() {

    }

    /**
     * Every constant must implement sortField and sortOrder, and toString needs the
     * BabyListApplication instance to exist. Both price options share the "price" field and differ
     * only in direction.
     */
    enum class Sort {
        MOST_REVIEWED {
            override fun toString(): String {
                return BabyListApplication.getInstance().getString(R.string.cat_sort_reviewed)
            }

            override fun sortField(): String? {
                return SortFields.SORT_FIELD_REVIEWS.fieldName
            }

            override fun sortOrder(): String? {
                return SortOrders.ORDER_DESC.orderName
            }
        },
        HIGHEST_RATED {
            override fun toString(): String {
                return BabyListApplication.getInstance().getString(R.string.cat_sort_rated)
            }

            override fun sortField(): String? {
                return SortFields.SORT_FIELD_RATING.fieldName
            }

            override fun sortOrder(): String? {
                return SortOrders.ORDER_DESC.orderName
            }
        },
        NEWEST {
            override fun toString(): String {
                return BabyListApplication.getInstance().getString(R.string.cat_sort_new)
            }

            override fun sortField(): String? {
                return SortFields.SORT_FIELD_CREATED_AT.fieldName
            }

            override fun sortOrder(): String? {
                return SortOrders.ORDER_DESC.orderName
            }
        },
        POPULAR {
            override fun toString(): String {
                return BabyListApplication.getInstance().getString(R.string.cat_sort_popular)
            }

            // Null here and in sortOrder means this option supplies neither a field nor a
            // direction.
            override fun sortField(): String? {
                return null
            }

            override fun sortOrder(): String? {
                return null
            }
        },

        PRICE_HIGH_TO_LOW {
            override fun toString(): String {
                return BabyListApplication.getInstance().getString(R.string.cat_sort_price_hi_lo)
            }

            override fun sortField(): String? {
                return SortFields.SORT_FIELD_PRICE.fieldName
            }

            override fun sortOrder(): String? {
                return SortOrders.ORDER_DESC.orderName
            }
        },

        PRICE_LOW_TO_HIGH {
            override fun toString(): String {
                return BabyListApplication.getInstance().getString(R.string.cat_sort_price_lo_hi)
            }

            override fun sortField(): String? {
                return SortFields.SORT_FIELD_PRICE.fieldName
            }

            override fun sortOrder(): String? {
                return SortOrders.ORDER_ASC.orderName
            }
        },
        /**
         * RELEVANCY behaves like POPULAR, returning null for both field and order.
         */
        RELEVANCY {
            override fun toString(): String {
                return BabyListApplication.getInstance().getString(R.string.cat_sort_relevancy)
            }

            override fun sortField(): String? {
                return null
            }

            override fun sortOrder(): String? {
                return null
            }
        };

        /**
         * Nullable return types allow options with no explicit sort parameters.
         */
        abstract fun sortField(): String?
        abstract fun sortOrder(): String?
    }

    /**
     * orderName holds the lowercase direction string that sortOrder returns.
     */
    enum class SortOrders(val orderName: String) {
        ORDER_DESC("desc"),
        ORDER_ASC("asc")

    }

    /**
     * fieldName holds the raw field string that sortField returns.
     */
    enum class SortFields(val fieldName: String) {
        SORT_FIELD_CREATED_AT("created_at"),
        SORT_FIELD_PRICE("price"),
        SORT_FIELD_RATING("rating"),
        SORT_FIELD_REVIEWS("reviews");
    }
}
