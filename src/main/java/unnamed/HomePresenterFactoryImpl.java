package unnamed;

import android.preference.PreferenceManager;

import st.babyli.babylist.App;
import st.babyli.babylist.database.AppDb;
import st.babyli.babylist.feature.home.HomePresenter;
import com.slack.circuit.runtime.Navigator;

/**
 * The activity component's factory of the home presenter (case 111): the app's home items, its
 * notices, banner ads, header, products, feed, external registries and brand tiles presenters, the
 * feed, the feature flags and the registry, the push prompt's check, the tracker, the activity's
 * navigators, the buying options sheet and the error reporter.
 */
public final class HomePresenterFactoryImpl implements HomePresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public HomePresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public HomePresenter create(com.slack.circuit.runtime.Navigator targets) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        PushPromptChecker pushPromptChecker = new PushPromptChecker(new DeviceInfo(),
                new LocalDataStore(AppDb.Companion.getInstance(app.application).localDataDao()),
                PreferenceManager.getDefaultSharedPreferences(app.application), new PermissionChecker(activity.activity));
        return new HomePresenter(targets, app.homeItemsLoader.get(), activity.homeNoticesFactory.get(),
                activity.placementsFactory.get(), activity.om8Factory.get(), activity.homeProductsFactory.get(),
                activity.feedItemsFactory.get(), activity.zz6Factory.get(), App.instance().getFeedRepo(),
                activity.xu1Factory.get(), app.featureFlagsRepo.get(), app.registryRepo.get(), pushPromptChecker,
                app.eventTracker.get(), activity.activityNavigator.get(), activity.bottomSheetNavigator.get(),
                activity.offersDetailFactory.get(), activity.wl6Provider.get());
    }
}
