package unnamed;

import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsPresenter;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsScreen;
import st.babyli.babylist.utility.EventTracker;

/**
 * Builds one ManageGuestsPresenter per call from app-level and activity-level providers.
 */
public final class ManageGuestsFactory implements ManageGuestsPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider parent;

    public ManageGuestsFactory(ActivityComponentImpl.ComponentProvider parent) {
        this.parent = parent;
    }

    @Override
    public final ManageGuestsPresenter create(com.slack.circuit.runtime.Navigator screenNavigator, ManageGuestsScreen screen) {
        ActivityComponentImpl.ComponentProvider parent = this.parent;
        AppComponent appComponent = parent.appComponent;
        Navigator navigator = appComponent.navigator.get();
        EventTracker analytics = appComponent.analytics.get();
        ActivityComponentImpl activityComponent = parent.activityComponent;
        ErrorReporter apiErrorHandler = activityComponent.errorReporter.get();
        SimpleState simpleState = activityComponent.simpleStateProvider.get();
        StringResolver stringResolver = appComponent.stringResolver();
        // The ResultChannel and DialogHost are created fresh on every call, so presenters never
        // share them.
        ResultChannel manageGuestsResult = new ResultChannel<>();
        FeatureFlagsRepo featureFlagsRepo = appComponent.featureFlagsRepo.get();
        DialogHost loadStateFlow = new DialogHost();
        // This second EventTracker comes from componentSource, not appComponent. Both trackers
        // share a type, so swapping their constructor positions would still compile but wire them
        // wrongly.
        EventTracker analytics5 = parent.componentSource.analytics.get();
        return new ManageGuestsPresenter(screen, screenNavigator, navigator, analytics, apiErrorHandler, simpleState, stringResolver, manageGuestsResult, featureFlagsRepo, loadStateFlow, analytics5);
    }
}
