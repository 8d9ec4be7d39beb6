/*
 * Click handler that closes the host fragment's onboarding activity.
 */
package unnamed;

import android.view.View;

public final class FinishOnClickListener implements View.OnClickListener {
    public final OnboardingFragment host;

    public FinishOnClickListener(OnboardingFragment host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The activity field is read at click time, and when it is null the click does nothing.
        AppActivity appActivity = this.host.onboardingActivity;
        if (appActivity != null) {
            appActivity.finish();
        }
    }
}
