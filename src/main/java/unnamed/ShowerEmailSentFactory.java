/*
 * Supplies EmailSentPresenter instances for the presenter's Factory interface, constructing a new
 * presenter per call from the caller's navigator and the shared ShowerCollectionNavigator.INSTANCE
 * object.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentPresenter;

/**
 * Each presenter gets the ShowerCollectionNavigator alongside the given navigator.
 */
public final class ShowerEmailSentFactory implements EmailSentPresenter.Factory {
    @Override // st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentPresenter.Factory
    public final EmailSentPresenter create(Navigator navigator) {
        return new EmailSentPresenter(navigator, ShowerCollectionNavigator.INSTANCE);
    }
}
