package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.menu.child.emailprefs.EmailPreferencesPresenter;

/**
 * The activity component's factory of the email preferences screen's presenter; each presenter gets a result channel of its own.
 */
public final class EmailPrefsFactoryImpl implements EmailPreferencesPresenter.Factory {
    @Override
    public EmailPreferencesPresenter create(Navigator navigator) {
        return new EmailPreferencesPresenter(navigator, new ResultChannel<>());
    }
}
