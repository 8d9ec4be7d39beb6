package unnamed;

import android.preference.PreferenceManager;

import com.slack.circuit.runtime.Navigator;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import st.babyli.babylist.feature.registry.share.ShareRegistryPresenter;
import st.babyli.babylist.feature.registry.share.ShareRegistryScreen;

/**
 * The activity component's factory of the share registry screen's presenter (binding 221): the
 * activity and its navigator, the app's registry and user repositories, a main-thread scope, a
 * bitmap saver on the IO dispatcher, the activity's snackbar state, string resolver, tracker,
 * permission checker and share launcher, the insert cards presenter factory (binding 132), the
 * app's preferences, the privacy service and the activity's error reporter.
 */
public final class ShareRegistryPresenterFactoryImpl implements ShareRegistryPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public ShareRegistryPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public ShareRegistryPresenter create(Navigator navigator, ShareRegistryScreen screen) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        return new ShareRegistryPresenter(navigator, screen, activity.activity, activity.activityNavigator.get(), app.registryRepo.get(),
                app.userV3Repository.get(), CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                new BitmapSaver(activity.activity, Dispatchers.getIO()), activity.sofProvider.get(), app.stringResolver(),
                app.eventTracker.get(), activity.mediaHelper(), new ShareLauncher(activity.activity), activity.insertCardsEditFactory.get(),
                PreferenceManager.getDefaultSharedPreferences(app.application),
                new VisibilityPrivacyService(app.apiClient.get().create(PrivacyApi.class), app.registryRepo.get()), activity.wl6Provider.get());
    }
}
