package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import st.babyli.babylist.feature.onboarding.moneyonly.MoneyOnlyOnboardingActivity;

/**
 * Injects the money-only onboarding activity once its context is available; the context itself is not read.
 */
public final class MoneyOnlyOnboardingActivityCallback implements OnContextAvailableListener {
    public final MoneyOnlyOnboardingActivity activity;

    public MoneyOnlyOnboardingActivityCallback(MoneyOnlyOnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
