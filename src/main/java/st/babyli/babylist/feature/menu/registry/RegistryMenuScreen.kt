/*
 * Defines the parcelable Circuit screen key for a registry menu, together with the event, state
 * and effect types its presenter and UI exchange. The UI renders State.menuItems and reports each
 * user action through State.eventSink as an Action. One-off work such as showing a
 * SwitchRegistryBottomSheetOverlay travels the other way as an Effect on State.effectFlow. An
 * outcome of the switch-registry screen comes back in as SwitchRegistryResultReceived. Each click
 * action also maps to display text through title() and shortTitle(), while the non-click actions
 * map to null.
 */
package st.babyli.babylist.feature.menu.registry

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.menu.MenuListEntry
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryBottomSheetOverlay
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryScreen
import unnamed.AnalyticsEvents
import kotlinx.coroutines.flow.Flow
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

/**
 * Parcelize generates the Parcelable implementation from the constructor properties, so every
 * property type, including AnalyticsEvents.EventLocation, must be one Parcelize can write;
 * position is stored as given and is not range-checked here.
 */
@Parcelize
data class RegistryMenuScreen(
        val location: AnalyticsEvents.EventLocation,
        val position: Int,
) : Screen {

    /**
     * Every action is a CircuitUiEvent, so a click, a back press or a switch result can each be
     * handled as a navigation request.
     */
    sealed interface Action : CircuitUiEvent {
        /**
         * Wraps a SwitchRegistryScreen.Action so that result can enter through the same eventSink
         * as clicks; it is not a ClickAction, so both label functions fall through to their else
         * branch and return null for it.
         */
        data class SwitchRegistryResultReceived(val result: SwitchRegistryScreen.Action) :
                RegistryMenuScreen.Action

        /**
         * Grouping the clicks under one sealed parent lets a handler match every click with a
         * single `is ClickAction` check, or split them by MenuClick versus SectionClick.
         */
        sealed interface ClickAction : RegistryMenuScreen.Action {
            /**
             * The MenuClick objects refer to their parent by the short name ClickAction.MenuClick,
             * which resolves because they are declared inside ClickAction; it names the same type
             * as the fully qualified form used by SectionClick.
             */
            sealed interface MenuClick : RegistryMenuScreen.Action.ClickAction {

                data object OnClickBirthAnnouncement : ClickAction.MenuClick
                data object OnClickGiftTracker : ClickAction.MenuClick
                data object OnClickOrders : ClickAction.MenuClick

                data object OnClickOrganizeRegistry : ClickAction.MenuClick
                data object OnClickOrderInsertCards : ClickAction.MenuClick
                data object OnClickHelloBabyBox : ClickAction.MenuClick
                data object OnClickShareRegistry : ClickAction.MenuClick
                data object OnClickManageShowerDate : ClickAction.MenuClick
                data object OnClickTransferAndLink : ClickAction.MenuClick
                data object OnClickCreditPromos : ClickAction.MenuClick
                data object OnClickGuestView : ClickAction.MenuClick
                data object OnClickSwitchRegistry : ClickAction.MenuClick
                /**
                 * These three creation actions are where the label functions differ: title()
                 * spells out "Wishlist" for the birthday and holiday entries, and shortTitle()
                 * leaves it off; the registry entry reads "Create Registry" in both.
                 */
                data object OnClickNewRegistry : ClickAction.MenuClick
                data object OnClickNewBirthdayWishlist : ClickAction.MenuClick
                data object OnClickNewHolidayWishlist : ClickAction.MenuClick
            }

            /**
             * SectionClick members are the second group of click actions; like MenuClick they are
             * stateless data objects, so each click kind has exactly one instance and compares
             * equal to itself.
             */
            sealed interface SectionClick : RegistryMenuScreen.Action.ClickAction {

                data object OnClickNameAndBirthdate : RegistryMenuScreen.Action.ClickAction.SectionClick
                data object OnClickArrivalDate : RegistryMenuScreen.Action.ClickAction.SectionClick
                data object OnClickPartnerInfo : RegistryMenuScreen.Action.ClickAction.SectionClick
                data object OnClickAppearance : RegistryMenuScreen.Action.ClickAction.SectionClick
                data object OnClickPauseRegistry : RegistryMenuScreen.Action.ClickAction.SectionClick
                data object OnClickResumeRegistry : RegistryMenuScreen.Action.ClickAction.SectionClick

                data object OnClickShippingAddress : RegistryMenuScreen.Action.ClickAction.SectionClick
                data object OnClickShippingPreferences : RegistryMenuScreen.Action.ClickAction.SectionClick
                data object OnClickWishlistPreferences : RegistryMenuScreen.Action.ClickAction.SectionClick
                data object OnClickCashFundPreferences : RegistryMenuScreen.Action.ClickAction.SectionClick
                data object OnClickCommunicationPreferences : RegistryMenuScreen.Action.ClickAction.SectionClick
                data object OnClickPrivacy : RegistryMenuScreen.Action.ClickAction.SectionClick
            }
        }

        /**
         * A back press carries no label; title() and shortTitle() both return null for it through
         * their else branch.
         */
        data object OnBackPressed : RegistryMenuScreen.Action

        /**
         * Picks the compact label for the action on which it is called (this@Action). For example,
         * OnClickNewBirthdayWishlist yields "Create Birthday" and OnClickOrders yields "My
         * Orders". Because of the else branch, a newly added click object compiles without a
         * branch here and silently gets null, so new actions need an entry in both this function
         * and title().
         */
        fun shortTitle(): String? {
            return when (this@Action) {
                is ClickAction.SectionClick.OnClickNameAndBirthdate -> "Name & Birth Date"
                is ClickAction.SectionClick.OnClickArrivalDate -> "Arrival Date"
                is ClickAction.SectionClick.OnClickPartnerInfo -> "Partner & Collaborators"
                is ClickAction.SectionClick.OnClickAppearance -> "Appearance"
                is ClickAction.SectionClick.OnClickPauseRegistry -> "Pause Registry"
                is ClickAction.SectionClick.OnClickResumeRegistry -> "Resume Registry"

                is ClickAction.SectionClick.OnClickShippingAddress -> "Shipping Address"
                is ClickAction.SectionClick.OnClickShippingPreferences -> "Shipping Preferences"
                is ClickAction.SectionClick.OnClickWishlistPreferences -> "Preferences"
                is ClickAction.SectionClick.OnClickCashFundPreferences -> "Cash Funds"
                is ClickAction.SectionClick.OnClickCommunicationPreferences -> "Communication Preferences"
                is ClickAction.SectionClick.OnClickPrivacy -> "Visibility & Privacy"

                is ClickAction.MenuClick.OnClickBirthAnnouncement -> "Digital Birth Announcement"
                is ClickAction.MenuClick.OnClickGiftTracker -> "Gift Reservations"
                is ClickAction.MenuClick.OnClickOrders -> "My Orders"

                is ClickAction.MenuClick.OnClickOrganizeRegistry -> "Organize Registry"
                is ClickAction.MenuClick.OnClickOrderInsertCards -> "Order Info Cards"
                is ClickAction.MenuClick.OnClickHelloBabyBox -> "Hello Baby Box"
                is ClickAction.MenuClick.OnClickShareRegistry -> "Share Registry"
                is ClickAction.MenuClick.OnClickManageShowerDate -> "Shower Dates"
                is ClickAction.MenuClick.OnClickTransferAndLink -> "Transfer or Link Registry"
                is ClickAction.MenuClick.OnClickCreditPromos -> "View Gift Cards & Promos"
                is ClickAction.MenuClick.OnClickGuestView -> "View Registry As Guest"

                is ClickAction.MenuClick.OnClickSwitchRegistry -> "Switch Registry"

                is ClickAction.MenuClick.OnClickNewRegistry -> "Create Registry"
                is ClickAction.MenuClick.OnClickNewBirthdayWishlist -> "Create Birthday"
                is ClickAction.MenuClick.OnClickNewHolidayWishlist -> "Create Holiday"
                else -> null
            }
        }

        /**
         * Returns the full label, which matches shortTitle() for every action except the birthday
         * and holiday wishlist entries. For example, OnClickNewHolidayWishlist yields "Create
         * Holiday Wishlist" here against "Create Holiday" there. OnBackPressed and
         * SwitchRegistryResultReceived return null.
         */
        fun title(): String? {
            return when (this@Action) {
                is ClickAction.SectionClick.OnClickNameAndBirthdate -> "Name & Birth Date"
                is ClickAction.SectionClick.OnClickArrivalDate -> "Arrival Date"
                is ClickAction.SectionClick.OnClickPartnerInfo -> "Partner & Collaborators"
                is ClickAction.SectionClick.OnClickAppearance -> "Appearance"
                is ClickAction.SectionClick.OnClickPauseRegistry -> "Pause Registry"
                is ClickAction.SectionClick.OnClickResumeRegistry -> "Resume Registry"

                is ClickAction.SectionClick.OnClickShippingAddress -> "Shipping Address"
                is ClickAction.SectionClick.OnClickShippingPreferences -> "Shipping Preferences"
                is ClickAction.SectionClick.OnClickWishlistPreferences -> "Preferences"
                is ClickAction.SectionClick.OnClickCashFundPreferences -> "Cash Funds"
                is ClickAction.SectionClick.OnClickCommunicationPreferences -> "Communication Preferences"
                is ClickAction.SectionClick.OnClickPrivacy -> "Visibility & Privacy"

                is ClickAction.MenuClick.OnClickBirthAnnouncement -> "Digital Birth Announcement"
                is ClickAction.MenuClick.OnClickGiftTracker -> "Gift Reservations"
                is ClickAction.MenuClick.OnClickOrders -> "My Orders"

                is ClickAction.MenuClick.OnClickOrganizeRegistry -> "Organize Registry"
                is ClickAction.MenuClick.OnClickOrderInsertCards -> "Order Info Cards"
                is ClickAction.MenuClick.OnClickHelloBabyBox -> "Hello Baby Box"
                is ClickAction.MenuClick.OnClickShareRegistry -> "Share Registry"
                is ClickAction.MenuClick.OnClickManageShowerDate -> "Shower Dates"
                is ClickAction.MenuClick.OnClickTransferAndLink -> "Transfer or Link Registry"
                is ClickAction.MenuClick.OnClickCreditPromos -> "View Gift Cards & Promos"
                is ClickAction.MenuClick.OnClickGuestView -> "View Registry As Guest"

                is ClickAction.MenuClick.OnClickSwitchRegistry -> "Switch Registry"

                is ClickAction.MenuClick.OnClickNewRegistry -> "Create Registry"
                is ClickAction.MenuClick.OnClickNewBirthdayWishlist -> "Create Birthday Wishlist"
                is ClickAction.MenuClick.OnClickNewHolidayWishlist -> "Create Holiday Wishlist"
                else -> null
            }
        }
    }

    /**
     * Snapshot handed to the UI: menuItems is the list to render, eventSink is the callback
     * through which the UI delivers every Action, and effectFlow is collected for one-off Effects
     * that should not live in the rendered state.
     */
    data class State(
            val menuItems: List<MenuListEntry>,
            val eventSink: (RegistryMenuScreen.Action) -> Unit,
            val effectFlow: Flow<RegistryMenuScreen.Effect>,
    ) : CircuitUiState

    /**
     * Effects are kept apart from State, so an effect such as opening an overlay is delivered once
     * through effectFlow and is not re-applied each time the same state is rendered.
     */
    sealed interface Effect {
        /**
         * Carries the already-built overlay instance that the collector is expected to show; the
         * menu screen itself holds no reference to it afterwards.
         */
        data class ShowSwitchRegistryOverlay(
                val overlay: SwitchRegistryBottomSheetOverlay,
        ) : RegistryMenuScreen.Effect
    }
}
