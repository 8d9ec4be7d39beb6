package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import st.babyli.babylist.feature.onboarding.OnboardingActivity;

/**
 * Injects the onboarding activity once its context is available; the context itself is not read.
 */
public final class OnboardingActivityListener implements OnContextAvailableListener {
    public final OnboardingActivity activity;

    public OnboardingActivityListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
