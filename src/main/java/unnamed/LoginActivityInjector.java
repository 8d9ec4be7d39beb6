package unnamed;

import st.babyli.babylist.feature.login.LoginActivity;

public interface LoginActivityInjector {
    /**
     * The activity component's injection of the log-in activity.
     */
    void injectLoginActivity(LoginActivity activity);
}
