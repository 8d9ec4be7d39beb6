package unnamed

/**
 * The registry details rows a nav-click event names (each saved edit reports the row it came from).
 */
enum class NavItem {
    ArrivalDate,
    Avatar,
    Banner,
    Birthdate,
    Greeting,
    Name,
    Preferences,
    Sizes,
    Title,
    VisibilityAndPrivacy,
    Address,
    UrlSlug,
}
