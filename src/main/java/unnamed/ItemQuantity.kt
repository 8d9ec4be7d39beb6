package unnamed

/** A home item click as the home screens report it: the action, the item, and the brand if any. */
data class ItemQuantity(
    val action: String?,
    val itemId: String?,
    val itemName: String?,
    val itemType: String?,
    val brandName: String? = null,
)
