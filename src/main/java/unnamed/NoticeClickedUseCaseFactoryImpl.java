/*
 * Builds one notice click use case per create call. The two event locations and the Circuit
 * navigator come from the caller. The rest comes from the app and activity components, both
 * reached through the one provider.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.healthbanner.HomeNoticesMapper;
import st.babyli.babylist.feature.notices.NoticeClickedUseCase;

/**
 * The activity component's factory of NoticeClickedUseCase (binding 113): the home notices' and
 * see-all notices' click handling, over the activity's navigators and the app's stores.
 */
public final class NoticeClickedUseCaseFactoryImpl implements NoticeClickedUseCase.Factory {
    /**
     * The provider both components are read from; it is set once in the constructor.
     */
    public final ActivityComponentImpl.ComponentProvider component;

    public NoticeClickedUseCaseFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final NoticeClickedUseCase create(AnalyticsEvents.EventLocation source, AnalyticsEvents.EventLocation clickSource, Navigator navigator) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        // A new dialog host, placement handler, notices mapper and products repo are built on
        // every call; the handler and the mapper each wrap the app's home items loader.
        return new NoticeClickedUseCase(source, clickSource, navigator,
                new DialogHost(),
                ResultLauncherProvider.INSTANCE,
                activity.activityNavigator.get(),
                app.userPreferences.get(),
                activity.bottomSheetNavigator.get(),
                app.eventTracker.get(),
                new PlacementResultHandler(app.homeItemsLoader.get()),
                new HomeNoticesMapper(app.homeItemsLoader.get()),
                activity.bottomSheetItemFactory.get(),
                app.featureFlagsRepo.get(),
                new ProductsRepo(app.registryRepo.get()),
                activity.showerDateFactory.get());
    }
}
