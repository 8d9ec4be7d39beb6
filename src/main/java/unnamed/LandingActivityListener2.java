package unnamed;

import st.babyli.babylist.feature.landing.LandingActivity;

public interface LandingActivityListener2 {
    /**
     * Called with the landing activity instance.
     */
    void onLanding(LandingActivity landingActivity);
}
