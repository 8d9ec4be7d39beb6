package unnamed

/**
 * Marks the banner placement's slot in a catalog list's items: the list adapters show the shop
 * banner where it stands.
 */
object MarkerItem
