/*
 * Lists the attribution labels an added item can carry, each with its string form, and maps
 * incoming strings and item sources onto them, with ADD_ITEMS as the fallback.
 */
package st.babyli.babylist.data

enum class AddItemAttribution(val value: String) {
    ADD_ITEMS("AddItems"),
    ADD_ITEMS_FOR_RETAILER("AddItemsForRetailer"),
    ADD_NEXT("AddNext"),
    CORE_ITEM_WIZARD("CoreItemWizard"),
    CURATED_COLLECTIONS("CuratedCollections"),
    DEEP_LINK("DeepLink"),
    FEED("Feed"),
    GUIDE("Guide"),
    REGISTRY("Registry"),
    SHOP_REGISTRY("ShopRegistry"),
    STORE("Store");

    companion object {
        /**
         * Matching is case-sensitive and recognises only five labels; null, unknown strings and
         * other constants' own values such as "CuratedCollections" all return ADD_ITEMS.
         */
        fun fromString(value: String?): AddItemAttribution {
            return when (value) {
                ADD_NEXT.value -> ADD_NEXT
                FEED.value -> FEED
                GUIDE.value -> GUIDE
                REGISTRY.value -> REGISTRY
                STORE.value -> STORE
                else -> ADD_ITEMS
            }
        }

        /**
         * Default attribution associated with the source of the item
         */
        fun defaultAttributionForSource(source: AddItemSource): AddItemAttribution {
            // The when covers every AddItemSource constant with no else branch, so a new source
            // constant will not compile until it is mapped here.
            return when (source) {
                AddItemSource.ADD_NEXT -> STORE
                AddItemSource.APP_EXTENSION -> ADD_ITEMS
                AddItemSource.CATALOG -> STORE
                AddItemSource.FEED -> FEED
                AddItemSource.WEB -> ADD_ITEMS
            }
        }

        const val ATTRIBUTION_INTENT_KEY = "st.babyli.attribution"
    }
}
