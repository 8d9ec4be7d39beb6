/*
 * Lists the fixed set of destinations that a navigation request can name.
 */
package st.babyli.babylist.model

/**
 * Destination to use when navigating.
 */
enum class NavigationDestination {
    MY_BABYLIST,
    BROWSER,
    CATALOG,
    DEBUG,
    EXT_REGISTRY,
    FEED,
    GUIDES,
    SHARE,
    CONTENT_HUB,
    SETTINGS,
    HELP,
    CONTACT_US
}
