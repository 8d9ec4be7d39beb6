package unnamed;

import st.babyli.babylist.feature.onboarding.OnboardingActivity;

/**
 * The activity component's injection of the onboarding activity.
 */
public interface OnboardingInjector {
    void injectOnboardingActivity(OnboardingActivity activity);
}
