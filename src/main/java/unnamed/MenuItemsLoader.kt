/*
 * Builds the menu's rows from two boolean flags, which are its only inputs, and sends the menu's
 * screen view separately. Building the list sends no analytics event, and tracking the impression
 * builds no rows. The caller chooses the order of the two calls.
 */
package unnamed

import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.MenuListEntry
import st.babyli.babylist.feature.menu.MenuListEntry.MenuAction
import st.babyli.babylist.feature.menu.MenuListEntry.MenuDivider
import st.babyli.babylist.feature.menu.MenuListEntry.MenuHeader
import st.babyli.babylist.feature.menu.MenuScreen.MenuItem.ClickAction
import st.babyli.babylist.utility.EventTracker

/**
 * The menu screen's rows (MenuPresenter): the account block, the money row when its feature is on,
 * the support and about blocks, and the debug row where the debug menu is available; and the
 * menu's impression.
 */
class MenuItemsLoader(private val eventTracker: EventTracker) {

    /** A view of the menu, reported from where it was opened. */
    fun trackImpressionForLeftNav(location: AnalyticsEvents.EventLocation) {
        // Forwards the location to the tracker unchanged.
        eventTracker.trackScreenView(location)
    }

    /**
     * The rows always come in the same order. With both flags false there are 18 entries: an
     * account header and 4 actions, a support header and 3 actions, and an about header and 8
     * actions. Each flag that is true adds a divider and one action, so with both true there are
     * 22.
     */
    fun getLoadedMenuItems(isDebugAvailable: Boolean, personalFinanceFeatureEnabled: Boolean): List<MenuListEntry> =
        buildList {
            add(MenuHeader(R.string.nav_header_account))
            add(MenuAction(R.string.nav_account, ClickAction.AccountClickAction.ClickAccountAction))
            add(MenuAction(R.string.nav_my_registry, ClickAction.AccountClickAction.ClickRegistryAction))
            add(MenuAction(R.string.nav_orders, ClickAction.AccountClickAction.ClickOrdersAction))
            add(MenuAction(R.string.nav_shipments, ClickAction.AccountClickAction.ClickShipmentsAction))
            // The money row gets a divider but no header of its own, so it sits between the
            // account and support blocks.
            if (personalFinanceFeatureEnabled) {
                add(MenuDivider)
                add(MenuAction(R.string.nav_money, ClickAction.ClickBabylistMoneyAction))
            }
            add(MenuHeader(R.string.nav_header_support))
            add(MenuAction(R.string.nav_help_center, ClickAction.SupportClickAction.ClickHelpCenterAction))
            add(MenuAction(R.string.nav_live_chat, ClickAction.SupportClickAction.ClickLiveChatAction))
            add(MenuAction(R.string.nav_email_us, ClickAction.SupportClickAction.ClickEmailUsAction))
            add(MenuHeader(R.string.nav_header_about))
            add(MenuAction(R.string.nav_shop, ClickAction.AboutClickAction.ClickShopAction))
            add(MenuAction(R.string.nav_team, ClickAction.AboutClickAction.ClickBabylistTeamAction))
            add(MenuAction(R.string.nav_our_story, ClickAction.AboutClickAction.ClickOurStoryAction))
            add(MenuAction(R.string.nav_press, ClickAction.AboutClickAction.ClickReviewsAndPressAction))
            add(MenuAction(R.string.nav_jobs, ClickAction.AboutClickAction.ClickCareersAction))
            add(MenuAction(R.string.about_title, ClickAction.AboutClickAction.ClickAboutAction))
            add(MenuAction(R.string.nav_terms, ClickAction.AboutClickAction.ClickTermsAction))
            add(MenuAction(R.string.nav_privacy, ClickAction.AboutClickAction.ClickPrivacyAction))
            // When shown, the debug row always comes last, after its own divider.
            if (isDebugAvailable) {
                add(MenuDivider)
                add(MenuAction(R.string.nav_debug, ClickAction.DebugClickAction.ClickDebugAction))
            }
        }
}
