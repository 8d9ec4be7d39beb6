/*
 * Builds an EmailPreferencesPresenter from the caller's navigator plus a newly constructed
 * ResultChannel, so each returned presenter holds its own channel object.
 */
package unnamed;

import st.babyli.babylist.feature.menu.child.emailprefs.EmailPreferencesPresenter;
import com.slack.circuit.runtime.Navigator;

public final class EmailPrefsFactory implements EmailPreferencesPresenter.Factory {
    @Override // st.babyli.babylist.feature.menu.child.emailprefs.EmailPreferencesPresenter.Factory
    public final EmailPreferencesPresenter create(Navigator circuitContext) {
        return new EmailPreferencesPresenter(circuitContext, new ResultChannel());
    }
}
