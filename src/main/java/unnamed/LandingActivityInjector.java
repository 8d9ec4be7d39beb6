package unnamed;

import st.babyli.babylist.feature.landing.LandingActivity;

public interface LandingActivityInjector {
    /**
     * The activity component's injection of the landing activity.
     */
    void injectLandingActivity(LandingActivity landingActivity);
}
