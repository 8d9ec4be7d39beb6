package unnamed;

import android.view.View;

import st.babyli.babylist.feature.onboarding.CreateAccountFragment;
import st.babyli.babylist.feature.onboarding.SignUpViewModel;
import st.babyli.babylist.utility.EventTracker;

public final class SignUpClickListener implements View.OnClickListener {
    public final AccountExistsDialogFragment host;

    public SignUpClickListener(AccountExistsDialogFragment signUpHost) {
        this.host = signUpHost;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EventTracker eventTracker = EventTracker.Provider2.getInstance();
        AnalyticsEvents.AuthMethod authMethod = AnalyticsEvents.AuthMethod.GOOGLE;
        EventTracker.trackScreen(eventTracker, AnalyticsEvents.EventLocation.SIGN_UP_MINUS_EXISTING_ACCOUNT, authMethod, "Google", null);
        AccountExistsDialogFragment signUpHost = this.host;
        signUpHost.hideKeyboard();
        CreateAccountFragment createAccountFragment = signUpHost.listener;
        if (createAccountFragment != null) {
            GoogleCredentialHelper.CredentialData credential = createAccountFragment.getCredential();
            if (credential == null) {
                return;
            }
            ReducerViewModel viewModel = createAccountFragment.getViewModel();
            viewModel.dispatch(new SignUpViewModel.SignUpAction.LoginWithGoogle(credential.getEmail(), credential.getIdToken()));
        }
    }
}
