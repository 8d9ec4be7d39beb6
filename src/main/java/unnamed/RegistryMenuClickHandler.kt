/*
 * Routes each registry menu screen action to navigation, destination launches, result callbacks or
 * analytics, all resolved against the presenter through with(host). Back pops the screen. Section
 * clicks and menu clicks each pick a destination and then both show an item snackbar from
 * menuItems. Switch-registry results either hand the change to the presenter or open the full
 * registry list. Work that must suspend is launched on navigator, so invoke itself never waits.
 */
package unnamed

import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen
import st.babyli.babylist.feature.menu.MenuListEntry
import st.babyli.babylist.feature.menu.child.appearance.AppearanceScreen
import st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDateScreen
import st.babyli.babylist.feature.menu.child.creditspromos.CreditsPromosScreen
import st.babyli.babylist.feature.menu.child.editaddress.EditAddressScreen
import st.babyli.babylist.feature.menu.child.emailprefs.EmailPreferencesScreen
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsScreen
import st.babyli.babylist.feature.menu.child.shippingprefs.ShippingPreferencesScreen
import st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkScreen
import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyScreen
import st.babyli.babylist.feature.menu.registry.RegistryMenuPresenter
import st.babyli.babylist.feature.menu.registry.RegistryMenuScreen
import st.babyli.babylist.feature.menu.registry.trackCreateList
import st.babyli.babylist.feature.menu.registry.trackGiftTracker
import st.babyli.babylist.feature.menu.registry.trackGuestViewClick
import st.babyli.babylist.feature.menu.registry.trackTransferAndLinkClicked
import st.babyli.babylist.feature.menu.registry.trackVisibilityAndPrivacyPageScreenView
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen
import st.babyli.babylist.feature.registry.pauseresume.pause.PauseRegistryScreen
import st.babyli.babylist.feature.registry.share.ShareRegistryScreen
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryBottomSheetOverlay
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryScreen
import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesScreen
import st.babyli.babylist.model.registry.WishlistType
import st.babyli.babylist.utility.EventTracker

/**
 * Constructed with the presenter, a scope for launching coroutines, a launcher for onboarding and
 * wishlist destinations, a callback signalled on resume, and the menu entries used for snackbars.
 */
class RegistryMenuClickHandler(
    val host: RegistryMenuPresenter,
    val navigator: ContextProvider,
    dialogSink: ActivityResultLauncher<DeeplinkNavigator.NavigationDestination>,
    eventSink: LaunchCallback<Unit>,
    val menuItems: List<MenuListEntry>
) : (RegistryMenuScreen.Action) -> Unit {
    /**
     * Keeps both callbacks typed as LaunchCallback for the launch calls below.
     */
    val dialogSink: ActivityResultLauncher<DeeplinkNavigator.NavigationDestination> = dialogSink
    /**
     * Only the resume-registry click signals this callback.
     */
    val eventSink: LaunchCallback<Unit> = eventSink

    /**
     * Handles one action per call; actions that match no branch are ignored.
     */
    override fun invoke(action: RegistryMenuScreen.Action) {
        // Inside this block, bare names such as screenNavigator, analytics, registryRepo and
        // destinationLauncher are members of the presenter.
        with(host) {
            when (action) {
                // Pops with a null result.
                RegistryMenuScreen.Action.OnBackPressed -> screenNavigator.pop(null)
                is RegistryMenuScreen.Action.ClickAction.SectionClick -> {
                    // Dispatches on the specific section; every destination here is tagged with
                    // the SETTINGS event location.
                    when (action) {
                        RegistryMenuScreen.Action.ClickAction.SectionClick.OnClickArrivalDate -> screenNavigator.goTo(
                            ArrivalDateScreen(eventLocation = AnalyticsEvents.EventLocation.SETTINGS)
                        )
                        RegistryMenuScreen.Action.ClickAction.SectionClick.OnClickPartnerInfo -> screenNavigator.goTo(
                            PartnerAndCollaboratorsScreen(
                                eventLocation = AnalyticsEvents.EventLocation.SETTINGS,
                                false
                            )
                        )
                        RegistryMenuScreen.Action.ClickAction.SectionClick.OnClickAppearance -> screenNavigator.goTo(
                            AppearanceScreen(eventLocation = AnalyticsEvents.EventLocation.SETTINGS)
                        )
                        // Privacy goes through privacyNavigator rather than screenNavigator, and
                        // its screen view is tracked after navigation inside
                        // EventTracker.runTracking.
                        RegistryMenuScreen.Action.ClickAction.SectionClick.OnClickPrivacy -> {
                            privacyNavigator.goTo(
                                VisibilityPrivacyScreen(
                                    eventLocation = AnalyticsEvents.EventLocation.SETTINGS
                                )
                            )
                            EventTracker.runTracking {
                                trackVisibilityAndPrivacyPageScreenView(analytics)
                            }
                        }
                        // The shipping address uses its own shippingNavigator.
                        RegistryMenuScreen.Action.ClickAction.SectionClick.OnClickShippingAddress -> {
                            shippingNavigator.goTo(EditAddressScreen(eventLocation = AnalyticsEvents.EventLocation.SETTINGS))
                        }
                        RegistryMenuScreen.Action.ClickAction.SectionClick.OnClickShippingPreferences -> screenNavigator.goTo(
                            ShippingPreferencesScreen
                        )
                        RegistryMenuScreen.Action.ClickAction.SectionClick.OnClickCommunicationPreferences -> screenNavigator.goTo(
                            EmailPreferencesScreen
                        )
                        // Cash fund preferences open as a launched route with a null second
                        // argument instead of a pushed screen.
                        RegistryMenuScreen.Action.ClickAction.SectionClick.OnClickCashFundPreferences -> destinationLauncher.launchDestination(
                            RegistryRoute.CashFundPreferences,
                            null
                        )
                        // Name-and-birthdate and wishlist preferences both go to
                        // openWishlistSettings and differ only in mode.
                        RegistryMenuScreen.Action.ClickAction.SectionClick.OnClickNameAndBirthdate -> openWishlistSettings(
                            mode = RegistryMenuPresenter.WishlistSettingsMode.EDIT_NAME_AND_BIRTHDATE
                        )
                        RegistryMenuScreen.Action.ClickAction.SectionClick.OnClickWishlistPreferences -> openWishlistSettings(mode = RegistryMenuPresenter.WishlistSettingsMode.PREFERENCES)
                        RegistryMenuScreen.Action.ClickAction.SectionClick.OnClickPauseRegistry -> screenNavigator.goTo(
                            PauseRegistryScreen
                        )
                        // Resuming does not navigate; it emits Unit to eventSink and leaves the
                        // rest to whoever consumes that callback.
                        RegistryMenuScreen.Action.ClickAction.SectionClick.OnClickResumeRegistry -> {
                            eventSink.onResult(Unit)
                        }
                    }

                    // Runs after whichever section branch ran, passing the action and the menu
                    // entries.
                    showItemSnackbar(itemAction = action, items = menuItems)
                }

                is RegistryMenuScreen.Action.ClickAction.MenuClick -> {
                    // Making insertCardsNavigator the innermost receiver means the bare goTo calls
                    // below, for insert cards and share registry, go to it, while
                    // screenNavigator.goTo stays explicit.
                    with(insertCardsNavigator) {
                        when (action) {
                            // Launched destinations here all pass null as the second argument.
                            RegistryMenuScreen.Action.ClickAction.MenuClick.OnClickBirthAnnouncement -> destinationLauncher.launchDestination(
                                BirthAnnouncement(eventLocation = AnalyticsEvents.EventLocation.SETTINGS),
                                null
                            )
                            // Navigates first, then tracks the gift tracker open with the SETTINGS
                            // location.
                            RegistryMenuScreen.Action.ClickAction.MenuClick.OnClickGiftTracker -> {
                                screenNavigator.goTo(GiftTrackerScreen)
                                EventTracker.runTracking {
                                    trackGiftTracker(analytics, AnalyticsEvents.EventLocation.SETTINGS)
                                }
                            }
                            RegistryMenuScreen.Action.ClickAction.MenuClick.OnClickOrders -> destinationLauncher.launchDestination(
                                OrdersDestination,
                                null
                            )
                            RegistryMenuScreen.Action.ClickAction.MenuClick.OnClickOrganizeRegistry -> destinationLauncher.launchDestination(
                                RegistryRoute.OrganizeRegistry,
                                null
                            )
                            // Opens insert cards with true as its argument, through
                            // insertCardsNavigator.
                            RegistryMenuScreen.Action.ClickAction.MenuClick.OnClickOrderInsertCards -> goTo(
                                InsertCardsScreen(true)
                            )
                            RegistryMenuScreen.Action.ClickAction.MenuClick.OnClickHelloBabyBox -> destinationLauncher.launchDestination(
                                HelloBabyBoxLaunch,
                                null
                            )
                            // Opens sharing through insertCardsNavigator, with 0 and the SETTINGS
                            // location.
                            RegistryMenuScreen.Action.ClickAction.MenuClick.OnClickShareRegistry -> goTo(
                                ShareRegistryScreen(
                                    0,
                                    AnalyticsEvents.EventLocation.SETTINGS
                                )
                            )
                            // manageShowerDate runs in a coroutine launched on navigator, so the
                            // click returns immediately.
                            RegistryMenuScreen.Action.ClickAction.MenuClick.OnClickManageShowerDate -> {
                                navigator.launch {
                                    manageShowerDate()
                                }
                            }
                            // Unlike the other tracked clicks, this one reports the MENU event
                            // location.
                            RegistryMenuScreen.Action.ClickAction.MenuClick.OnClickTransferAndLink -> {
                                screenNavigator.goTo(TransferAndLinkScreen(false))
                                EventTracker.runTracking {
                                    trackTransferAndLinkClicked(
                                        analytics,
                                        AnalyticsEvents.EventLocation.MENU
                                    )
                                }
                            }
                            RegistryMenuScreen.Action.ClickAction.MenuClick.OnClickCreditPromos -> screenNavigator.goTo(
                                CreditsPromosScreen
                            )
                            // Acts only when the current registry and its giftGiverUrl are both
                            // non-null; otherwise nothing opens and nothing is tracked.
                            RegistryMenuScreen.Action.ClickAction.MenuClick.OnClickGuestView -> {
                                registryRepo.getRegistry2()?.giftGiverUrl?.let { url ->
                                    destinationLauncher.launchDestination(
                                        BrowserDestination.RegistryGuest(url = url),
                                        null
                                    )
                                    EventTracker.runTracking {
                                        analytics.trackGuestViewClick(AnalyticsEvents.EventLocation.SETTINGS)
                                    }
                                }
                            }
                            // Needs the current registry id, so no registry means no overlay. The
                            // switch screen is wrapped in a bottom sheet overlay effect and
                            // emitted from a coroutine.
                            RegistryMenuScreen.Action.ClickAction.MenuClick.OnClickSwitchRegistry -> {
                                registryRepo.getRegistry2()?.id?.let { registryId ->
                                    val screen = SwitchRegistryScreen(
                                        registryId,
                                        location = AnalyticsEvents.EventLocation.SETTINGS
                                    )
                                    val overlay = RegistryMenuScreen.Effect.ShowSwitchRegistryOverlay(
                                        SwitchRegistryBottomSheetOverlay(
                                            screen
                                        )
                                    )
                                    navigator.launch {
                                        showSwitchRegistryOverlay(overlay)
                                    }
                                }
                            }
                            // Starts onboarding for a new list through dialogSink with false as
                            // its second argument.
                            RegistryMenuScreen.Action.ClickAction.MenuClick.OnClickNewRegistry -> {
                                dialogSink.launch(
                                    OnboardingDestination(
                                        AnalyticsEvents.EventLocation.SETTINGS,
                                        false
                                    )
                                )
                                // Tracked as a baby registry creation, called directly rather than
                                // inside EventTracker.runTracking.
                                analytics.trackCreateList(
                                    AnalyticsEvents.EventLocation.SETTINGS,
                                    AnalyticsEvents.ListType.BABY_REGISTRY
                                )
                            }
                            // Birthday and holiday wishlists both hand dialogSink to
                            // onWishlistType and differ only in the wishlist type.
                            RegistryMenuScreen.Action.ClickAction.MenuClick.OnClickNewBirthdayWishlist -> onWishlistType(
                                WishlistType.Birthday,
                                dialogSink
                            )
                            // Same path as the birthday case, with the holiday type.
                            RegistryMenuScreen.Action.ClickAction.MenuClick.OnClickNewHolidayWishlist -> onWishlistType(
                                WishlistType.Holiday,
                                dialogSink
                            )
                        }
                    }

                    // Runs after any menu-click branch, mirroring the section case.
                    showItemSnackbar(itemAction = action, items = menuItems)
                }
                is RegistryMenuScreen.Action.SwitchRegistryResultReceived -> when (val result = action.result) {
                    is SwitchRegistryScreen.Action.Changed -> handleRegistryChanged(
                        result.registryResult,
                        navigator
                    )
                    // Opens the full registry list through menuActionNavigator, and only when a
                    // current registry id exists. The Changed result instead passes navigator to
                    // handleRegistryChanged, and any other result is ignored.
                    SwitchRegistryScreen.Action.SeeAllRegistries -> {
                        registryRepo.getRegistry2()?.id?.let { registryId ->
                            menuActionNavigator.goTo(
                                SeeAllRegistriesScreen(
                                    currentRegistryId = registryId,
                                    location = AnalyticsEvents.EventLocation.SETTINGS
                                )
                            )
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}
