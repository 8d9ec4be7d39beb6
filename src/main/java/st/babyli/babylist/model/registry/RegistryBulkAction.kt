/*
 * Lists registry bulk actions with their tracking labels (ORGANIZE reports "Update") and a shared
 * item limit of 100.
 */
package st.babyli.babylist.model.registry

enum class RegistryBulkAction(
    val trackingValue: String
) {
    ADD_TO_CART("Add to Cart"),
    DELETE("Delete"),
    MARK_AS_PURCHASED("Mark as Purchased"),
    ORGANIZE("Update"),
    RESTORE("Restore");

    companion object {
        const val BULK_ACTION_ITEM_LIMIT = 100
    }
}
