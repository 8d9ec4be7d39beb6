/*
 * Ignores its argument and creates a fresh InviteContactsRefresher for the held presenter on each
 * call, so every refresher shares that one presenter.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsPresenter;

public final class InviteContactsFactory implements Function1 {
    public final InviteContactsPresenter presenter;

    public InviteContactsFactory(InviteContactsPresenter inviteContactsPresenter) {
        this.presenter = inviteContactsPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        return new InviteContactsRefresher(this.presenter);
    }
}
