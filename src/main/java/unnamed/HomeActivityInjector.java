package unnamed;

import st.babyli.babylist.feature.home.HomeActivity;

/**
 * The activity component's injection of the home activity.
 */
public interface HomeActivityInjector {
    void injectHomeActivity(HomeActivity activity);
}
