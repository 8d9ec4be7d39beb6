package unnamed;

import st.babyli.babylist.feature.onboarding.moneyonly.MoneyOnlyOnboardingActivity;

/**
 * Receives the money-only onboarding activity to work with and returns nothing.
 */
public interface OnboardingActionListener {
    void attach(MoneyOnlyOnboardingActivity activity);
}
