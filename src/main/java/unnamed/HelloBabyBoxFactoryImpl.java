package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.hbb.HelloBabyBoxPresenter;

/**
 * The activity component's factory of the free box page's presenter (binding 110): the app's free
 * box page, the activity's error reporter and navigator, and the app's strings.
 */
public final class HelloBabyBoxFactoryImpl implements HelloBabyBoxPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public HelloBabyBoxFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public HelloBabyBoxPresenter create(Navigator navigator) {
        AppComponent app = component.appComponent;
        return new HelloBabyBoxPresenter(navigator, app.helloBabyBox.get(), component.activityComponent.wl6Provider.get(),
                component.activityComponent.activityNavigator.get(), app.stringResolver());
    }
}
