package unnamed;

import android.preference.PreferenceManager;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.pushnotifications.PushPromptPresenter;

/**
 * The activity component's factory of the push prompt's presenter (binding 166): a launcher
 * factory of its own, the app's event tracker and the app's default preferences, where the
 * prompt records that it was seen.
 */
public final class PushPromptPresenterFactoryImpl implements PushPromptPresenter.PresenterFactory {
    public final ActivityComponentImpl.ComponentProvider component;

    public PushPromptPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public PushPromptPresenter create(Navigator navigator) {
        AppComponent app = component.appComponent;
        return new PushPromptPresenter(navigator, new LauncherFactory(), app.eventTracker.get(),
                PreferenceManager.getDefaultSharedPreferences(app.application));
    }
}
