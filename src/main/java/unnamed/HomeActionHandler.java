package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen;
import st.babyli.babylist.model.feed.Feed;

/**
 * Maps each HomeUiAction to a navigation, logging or coroutine step. Any unexpected action type
 * reaches Unreachable.fail.
 */
public final class HomeActionHandler implements Function1 {
    public final HomeHeaderPresenter homeViewModel;
    public final ContextProvider scope;
    public final st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryResultHandler switchRegistryNavigator;
    public final Callback4 eventSink;
    public final st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler showerDateNavigator;

    public HomeActionHandler(HomeHeaderPresenter homeHeaderPresenter, ContextProvider coroutineScope, st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryResultHandler switchRegistryResultHandler, ResultCallback resultCallback, st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler showerDateOverlayHandler) {
        this.homeViewModel = homeHeaderPresenter;
        this.scope = coroutineScope;
        this.switchRegistryNavigator = switchRegistryResultHandler;
        this.eventSink = resultCallback;
        this.showerDateNavigator = showerDateOverlayHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeUiAction action = (HomeUiAction) obj;
        // getClass throws NullPointerException for a null action before any branch is reached.
        action.getClass();
        HomeHeaderPresenter viewModel = this.homeViewModel;
        NavigationController navigationController = viewModel.hostContext;
        st.babyli.babylist.utility.EventTracker eventLogger = viewModel.eventLogger;
        AnalyticsEvents.EventLocation eventLocation2 = viewModel.source;
        DeeplinkNavigator eventTracker = viewModel.eventTracker;
        // Singleton actions are matched by equals. ExpandedContentButtonClicked is the only one
        // tested with instanceof, and the only one carrying data.
        if (action.equals(HomeUiAction.GoToAddItems.instance)) {
            // Most destinations log a labelled quantity event before navigating. The arrival-date,
            // switcher, shower and onboarding paths do not log.
            viewModel.logItemQuantityUpdated("AddItems");
            eventTracker.launchDestination(new AddItemsNavKey(eventLocation2, null), null);
        } else {
            boolean z = action.equals(HomeUiAction.OpenRegistrySwitcher.instance);
            ContextProvider scope = this.scope;
            if (z) {
                st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryResultHandler switchRegistryNavigator = this.switchRegistryNavigator;
                // The registry switcher runs in a coroutine on scope, so invoke returns before it
                // finishes.
                CoroutineBuilders.startCoroutineDefault(scope, null, null, new RegistrySwitcherLambda(viewModel, switchRegistryNavigator, null), 3);
            } else if (action.equals(HomeUiAction.EditArrivalDate.instance)) {
                eventTracker.launchDestination(new EditArrivalDateIntentFactory(eventLocation2), null);
            } else if (action.equals(HomeUiAction.GoToChecklist.instance)) {
                viewModel.logItemQuantityUpdated("Checklist");
                eventTracker.launchDestination(new RegistryChecklistDestination(eventLocation2), null);
            } else if (action.equals(HomeUiAction.GoToGiftTracker.instance)) {
                viewModel.logItemQuantityUpdated("GiftTracker");
                eventLogger.getClass();
                // GiftTracker also records a separate tracking event before the launch.
                st.babyli.babylist.utility.EventTracker.runTracking(new EventTrackerLambda(0, eventLogger, eventLocation2));
                eventTracker.launchDestination(GiftTrackerIntentFactory.INSTANCE, null);
            } else if (action.equals(HomeUiAction.GoToRegistry.instance)) {
                viewModel.logItemQuantityUpdated("Registry");
                eventTracker.launchDestination(new RegistryRoute.HomeScreen2(false), null);
            } else {
                if (action.equals(HomeUiAction.GoToShowerCollection.instance)) {
                    // The shower paths use the navigation controller, not the deeplink navigator,
                    // and a fixed FEED_REGISTRY_SUMMARY_TILE location instead of the presenter's
                    // source.
                    navigationController.goTo(new ShowerCollectionScreen(AnalyticsEvents.EventLocation.FEED_REGISTRY_SUMMARY_TILE));
                    return Unit.INSTANCE;
                }
                if (action.equals(HomeUiAction.GoToAddShower.instance)) {
                    ShowerEntryResult result = viewModel.stateStore.resolve(AnalyticsEvents.EventLocation.FEED_REGISTRY_SUMMARY_TILE);
                    if (result instanceof ShowerEntryResult.Navigate) {
                        navigationController.goTo(((ShowerEntryResult.Navigate) result).screen);
                    } else {
                        // resolve has only two expected outcomes, and anything else ends in
                        // Unreachable.fail and a null return.
                        if (!(result instanceof ShowerEntryResult.PickDate)) {
                            Unreachable.fail();
                            return null;
                        }
                        ShowerEntryResult.PickDate showerDate = (ShowerEntryResult.PickDate) result;
                        st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler showerDateNavigator = this.showerDateNavigator;
                        CoroutineBuilders.startCoroutineDefault(scope, null, null, new ShowerDateLoadLambda(showerDateNavigator, showerDate, null), 3);
                    }
                } else {
                    if (action.equals(HomeUiAction.OpenResumeOnboarding.instance)) {
                        Unit unit = Unit.INSTANCE;
                        // Resuming onboarding is handed to the result callback with Unit as its
                        // payload.
                        eventSink.onResult(unit);
                        return Unit.INSTANCE;
                    }
                    if (!(action instanceof HomeUiAction.ExpandedContentButtonClicked)) {
                        Unreachable.fail();
                        return null;
                    }
                    AnalyticsEvents.EventType eventName = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
                    Feed feed = viewModel.feedRepo.currentFeed();
                    // When there is no current feed, null is passed to NumberUtils.orZero.
                    int sessionId = NumberUtils.orZero(feed != null ? Integer.valueOf(feed.getSessionId()) : null);
                    String ctaText = ((HomeUiAction.ExpandedContentButtonClicked) action).ctaText;
                    EventProperties data = new EventProperties(sessionId, "registry_home_header", ctaText, "RegistryHomeHeader", null, null, 496);
                    eventLogger.trackQuantityUpdate(data, eventLocation2);
                    // After tracking, the button's url is opened through the deeplink navigator,
                    // using the presenter's source as the location.
                    DeeplinkNavigator.navigateWithDefaults(eventTracker, ((HomeUiAction.ExpandedContentButtonClicked) action).url, eventLocation2, null, 12);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
