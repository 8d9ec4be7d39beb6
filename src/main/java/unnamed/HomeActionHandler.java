/*
 * Handles each HomeUiAction from the home header by logging and navigating through the presenter's
 * helpers. Most actions log an item-quantity event with a fixed label and then launch a
 * destination through the presenter's DeeplinkNavigator. The registry switcher and the shower-date
 * overlay are instead launched as coroutines on the held scope, resume onboarding is reported
 * through eventSink, and the shower screens go through the Circuit Navigator. Actions are matched
 * in a fixed order by equals against singleton instances, and only ExpandedContentButtonClicked is
 * checked by type. An action that matches none reaches Unreachable.INSTANCE.fail, and invoke then
 * returns null.
 */
package unnamed;

import android.content.Intent;

import com.slack.circuit.runtime.Navigator;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen;
import st.babyli.babylist.model.feed.Feed;

public final class HomeActionHandler implements Function1<HomeUiAction, Unit> {
    public final HomeHeaderPresenter homeViewModel;
    public final CoroutineScope scope;
    public final st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryResultHandler switchRegistryNavigator;
    public final LaunchCallback<Unit> eventSink;
    public final st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler showerDateNavigator;

    public HomeActionHandler(HomeHeaderPresenter homeHeaderPresenter, CoroutineScope coroutineScope, st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryResultHandler switchRegistryResultHandler, LaunchCallback<Unit> resultCallback, st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler showerDateOverlayHandler) {
        this.homeViewModel = homeHeaderPresenter;
        this.scope = coroutineScope;
        this.switchRegistryNavigator = switchRegistryResultHandler;
        this.eventSink = resultCallback;
        this.showerDateNavigator = showerDateOverlayHandler;
    }

    @Override
    public final Unit invoke(HomeUiAction action) {
        // getClass throws a NullPointerException for a null action, so a null never reaches the
        // matching below.
        action.getClass();
        HomeHeaderPresenter viewModel = this.homeViewModel;
        // All four helpers are read from the presenter once per call, before the action is
        // matched, even when a branch uses none of them.
        Navigator navigationController = viewModel.getContext();
        st.babyli.babylist.utility.EventTracker eventLogger = viewModel.getEventLogger();
        AnalyticsEvents.EventLocation eventLocation2 = viewModel.getEventLocation();
        DeeplinkNavigator eventTracker = viewModel.getEventTracker();
        if (action.equals(HomeUiAction.GoToAddItems.INSTANCE)) {
            viewModel.logItemQuantityUpdated("AddItems");
            // Logging comes first, so the label is recorded before navigation starts.
            eventTracker.launchDestination(new AddItemsNavKey(eventLocation2, null), null);
        } else {
            boolean z = action.equals(HomeUiAction.OpenRegistrySwitcher.INSTANCE);
            CoroutineScope scope = this.scope;
            if (z) {
                st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryResultHandler switchRegistryNavigator = this.switchRegistryNavigator;
                // The switcher runs in a coroutine launched on the held scope with the default
                // start, so invoke returns Unit without waiting for it.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegistrySwitcherLambda(viewModel, switchRegistryNavigator));
            } else if (action.equals(HomeUiAction.EditArrivalDate.INSTANCE)) {
                // Editing the arrival date launches its destination without logging an
                // item-quantity event.
                eventTracker.launchDestination(new EditArrivalDateIntentFactory(eventLocation2), null);
            } else if (action.equals(HomeUiAction.GoToChecklist.INSTANCE)) {
                viewModel.logItemQuantityUpdated("Checklist");
                eventTracker.launchDestination(new RegistryChecklistDestination(eventLocation2), null);
            } else if (action.equals(HomeUiAction.GoToGiftTracker.INSTANCE)) {
                viewModel.logItemQuantityUpdated("GiftTracker");
                // GiftTracker also records a separate click event before the launch.
                eventLogger.trackClick(eventLocation2, "GiftTracker");
                eventTracker.launchDestination(GiftTrackerIntentFactory.INSTANCE, null);
            } else if (action.equals(HomeUiAction.GoToRegistry.INSTANCE)) {
                viewModel.logItemQuantityUpdated("Registry");
                eventTracker.launchDestination(new RegistryRoute.HomeScreen(false), null);
            } else {
                if (action.equals(HomeUiAction.GoToShowerCollection.INSTANCE)) {
                    // Shower collection uses the fixed FEED_REGISTRY_SUMMARY_TILE location rather
                    // than the presenter's event location, and it returns without logging.
                    navigationController.goTo(new ShowerCollectionScreen(AnalyticsEvents.EventLocation.FEED_REGISTRY_SUMMARY_TILE));
                    return Unit.INSTANCE;
                }
                if (action.equals(HomeUiAction.GoToAddShower.INSTANCE)) {
                    // The navigation helper decides between going to a screen directly and first
                    // showing the shower-date overlay. Any other result is treated as impossible.
                    Navigation result = viewModel.getNavigationHelper().resolve(AnalyticsEvents.EventLocation.FEED_REGISTRY_SUMMARY_TILE);
                    if (result instanceof Navigation.GoTo) {
                        navigationController.goTo(((Navigation.GoTo) result).getScreen());
                    } else {
                        if (!(result instanceof Navigation.ShowShowerDateOverlay)) {
                            Unreachable.INSTANCE.fail();
                            return null;
                        }
                        Navigation.ShowShowerDateOverlay showerDate = (Navigation.ShowShowerDateOverlay) result;
                        st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler showerDateNavigator = this.showerDateNavigator;
                        // The overlay work is launched on the held scope, so invoke does not wait
                        // for it.
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowerDateLoadLambda(showerDateNavigator, showerDate));
                    }
                } else {
                    if (action.equals(HomeUiAction.OpenResumeOnboarding.INSTANCE)) {
                        Unit unit = Unit.INSTANCE;
                        // Resume onboarding only reports Unit through eventSink. No logging or
                        // navigation happens in this branch.
                        eventSink.onResult(unit);
                        return Unit.INSTANCE;
                    }
                    if (!(action instanceof HomeUiAction.ExpandedContentButtonClicked)) {
                        Unreachable.INSTANCE.fail();
                        return null;
                    }
                    AnalyticsEvents.EventType eventName = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
                    Feed feed = viewModel.getFeedRepo().currentFeed();
                    // When there is no current feed, the session id is 0.
                    int sessionId = feed != null ? feed.getSessionId() : 0;
                    String ctaText = ((HomeUiAction.ExpandedContentButtonClicked) action).getCtaText();
                    // For example, a session id of 42 gives "42" as the first value, with the
                    // button's CTA text as the third.
                    ItemQuantity data = new ItemQuantity(String.valueOf(sessionId), "registry_home_header", ctaText, "RegistryHomeHeader", null);
                    eventLogger.trackQuantityUpdate(data, eventLocation2);
                    String url = ((HomeUiAction.ExpandedContentButtonClicked) action).getUrl();
                    // The URL is passed both as a string and wrapped in a UrlDestination, along
                    // with Intent.FLAG_ACTIVITY_NEW_TASK.
                    eventTracker.navigate(url, eventLocation2, new UrlDestination(url), Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
