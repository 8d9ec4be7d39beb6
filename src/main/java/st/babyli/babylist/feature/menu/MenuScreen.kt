/*
 * Defines the menu's Circuit screen, its UI state and the events the menu can send, and the screen
 * is identified only by the analytics location it was opened from. The screen is parcelled by
 * hand: writeToParcel stores the location's enum name, and ScreenCreator reads it back with
 * valueOf, so the two must change together. MenuState carries the entries to show and an eventSink
 * that takes MenuItem events. MenuItem sorts those events into sealed groups and maps each one to
 * a display title, an analytics name and, for one case, a URL.
 */
package st.babyli.babylist.feature.menu

import android.os.Parcel
import android.os.Parcelable
import unnamed.AnalyticsEvents.EventLocation
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

/**
 * Two screens are equal exactly when their locations are equal, and hashCode uses the same field,
 * so the two stay consistent.
 */
class MenuScreen(val location: EventLocation) : Screen {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuScreen) return false

        return location == other.location
    }

    override fun hashCode(): Int {
        return location.hashCode()
    }

    override fun toString(): String {
        return "MenuScreen(location=$location)"
    }

    /**
     * Only the constant's name is written and flags are ignored. If a constant is renamed, parcels
     * written under the old name make valueOf throw IllegalArgumentException on reading.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(location.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuScreen> = ScreenCreator()
    }

    class ScreenCreator : android.os.Parcelable.Creator<MenuScreen> {
        /**
         * readString()!! throws if the slot holds null, and valueOf throws for a name with no
         * matching constant; writeToParcel always writes a non-null name.
         */
        override fun createFromParcel(source: android.os.Parcel): MenuScreen {
            val location = EventLocation.valueOf(source.readString()!!)
            return MenuScreen(location)
        }

        /**
         * Only allocates the array; each entry starts as null.
         */
        override fun newArray(size: Int): Array<out MenuScreen?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The generated equals compares eventSink with the lambda's own equals, which is identity, so
     * two states with the same entries but a new sink are unequal.
     */
    data class MenuState(
        val loading: Boolean,
        val menuItems: List<MenuListEntry>,
        val eventSink: (MenuItem) -> Unit
    ) : CircuitUiState

    /**
     * Each leaf is an object whose equals accepts only its own type and whose hashCode is a fixed
     * constant, which keeps the equals and hashCode contract. The sealed groups let a handler
     * match a whole group, such as any SupportClickAction, in one branch. toString gives a short
     * event name.
     */
    sealed interface MenuItem : CircuitUiEvent {
        /**
         * This object and LogOutAction are not ClickActions, so getUrl, getTitle and
         * getAnalyticsName all return null for them.
         */
        object OnBackPressedAction: MenuItem {
            override fun equals(other: Any?): Boolean = other is OnBackPressedAction
            override fun hashCode(): Int = 867440848
            override fun toString(): String = "OnBackPressed"
        }
        object LogOutAction: MenuItem {
            override fun equals(other: Any?): Boolean = other is LogOutAction
            override fun hashCode(): Int = -477367050
            override fun toString(): String = "LogOut"
        }

        /**
         * Every ClickAction leaf except ClickDebugAction has both a title and an analytics name.
         */
        sealed interface ClickAction: MenuItem {

            sealed interface HealthClickAction: ClickAction {
                object ClickHealthBannerAction: HealthClickAction {
                    override fun equals(other: Any?): Boolean = other is ClickHealthBannerAction
                    override fun hashCode(): Int = -95524525
                    override fun toString(): String = "OnClickHealthBanner"
                }
            }

            sealed interface SupportClickAction: ClickAction {
                object ClickHelpCenterAction: SupportClickAction {
                    override fun equals(other: Any?): Boolean = other is ClickHelpCenterAction
                    override fun hashCode(): Int = 1860083200
                    override fun toString(): String = "OnClickHelpCenter"
                }
                object ClickLiveChatAction: SupportClickAction {
                    override fun equals(other: Any?): Boolean = other is ClickLiveChatAction
                    override fun hashCode(): Int = -914626578
                    override fun toString(): String = "OnClickLiveChat"
                }
                object ClickEmailUsAction: SupportClickAction {
                    override fun equals(other: Any?): Boolean = other is ClickEmailUsAction
                    override fun hashCode(): Int = -881950576
                    override fun toString(): String = "OnClickEmailUs"
                }
            }

            sealed interface AccountClickAction: ClickAction {
                object ClickAccountAction: AccountClickAction {
                    override fun equals(other: Any?): Boolean = other is ClickAccountAction
                    override fun hashCode(): Int = -319093745
                    override fun toString(): String = "OnClickAccount"
                }
                object ClickRegistryAction: AccountClickAction {
                    override fun equals(other: Any?): Boolean = other is ClickRegistryAction
                    override fun hashCode(): Int = 144962203
                    override fun toString(): String = "OnClickRegistry"
                }
                object ClickOrdersAction: AccountClickAction {
                    override fun equals(other: Any?): Boolean = other is ClickOrdersAction
                    override fun hashCode(): Int = -288348989
                    override fun toString(): String = "OnClickOrders"
                }
                object ClickShipmentsAction: AccountClickAction {
                    override fun equals(other: Any?): Boolean = other is ClickShipmentsAction
                    override fun hashCode(): Int = 1294289787
                    override fun toString(): String = "OnClickShipments"
                }
            }

            sealed interface AboutClickAction: ClickAction {
                object ClickBabylistTeamAction: AboutClickAction {
                    override fun equals(other: Any?): Boolean = other is ClickBabylistTeamAction
                    override fun hashCode(): Int = 921971841
                    override fun toString(): String = "OnClickBabylistTeam"
                }
                object ClickOurStoryAction: AboutClickAction {
                    override fun equals(other: Any?): Boolean = other is ClickOurStoryAction
                    override fun hashCode(): Int = -1778006375
                    override fun toString(): String = "OnClickOurStory"
                }
                object ClickReviewsAndPressAction: AboutClickAction {
                    override fun equals(other: Any?): Boolean = other is ClickReviewsAndPressAction
                    override fun hashCode(): Int = 1237300823
                    override fun toString(): String = "OnClickReviewsAndPress"
                }
                object ClickCareersAction: AboutClickAction {
                    override fun equals(other: Any?): Boolean = other is ClickCareersAction
                    override fun hashCode(): Int = 1882536229
                    override fun toString(): String = "OnClickCareers"
                }
                object ClickShopAction: AboutClickAction {
                    override fun equals(other: Any?): Boolean = other is ClickShopAction
                    override fun hashCode(): Int = 472703110
                    override fun toString(): String = "OnClickShop"
                }
                object ClickAboutAction: AboutClickAction {
                    override fun equals(other: Any?): Boolean = other is ClickAboutAction
                    override fun hashCode(): Int = 1752092669
                    override fun toString(): String = "OnClickAbout"
                }
                object ClickTermsAction: AboutClickAction {
                    override fun equals(other: Any?): Boolean = other is ClickTermsAction
                    override fun hashCode(): Int = 1769731575
                    override fun toString(): String = "OnClickTerms"
                }
                object ClickPrivacyAction: AboutClickAction {
                    override fun equals(other: Any?): Boolean = other is ClickPrivacyAction
                    override fun hashCode(): Int = 1014068216
                    override fun toString(): String = "OnClickPrivacy"
                }
            }

            sealed interface DebugClickAction: ClickAction {
                /**
                 * Falls to the else branch of all three lookups, so its title, analytics name and
                 * URL are all null.
                 */
                object ClickDebugAction: DebugClickAction {
                    override fun equals(other: Any?): Boolean = other is ClickDebugAction
                    override fun hashCode(): Int = 1477354734
                    override fun toString(): String = "OnClickDebug"
                }
            }

            /**
             * The only leaf outside a group, and the only item that getUrl maps to a URL.
             */
            object ClickBabylistMoneyAction : ClickAction {
                override fun equals(other: Any?): Boolean = other is ClickBabylistMoneyAction
                override fun hashCode(): Int = 1962395267
                override fun toString(): String = "OnClickBabylistMoney"
            }
        }

        /**
         * Every other item, click or not, returns null, so callers must handle null before opening
         * it.
         */
        fun getUrl(): String? {
            return when (this) {
                is ClickAction.ClickBabylistMoneyAction -> "https://www.babylist.com/money"
                else -> null
            }
        }

        /**
         * The else branch covers ClickDebugAction and the two non-click events. A new leaf added
         * without a branch therefore yields null without any error; for example,
         * ClickCareersAction gives "Jobs".
         */
        fun getTitle(): String? {
            return when (this) {
                is ClickAction.SupportClickAction.ClickLiveChatAction ->  "Live Chat"
                is ClickAction.SupportClickAction.ClickHelpCenterAction -> "Help Center"
                is ClickAction.SupportClickAction.ClickEmailUsAction -> "Email Us"
                is ClickAction.AboutClickAction.ClickAboutAction -> "About Babylist"
                is ClickAction.AboutClickAction.ClickShopAction -> "Babylist Shop"
                is ClickAction.AboutClickAction.ClickTermsAction -> "Terms of Service"
                is ClickAction.AboutClickAction.ClickPrivacyAction -> "Privacy Policy"
                is ClickAction.AboutClickAction.ClickOurStoryAction -> "Our Story"
                is ClickAction.AboutClickAction.ClickCareersAction -> "Jobs"
                is ClickAction.AboutClickAction.ClickBabylistTeamAction -> "Team"
                is ClickAction.AboutClickAction.ClickReviewsAndPressAction -> "Press"
                is ClickAction.AccountClickAction.ClickAccountAction -> "Account"
                is ClickAction.AccountClickAction.ClickRegistryAction -> "Registry Settings"
                is ClickAction.AccountClickAction.ClickOrdersAction -> "My Orders"
                is ClickAction.AccountClickAction.ClickShipmentsAction -> "My Shipments"
                is ClickAction.HealthClickAction.ClickHealthBannerAction -> "Babylist Health"
                is ClickAction.ClickBabylistMoneyAction -> "Babylist Money"
                else -> null
            }
        }

        /**
         * Some analytics names differ from the titles: ClickRegistryAction gives "registry
         * settings", ClickShopAction gives "shop", and ClickHealthBannerAction adds a "Web - "
         * prefix. Casing is mixed, as in "Account" but "orders", so changing any string changes
         * the name that is recorded.
         */
        fun getAnalyticsName(): String? {
            return when (this) {
                is ClickAction.AccountClickAction.ClickAccountAction -> "Account"
                is ClickAction.AccountClickAction.ClickRegistryAction -> "registry settings"
                is ClickAction.AccountClickAction.ClickOrdersAction -> "orders"
                is ClickAction.AccountClickAction.ClickShipmentsAction -> "shipments"
                is ClickAction.HealthClickAction.ClickHealthBannerAction -> "Web - Babylist Health"
                is ClickAction.ClickBabylistMoneyAction -> "Babylist Money"
                is ClickAction.SupportClickAction.ClickHelpCenterAction -> "Help Center"
                is ClickAction.SupportClickAction.ClickLiveChatAction -> "Live Chat"
                is ClickAction.SupportClickAction.ClickEmailUsAction -> "Email Us"
                is ClickAction.AboutClickAction.ClickShopAction -> "shop"
                is ClickAction.AboutClickAction.ClickBabylistTeamAction -> "Team"
                is ClickAction.AboutClickAction.ClickOurStoryAction -> "Our Story"
                is ClickAction.AboutClickAction.ClickReviewsAndPressAction -> "Press"
                is ClickAction.AboutClickAction.ClickCareersAction -> "Jobs"
                is ClickAction.AboutClickAction.ClickAboutAction -> "About Babylist"
                is ClickAction.AboutClickAction.ClickTermsAction -> "Terms of Service"
                is ClickAction.AboutClickAction.ClickPrivacyAction -> "Privacy Policy"
                else -> null
            }
        }
    }
}
