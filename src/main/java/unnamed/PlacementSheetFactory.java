package unnamed;

import st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetScreen;
import st.babyli.babylist.feature.placements.bottomsheet.PlacementPresenter;

/**
 * Builds a PlacementPresenter. Each create19 call asks the saved-state, tracker and
 * crash-recording providers again.
 */
public final class PlacementSheetFactory implements PlacementPresenter.PresenterFactory {
    public final ActivityComponentImpl.ComponentProvider component;

    @Override
    public final PlacementPresenter create19(PlacementBottomSheetScreen screen,
            ConsumerAdapter consumer) {
        ActivityComponentImpl.ComponentProvider provider;
        AppComponent app;
        ActivityComponentImpl activity;
        // Arguments must follow PlacementPresenter's constructor order: screen, consumer, saved
        // state, tracker, context wrapper, crash recording.
        return new PlacementPresenter(screen, consumer,
                (app = (provider = component).appComponent).savedStateHandlingProvider.get(),
                (activity = provider.activityComponent).trackerProvider.get(),
                new ActivityContextWrapper(activity.module.holder.value),
                app.crashRecordingProvider.get()
        );
    }

    public PlacementSheetFactory(ActivityComponentImpl.ComponentProvider provider) {
        this.component = provider;
    }
}
