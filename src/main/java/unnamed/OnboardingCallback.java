package unnamed;

import st.babyli.babylist.feature.onboarding.CreateAccountFragment;

/**
 * The fragment component's injection of the account creation step (its navigator, tracker and
 * Google credential helper).
 */
public interface OnboardingCallback {
    void injectOnboarding(CreateAccountFragment fragment);
}
