/*
 * Lists the actions a catalog item can offer, with NONE meaning no action.
 */
package st.babyli.babylist.model

enum class CatalogItemAction {
    ADD_TO_CART,
    ADD_TO_REGISTRY,
    IN_STOCK_SUBSCRIBE,
    NONE
}
