package unnamed;

import st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailPresenter;
import st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailScreen;
import com.slack.circuit.runtime.Navigator;

/**
 * The activity component's factory of the shower detail presenter (binding 229): the shower list,
 * the shower actions (emailHostSupport(), as the email-host form's), the activity's errors and the
 * email-host form's result channel.
 */
public final class ShowerDetailPresenterFactoryImpl implements ShowerDetailPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public ShowerDetailPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public ShowerDetailPresenter create(ShowerDetailScreen screen, com.slack.circuit.runtime.Navigator navigator) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        return new ShowerDetailPresenter(screen, navigator, app.showerListLoader.get(), activity.emailHostSupport(),
                activity.wl6Provider.get(), new ResultChannel<>());
    }
}
