/*
 * Lists client-side feed item kinds, each paired with the string identifier it is matched by.
 */
package st.babyli.babylist.model.feed

enum class ClientFeedItemType(val value: String) {
    ADD_ITEMS_STORES("addItemsStores"),
    ADD_ITEMS_BRANDS("addItemsBrands"),
    SHARE_EXTENSION("shareExtension"),
    CHECKLIST_DAY_ZERO("checklistDayZero"),
    LINK_AND_TRANSFER_DAY_ZERO("linkAndTransferDayZero")
}
