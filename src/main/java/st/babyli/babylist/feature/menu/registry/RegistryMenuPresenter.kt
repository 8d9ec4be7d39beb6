/*
 * Builds the registry menu's State on each composition. It reads the active registry from the
 * repository, turns it into an ordered list of rows, and hands the rows, the launch sinks and this
 * presenter to a RegistryMenuClickHandler, which serves as the event sink. The shower-date and
 * switch-registry handlers are lateinit and are only assigned inside present(), so
 * manageShowerDate or handleRegistryChanged must not run before the first composition. Effects
 * reach the UI through one Channel, exposed as a flow that is kept for as long as the presenter
 * stays composed.
 */
package st.babyli.babylist.feature.menu.registry

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.MenuListEntry
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler
import st.babyli.babylist.feature.menu.registry.RegistryMenuScreen.Action.ClickAction.MenuClick
import st.babyli.babylist.feature.menu.registry.RegistryMenuScreen.Action.ClickAction.SectionClick
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryResultHandler
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayScreen
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesScreen
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.WishlistType
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.CreateWishlistRequest
import unnamed.DeeplinkNavigator
import unnamed.DialogHost
import unnamed.LaunchContract
import unnamed.LauncherHost
import com.slack.circuit.runtime.Navigator
import unnamed.RegistryItem
import unnamed.RegistryMenuClickHandler
import unnamed.ActiveRegistryRepository
import unnamed.ResumeOnboardingLauncher
import unnamed.SimpleState

/**
 * The registry menu's presenter. Its members are the ones the compiled click handler
 * ([RegistryMenuClickHandler], which routes every [RegistryMenuScreen.Action]) runs on; the
 * State's eventSink is that handler. The rows are built from the Action hierarchy (nothing in the
 * sources says which rows show): the section clicks under one header, the menu clicks under
 * another, Pause or Resume by the registry's paused state, the name and birth date and the
 * preferences rows for a wishlist only, the baby-registry rows otherwise.
 */
class RegistryMenuPresenter(
    val screenNavigator: Navigator,
    private val screen: RegistryMenuScreen,
    val registryRepo: ActiveRegistryRepository,
    val destinationLauncher: DeeplinkNavigator,
    val analytics: EventTracker,
    private val launcherHost: LauncherHost,
    private val resumeLauncher: ResumeOnboardingLauncher,
    private val switchRegistryFactory: SwitchRegistryResultHandler.FactoryImpl,
    private val showerDateFactory: ShowerDateOverlayHandler.Factory,
    private val snackbars: SimpleState,
) : Presenter<RegistryMenuScreen.State> {

    /**
     * Channel() with no capacity is a rendezvous channel: send suspends until a collector takes
     * the effect, and receiveAsFlow hands each effect to exactly one collector.
     */
    private val channel = Channel<RegistryMenuScreen.Effect>()

    /**
     * Returns the same instance present() reads from, so an effect sent through it reaches the
     * UI's effectFlow.
     */
    fun getChannel(): Channel<RegistryMenuScreen.Effect> = channel

    /** The handler's other navigators: none of their results is read, so each is the screen's navigator. */
    val privacyNavigator: Navigator get() = screenNavigator
    val shippingNavigator: Navigator get() = screenNavigator
    val insertCardsNavigator: Navigator get() = screenNavigator
    val menuActionNavigator: Navigator get() = screenNavigator

    /** Where the birth announcement is opened from. */
    val initialTab: AnalyticsEvents.EventLocation get() = screen.location

    /**
     * Created once per presenter; present() calls init() on it each composition before the
     * shower-date handler, which is built over it, is used.
     */
    private val dialogs = DialogHost()
    /**
     * Both handlers are reassigned on every composition, so they always belong to the latest
     * composition.
     */
    private lateinit var showerDateHandler: ShowerDateOverlayHandler
    private lateinit var switchRegistryHandler: SwitchRegistryResultHandler

    /** The wishlist settings screen [openWishlistSettings] opens. */
    enum class WishlistSettingsMode { EDIT_NAME_AND_BIRTHDATE, PREFERENCES }

    /**
     * Runs again on every recomposition, so each step here either remembers its result or is cheap
     * and idempotent to repeat.
     */
    @Composable
    override fun present(): RegistryMenuScreen.State {
        val scope = rememberCoroutineScope()
        // Remembered so the State carries one flow object across recompositions and the UI does
        // not restart its collection.
        val effectFlow = remember { channel.receiveAsFlow() }
        // collectAsState recomposes whenever the repository's state changes; a state with no value
        // gives a null registry, which menuItems treats as an unpaused baby registry.
        val registry = registryRepo.state.collectAsState().value.getValueOrNull()

        dialogs.init()
        // remember has no keys, so the handler is created once and keeps the navigator and dialog
        // host it was first given; Init() still runs every composition.
        showerDateHandler = remember { showerDateFactory.create(dialogs, screenNavigator, null) }
        showerDateHandler.Init()
        // Keyed on scope so the same lambda is passed to the switch handler on each recomposition;
        // each snackbar is shown in its own coroutine, so calls do not wait for each other.
        val onSnackbar: (unnamed.BLSnackbarVisuals) -> Unit = remember(scope) {
            { visuals -> scope.launch { snackbars.snackbarHostState.showSnackbar(visuals) } }
        }
        switchRegistryHandler = switchRegistryFactory.rememberSwitchRegistryResultHandler(
            onSnackbar,
            screenNavigator,
            AnalyticsEvents.EventLocation.SETTINGS,
        )

        // A created registry or wishlist is handled as a switch to it.
        val dialogSink = launcherHost.rememberLauncher(LaunchContract()) { result ->
            result.registry?.let { handleRegistryChanged(it, scope) }
        }
        // Called on every composition; its result is a key of the event sink below, so a changed
        // sink rebuilds the click handler.
        val resumeSink = resumeLauncher.launch(scope, AnalyticsEvents.EventLocation.SETTINGS)

        // Keyed on the registry value, so the rows are rebuilt only when the collected registry
        // changes, for example when it is paused or switched to a wishlist.
        val menuItems = remember(registry) { menuItems(registry) }
        // A new click handler is built whenever the scope, the rows or either sink changes, so it
        // never works on stale rows.
        val eventSink = remember(scope, menuItems, dialogSink, resumeSink) {
            RegistryMenuClickHandler(this, scope, dialogSink, resumeSink, menuItems)
        }
        return RegistryMenuScreen.State(
            menuItems = menuItems,
            eventSink = eventSink,
            effectFlow = effectFlow,
        )
    }

    /** Opens the wishlist's name and birth date or its preferences, when the registry has its attributes. */
    fun openWishlistSettings(mode: WishlistSettingsMode) {
        // Does nothing when there is no registry or it has no attribute data.
        val attributes = registryRepo.getRegistry2()?.attributeData ?: return
        when (mode) {
            WishlistSettingsMode.EDIT_NAME_AND_BIRTHDATE -> screenNavigator.goTo(WishlistEditNameAndBirthdayScreen(attributes))
            WishlistSettingsMode.PREFERENCES -> screenNavigator.goTo(WishlistPreferencesScreen(attributes))
        }
    }

    /** After each click: the row tracked as the menu tracks its rows (label, location, position). */
    fun showItemSnackbar(itemAction: RegistryMenuScreen.Action.ClickAction, items: List<MenuListEntry>) {
        // The position counts only MenuAction rows, from 1, and skips headers and the divider; an
        // action not in the list gives indexOfFirst -1, so 0. For a baby registry, nine section
        // rows come first, so OnClickBirthAnnouncement is at position 10.
        val position = items.filterIsInstance<MenuListEntry.MenuAction>().indexOfFirst { it.onClickEvent == itemAction } + 1
        // The tracker takes the position as a Double.
        EventTracker.trackLeftMenuNav(
            analytics,
            label = itemAction.title(),
            location = screen.location,
            detail = itemAction.shortTitle(),
            amount = position.toDouble(),
        )
    }

    /** The shower date sheet, as the registry set-up opens it. */
    suspend fun manageShowerDate() {
        // Always reports SETTINGS as the location and passes null for both of the other arguments.
        showerDateHandler.handleBottomSheetResult(AnalyticsEvents.EventLocation.SETTINGS, null, null)
    }

    suspend fun showSwitchRegistryOverlay(effect: RegistryMenuScreen.Effect.ShowSwitchRegistryOverlay) {
        // Builds the suspend lambda over this presenter and the effect and invokes it at once, so
        // the call suspends until that lambda returns.
        RegistryMenuSuspendLambda(this, effect)()
    }

    /** A switched-to or created registry, as the registry header handles it. */
    fun handleRegistryChanged(registry: RegistryItem, scope: CoroutineScope) {
        // Launched in the caller's scope, so this returns before the switch is handled, and the
        // work is cancelled along with that scope.
        scope.launch { switchRegistryHandler.handleResult(registry) }
    }

    /** Starts the creation of a wishlist of [type]. */
    fun onWishlistType(type: WishlistType, launcher: ActivityResultLauncher<DeeplinkNavigator.NavigationDestination>) {
        // The creation request always carries SETTINGS as its location.
        launcher.launch(CreateWishlistRequest(AnalyticsEvents.EventLocation.SETTINGS, type))
    }

    /**
     * A wishlist gets the name-and-birthdate and wishlist-preferences rows in place of the
     * arrival-date, partner, birth-announcement, insert-card, box and shower-date rows. That gives
     * 23 entries for a wishlist (9 sections, 11 menus) and 27 for a baby registry (9 sections, 15
     * menus), counting two headers and one divider.
     */
    private fun menuItems(registry: Registry?): List<MenuListEntry> {
        val wishlist = registry?.isWishlist() == true
        val sections = buildList {
            if (wishlist) add(SectionClick.OnClickNameAndBirthdate)
            if (!wishlist) add(SectionClick.OnClickArrivalDate)
            if (!wishlist) add(SectionClick.OnClickPartnerInfo)
            add(SectionClick.OnClickAppearance)
            // Exactly one of Resume or Pause is listed, chosen by the registry's paused flag; a
            // null registry gets Pause.
            add(if (registry?.isPaused == true) SectionClick.OnClickResumeRegistry else SectionClick.OnClickPauseRegistry)
            add(SectionClick.OnClickShippingAddress)
            add(SectionClick.OnClickShippingPreferences)
            if (wishlist) add(SectionClick.OnClickWishlistPreferences)
            add(SectionClick.OnClickCashFundPreferences)
            add(SectionClick.OnClickCommunicationPreferences)
            add(SectionClick.OnClickPrivacy)
        }
        val menus = buildList {
            if (!wishlist) add(MenuClick.OnClickBirthAnnouncement)
            add(MenuClick.OnClickGiftTracker)
            add(MenuClick.OnClickOrders)
            add(MenuClick.OnClickOrganizeRegistry)
            if (!wishlist) add(MenuClick.OnClickOrderInsertCards)
            if (!wishlist) add(MenuClick.OnClickHelloBabyBox)
            add(MenuClick.OnClickShareRegistry)
            if (!wishlist) add(MenuClick.OnClickManageShowerDate)
            add(MenuClick.OnClickTransferAndLink)
            add(MenuClick.OnClickCreditPromos)
            add(MenuClick.OnClickGuestView)
            add(MenuClick.OnClickSwitchRegistry)
            add(MenuClick.OnClickNewRegistry)
            add(MenuClick.OnClickNewBirthdayWishlist)
            add(MenuClick.OnClickNewHolidayWishlist)
        }
        // The order here is the order on screen and the order showItemSnackbar counts positions
        // in, so moving a row changes the tracked position of every row after it.
        return buildList {
            add(MenuListEntry.MenuHeader(R.string.registry_menu_header_settings))
            sections.forEach { add(MenuListEntry.MenuAction(titleRes(it), it)) }
            add(MenuListEntry.MenuDivider)
            add(MenuListEntry.MenuHeader(R.string.registry_menu_header_manage))
            menus.forEach { add(MenuListEntry.MenuAction(titleRes(it), it)) }
        }
    }

    /** The row's title: one string per Action, its [RegistryMenuScreen.Action.title] text. */
    private fun titleRes(action: RegistryMenuScreen.Action.ClickAction): Int = when (action) {
        // Each action a row can carry needs a branch here; a new row action added to menuItems
        // must get its string here as well.
        SectionClick.OnClickNameAndBirthdate -> R.string.registry_menu_name_and_birthdate
        SectionClick.OnClickArrivalDate -> R.string.registry_menu_arrival_date
        SectionClick.OnClickPartnerInfo -> R.string.registry_menu_partner_info
        SectionClick.OnClickAppearance -> R.string.registry_menu_appearance
        SectionClick.OnClickPauseRegistry -> R.string.registry_menu_pause_registry
        SectionClick.OnClickResumeRegistry -> R.string.registry_menu_resume_registry
        SectionClick.OnClickShippingAddress -> R.string.registry_menu_shipping_address
        SectionClick.OnClickShippingPreferences -> R.string.registry_menu_shipping_preferences
        SectionClick.OnClickWishlistPreferences -> R.string.registry_menu_wishlist_preferences
        SectionClick.OnClickCashFundPreferences -> R.string.registry_menu_cash_fund_preferences
        SectionClick.OnClickCommunicationPreferences -> R.string.registry_menu_communication_preferences
        SectionClick.OnClickPrivacy -> R.string.registry_menu_privacy
        MenuClick.OnClickBirthAnnouncement -> R.string.registry_menu_birth_announcement
        MenuClick.OnClickGiftTracker -> R.string.registry_menu_gift_tracker
        MenuClick.OnClickOrders -> R.string.registry_menu_orders
        MenuClick.OnClickOrganizeRegistry -> R.string.registry_menu_organize_registry
        MenuClick.OnClickOrderInsertCards -> R.string.registry_menu_order_insert_cards
        MenuClick.OnClickHelloBabyBox -> R.string.registry_menu_hello_baby_box
        MenuClick.OnClickShareRegistry -> R.string.registry_menu_share_registry
        MenuClick.OnClickManageShowerDate -> R.string.registry_menu_shower_dates
        MenuClick.OnClickTransferAndLink -> R.string.registry_menu_transfer_and_link
        MenuClick.OnClickCreditPromos -> R.string.registry_menu_credit_promos
        MenuClick.OnClickGuestView -> R.string.registry_menu_guest_view
        MenuClick.OnClickSwitchRegistry -> R.string.registry_menu_switch_registry
        MenuClick.OnClickNewRegistry -> R.string.registry_menu_new_registry
        MenuClick.OnClickNewBirthdayWishlist -> R.string.registry_menu_new_birthday_wishlist
        MenuClick.OnClickNewHolidayWishlist -> R.string.registry_menu_new_holiday_wishlist
    }

    /**
     * A fun interface, so a lambda can provide the factory.
     */
    fun interface PresenterFactory {
        fun create(navigator: Navigator, screen: RegistryMenuScreen): RegistryMenuPresenter
    }
}
