package unnamed;

import st.babyli.babylist.feature.onboarding.moneyonly.MoneyOnlyOnboardingActivity;

/**
 * The activity component's injection of the money-only onboarding activity.
 */
public interface OnboardingActionListener {
    void injectMoneyOnlyOnboardingActivity(MoneyOnlyOnboardingActivity activity);
}
