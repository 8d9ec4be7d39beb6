package unnamed

import st.babyli.babylist.R

/**
 * The tabs of the bottom navigation, each with the location its page reports ([view]), its label
 * and its icons (the filled one while selected). The order is the one the hosts' tab actions read
 * (see CatalogNavigationAction).
 */
enum class ChecklistTab(
    val view: AnalyticsEvents.EventLocation,
    val label: Int,
    val icon: Int,
    val selectedIcon: Int,
) {
    Home(AnalyticsEvents.EventLocation.HOME_PAGE, R.string.home, R.drawable.ic_home, R.drawable.ic_home_filled),
    Registry(AnalyticsEvents.EventLocation.REGISTRY, R.string.registry_tab_baby, R.drawable.ic_baby_name_open, R.drawable.ic_baby_name),
    Feed(AnalyticsEvents.EventLocation.FEED, R.string.social_feed, R.drawable.ic_feed, R.drawable.ic_feed_filled),
    Checklist(AnalyticsEvents.EventLocation.CHECKLIST, R.string.checklist, R.drawable.ic_checklist, R.drawable.ic_checklist_filled),
    Shop(AnalyticsEvents.EventLocation.SHOP, R.string.shopping_cart, R.drawable.ic_shopping_cart, R.drawable.ic_shopping_cart_filled),
    Guides(AnalyticsEvents.EventLocation.GUIDES, R.string.premium_gift, R.drawable.ic_premium, R.drawable.ic_premium_filled),
}
