package unnamed;

import st.babyli.babylist.feature.menu.child.emailprefs.EmailPreferencesPresenter;

/**
 * Each presenter gets its own new ResultChannel; nothing is reused between calls.
 */
public final class EmailPrefsFactory implements EmailPreferencesPresenter.Factory {
    @Override // st.babyli.babylist.feature.menu.child.emailprefs.EmailPreferencesPresenter.Factory
    public final EmailPreferencesPresenter create(ScreenNavigator circuitContext) {
        return new EmailPreferencesPresenter(circuitContext, new ResultChannel());
    }
}
