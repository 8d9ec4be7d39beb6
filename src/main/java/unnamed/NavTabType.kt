package unnamed

/**
 * Which set of bottom navigation tabs is shown: the registry's, or a wishlist's.
 */
enum class NavTabType {
    Registry,
    Wishlist,
}
