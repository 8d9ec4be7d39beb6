package unnamed;

import st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentPresenter;

/**
 * Each presenter gets a new ShowerCollectionNavigator alongside the given navigator.
 */
public final class ShowerEmailSentFactory implements EmailSentPresenter.Factory {
    @Override // st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentPresenter.Factory
    public final EmailSentPresenter create(ScreenNavigator navigator) {
        return new EmailSentPresenter(navigator, new ShowerCollectionNavigator());
    }
}
