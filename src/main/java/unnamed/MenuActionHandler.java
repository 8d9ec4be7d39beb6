/*
 * Routes each tapped menu item to its effect. The effect may pop or push Circuit screens, launch
 * destinations through the deeplink navigator, open links, start logout in a coroutine or record a
 * tracking event. The presenter supplies the location, navigators, tracker and current user, and
 * the menu list is read once from the given State at the start of each call. Most click items then
 * report through onMenuItemHandled with that same list; back, logout, debug and health items do
 * not.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.slack.circuit.runtime.Navigator;
import androidx.compose.runtime.State;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import st.babyli.babylist.feature.menu.MenuPresenter;
import st.babyli.babylist.feature.menu.MenuScreen;
import st.babyli.babylist.feature.menu.child.about.AboutScreen;
import st.babyli.babylist.feature.menu.child.debug.DebugScreen;
import st.babyli.babylist.feature.menu.child.editaccount.EditAccountScreen;
import st.babyli.babylist.feature.menu.registry.RegistryMenuScreen;
import st.babyli.babylist.model.user.UserV3;
import st.babyli.babylist.utility.EventTracker;

public final class MenuActionHandler implements Function1<MenuScreen.MenuItem, Unit> {

    public final MenuPresenter menuViewModel;
    public final CoroutineScope coroutineScope;
    public final State menuItemsFlow;

    public MenuActionHandler(MenuPresenter menuViewModel, CoroutineScope coroutineScope,
                       State menuItemsFlow) {
        this.menuViewModel = menuViewModel;
        this.coroutineScope = coroutineScope;
        this.menuItemsFlow = menuItemsFlow;
    }

    @Override
    public final Unit invoke(MenuScreen.MenuItem action) {
        MenuScreen.MenuItem item = action;
        // item.getClass() acts as a null check on the argument before any branch runs.
        item.getClass();
        // The menu items are snapshotted once, so row positions and the handled report use the
        // same list even if the State changes during the call.
        List currentMenu = (List) menuItemsFlow.getValue();
        MenuPresenter viewModel = menuViewModel;
        AnalyticsEvents.EventLocation location = viewModel.getLocation();
        DeeplinkNavigator intentOpenerImpl = viewModel.getDeeplinkNavigator();
        Navigator navigatorImpl = viewModel.getCircuit();
        // Back is matched by equality with the singleton and pops the Circuit back stack with no
        // result.
        if (item.equals(MenuScreen.MenuItem.OnBackPressedAction.INSTANCE)) {
            navigatorImpl.pop(null);
        } else if (item instanceof MenuScreen.MenuItem.LogOutAction) {
            // Loading is set to true before the logout coroutine starts, so the UI reflects it
            // while MenuLoadSuspendLambda runs on the given scope.
            viewModel.getLoadingState().setValue(Boolean.TRUE);
            MenuLoadSuspendLambda logOutBlock = new MenuLoadSuspendLambda(viewModel);
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, logOutBlock);
        } else if (item instanceof MenuScreen.MenuItem.ClickAction.DebugClickAction) {
            MenuScreen.MenuItem.ClickAction.DebugClickAction debugAction = (MenuScreen.MenuItem.ClickAction.DebugClickAction) item;
            // Only ClickDebugAction opens the debug screen. Debug taps are not reported through
            // onMenuItemHandled.
            if (debugAction.equals(MenuScreen.MenuItem.ClickAction.DebugClickAction.ClickDebugAction.INSTANCE)) {
                navigatorImpl.goTo(DebugScreen.INSTANCE);
            } else {
                Unreachable.INSTANCE.fail();
                return null;
            }
        } else if (item instanceof MenuScreen.MenuItem.ClickAction.AccountClickAction) {
            MenuScreen.MenuItem.ClickAction.AccountClickAction acc = (MenuScreen.MenuItem.ClickAction.AccountClickAction) item;
            if (acc.equals(MenuScreen.MenuItem.ClickAction.AccountClickAction.ClickAccountAction.INSTANCE)) {
                navigatorImpl.goTo(EditAccountScreen.INSTANCE);
            } else if (acc.equals(MenuScreen.MenuItem.ClickAction.AccountClickAction.ClickRegistryAction.INSTANCE)) {
                // The registry screen gets the presenter's location and the tapped row's position
                // within the snapshotted menu list.
                navigatorImpl.goTo(new RegistryMenuScreen(location, MenuPresenter.Companion.findRowPosition(acc, currentMenu)));
            } else if (acc.equals(MenuScreen.MenuItem.ClickAction.AccountClickAction.ClickOrdersAction.INSTANCE)) {
                intentOpenerImpl.launchDestination(OrdersDestination.INSTANCE, null);
            } else if (acc.equals(MenuScreen.MenuItem.ClickAction.AccountClickAction.ClickShipmentsAction.INSTANCE)) {
                // Shipments open a standard browser destination built from a deeplink target with
                // the AccountMenu entry.
                intentOpenerImpl.launchDestination(
                        new BrowserDestination.Standard(
                                new EventPayload.DeeplinkTarget(EventPayload.DeeplinkTarget.DeeplinkEntry.AccountMenu, null)), null);
            } else {
                // An unmatched account item goes to Unreachable.INSTANCE.fail(), and the early
                // return skips the onMenuItemHandled report below.
                Unreachable.INSTANCE.fail();
                return null;
            }
            // Reached after each of the four account branches, so every matched account item is
            // reported with the menu snapshot.
            viewModel.onMenuItemHandled(acc, currentMenu);
        } else if (item instanceof MenuScreen.MenuItem.ClickAction.HealthClickAction) {
            // Nothing to handle for this item.
        } else if (item.equals(MenuScreen.MenuItem.ClickAction.ClickBabylistMoneyAction.INSTANCE)) {
            intentOpenerImpl.launchDestination(
                    new BrowserDestination.Standard(EventPayload.Money.INSTANCE), null);
            viewModel.onMenuItemHandled(MenuScreen.MenuItem.ClickAction.ClickBabylistMoneyAction.INSTANCE, currentMenu);
        } else if (item instanceof MenuScreen.MenuItem.ClickAction.SupportClickAction) {
            MenuScreen.MenuItem.ClickAction.SupportClickAction supAction = (MenuScreen.MenuItem.ClickAction.SupportClickAction) item;
            if (supAction.equals(MenuScreen.MenuItem.ClickAction.SupportClickAction.ClickHelpCenterAction.INSTANCE)) {
                // Help center opens through the presenter's openLink with a string resource and a
                // fixed page address.
                viewModel.openLink(R.string.menu_action_handler, "https://www.app.example/android-faq");
            } else if (supAction.equals(MenuScreen.MenuItem.ClickAction.SupportClickAction.ClickLiveChatAction.INSTANCE)) {
                intentOpenerImpl.launchDestination(LiveChatDestination.INSTANCE, null);
                // Live chat also records a navigation event. NavTrackingTask gets the presenter's
                // location, the fixed label "Left Menu Nav" and the tracker, and
                // EventTracker.runTracking executes it.
                EventTracker analyticsService = viewModel.getEventTracker();
                analyticsService.getClass();
                location.getClass();
                EventTracker.runTracking(new NavTrackingTask(location, "Left Menu Nav", analyticsService));
            } else if (supAction.equals(MenuScreen.MenuItem.ClickAction.SupportClickAction.ClickEmailUsAction.INSTANCE)) {
                UserV3 currentUser = viewModel.getUserRepository().getUser();
                // Email support needs a current user with a non-null email. If either is null,
                // nothing launches, yet onMenuItemHandled still runs below.
                if (currentUser != null) {
                    String email = currentUser.getEmail();
                    if (email != null) {
                        // The support share intent carries the user's email.
                        ShareIntent.Support supportIntent = new ShareIntent.Support(email);
                        intentOpenerImpl.launchDestination(supportIntent, null);
                    }
                }
            } else {
                Unreachable.INSTANCE.fail();
                return null;
            }
            viewModel.onMenuItemHandled(supAction, currentMenu);
        } else if (item instanceof MenuScreen.MenuItem.ClickAction.AboutClickAction) {
            MenuScreen.MenuItem.ClickAction.AboutClickAction aboutAction = (MenuScreen.MenuItem.ClickAction.AboutClickAction) item;
            if (aboutAction.equals(MenuScreen.MenuItem.ClickAction.AboutClickAction.ClickShopAction.INSTANCE)) {
                // The shop destination always uses EventLocation.MENU, not the presenter's
                // location used elsewhere.
                MenuNavigation shopDestination = new MenuNavigation(AnalyticsEvents.EventLocation.MENU);
                intentOpenerImpl.launchDestination(shopDestination, null);
            } else if (aboutAction.equals(MenuScreen.MenuItem.ClickAction.AboutClickAction.ClickBabylistTeamAction.INSTANCE)) {
                viewModel.openLink(R.string.menu_action_handler_05b8, "https://www.app.example/team");
            } else if (aboutAction.equals(MenuScreen.MenuItem.ClickAction.AboutClickAction.ClickOurStoryAction.INSTANCE)) {
                viewModel.openLink(R.string.menu_action_handler_05b6, "https://www.app.example/about");
            } else if (aboutAction.equals(MenuScreen.MenuItem.ClickAction.AboutClickAction.ClickReviewsAndPressAction.INSTANCE)) {
                viewModel.openLink(R.string.menu_action_handler_05af, "https://www.app.example/press");
            } else if (aboutAction.equals(MenuScreen.MenuItem.ClickAction.AboutClickAction.ClickCareersAction.INSTANCE)) {
                viewModel.openLink(R.string.menu_action_handler_05a3, "https://www.app.example/jobs");
            } else if (aboutAction.equals(MenuScreen.MenuItem.ClickAction.AboutClickAction.ClickAboutAction.INSTANCE)) {
                navigatorImpl.goTo(AboutScreen.INSTANCE);
            } else if (aboutAction.equals(MenuScreen.MenuItem.ClickAction.AboutClickAction.ClickTermsAction.INSTANCE)) {
                viewModel.openLink(R.string.menu_action_handler_0904, "https://www.app.example/terms?layout=v2%2Fembedded");
            } else if (aboutAction.equals(MenuScreen.MenuItem.ClickAction.AboutClickAction.ClickPrivacyAction.INSTANCE)) {
                viewModel.openLink(R.string.menu_action_handler_06d3, "https://www.app.example/privacy?layout=v2%2Fembedded");
            } else {
                Unreachable.INSTANCE.fail();
                return null;
            }
            // Reports each matched about item, including those that only push a Circuit screen.
            viewModel.onMenuItemHandled(aboutAction, currentMenu);
        } else {
            // Item types outside every branch go to Unreachable.INSTANCE.fail() and return null
            // instead of Unit.
            Unreachable.INSTANCE.fail();
            return null;
        }
        return Unit.INSTANCE;
    }
}
