/*
 * On click, it logs a Google sign-in attempt, tells the login sheet that login has started, and
 * then asks the sheet's presenter to launch Google login.
 */
package unnamed;

import android.view.View;

import st.babyli.babylist.utility.EventTracker;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginBottomSheet loginScreen;

    public LoginClickListener(LoginBottomSheet loginScreen) {
        this.loginScreen = loginScreen;
    }

    @Override
    public final void onClick(View view) {
        EventTracker.trackScreen(EventTracker.Provider2.getInstance(), AnalyticsEvents.EventLocation.LOG_IN_MINUS_TRY_GOOGLE,
                AnalyticsEvents.AuthMethod.GOOGLE, "Google", null);
        LoginBottomSheet loginScreen = this.loginScreen;
        loginScreen.onLoginStarted();

        LoginFragment fragment = loginScreen.getPresenter();
        // Without a presenter, the sheet has already been told login started, but no Google login
        // is launched.
        if (fragment == null) {
            return;
        }
        fragment.launchGoogleLogin();
    }
}
