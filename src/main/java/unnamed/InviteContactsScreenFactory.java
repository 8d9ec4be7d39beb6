/*
 * Creates an InviteContactsPresenter for a given screen and navigator, filling in the rest of its
 * dependencies at the moment create runs.
 */
package unnamed;

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsPresenter;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsScreen;
import com.slack.circuit.runtime.Navigator;

/**
 * Each create() gets a fresh DialogHost. Every other dependency comes from the app or activity
 * component through provider.
 */
public final class InviteContactsScreenFactory implements InviteContactsPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider provider;

    public InviteContactsScreenFactory(ActivityComponentImpl.ComponentProvider provider) {
        this.provider = provider;
    }

    @Override // st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsPresenter.Factory
    public final InviteContactsPresenter create(InviteContactsScreen screen, com.slack.circuit.runtime.Navigator navigator) {
        // Each get() is resolved inside this call, so every presenter gets whatever those
        // providers return at that moment. contactsImportSupport() is a direct method call, not a
        // provider get(). The arguments must stay in the presenter constructor's order: screen and
        // navigator first, the event tracker last.
        return new InviteContactsPresenter(screen, navigator, this.provider.appComponent.N1.get(), this.provider.appComponent.guestListRepository.get(), this.provider.activityComponent.contactsImportSupport(), this.provider.activityComponent.wl6Provider.get(), new DialogHost(), this.provider.appComponent.eventTracker.get());
    }
}
