package unnamed;

import st.babyli.babylist.feature.onboarding.CreateAccountFragment;

/**
 * Callback invoked with the CreateAccountFragment at an onboarding step.
 */
public interface OnboardingCallback {
    void onOnboardingStep(CreateAccountFragment fragment);
}
