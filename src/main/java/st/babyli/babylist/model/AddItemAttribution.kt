/*
 * Names the attribution recorded for an item that gets added, with each constant carrying its
 * string value. defaultAttributionForSource maps an AddItemSource to an attribution, and
 * fromString turns a string back into a constant.
 */
package st.babyli.babylist.model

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
    PRIOR_REG("PriorRegistry"),
    SHOP_REGISTRY("ShopRegistry"),
    STORE("Store");

    companion object {
        /**
         * The when covers every AddItemSource, so adding a source won't compile until it is mapped
         * here. ADD_NEXT, CATALOG and HELLO_BABY (the box's products) map to STORE.
         */
        fun defaultAttributionForSource(source: AddItemSource): AddItemAttribution {
            return when (source) {
                AddItemSource.ADD_NEXT -> STORE
                AddItemSource.CATALOG -> STORE
                AddItemSource.HELLO_BABY -> STORE
                AddItemSource.FEED -> FEED
                AddItemSource.WEB -> ADD_ITEMS
                AddItemSource.APP_EXTENSION -> ADD_ITEMS
                AddItemSource.PRIOR_REG -> PRIOR_REG
            }
        }

        /**
         * Only six values are recognised. Null, unknown strings and the values of the other six
         * constants all fall back to ADD_ITEMS. For example, fromString("ShopRegistry") returns
         * ADD_ITEMS.
         */
        fun fromString(value: String?) : AddItemAttribution {
            return when (value) {
                ADD_ITEMS.value -> ADD_ITEMS
                ADD_NEXT.value -> ADD_NEXT
                FEED.value -> FEED
                GUIDE.value -> GUIDE
                REGISTRY.value -> REGISTRY
                STORE.value -> STORE
                else -> ADD_ITEMS
            }
        }
    }
}
