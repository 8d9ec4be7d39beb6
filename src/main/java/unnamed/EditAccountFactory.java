/*
 * Returns a new EditAccountPresenter for the given navigator, pairing it with a ResultChannel
 * created on each call rather than shared across presenters.
 */
package unnamed;

import st.babyli.babylist.feature.menu.child.editaccount.EditAccountPresenter;
import com.slack.circuit.runtime.Navigator;

public final class EditAccountFactory implements EditAccountPresenter.Factory {
    @Override // st.babyli.babylist.feature.menu.child.editaccount.EditAccountPresenter.Factory
    public final EditAccountPresenter create(Navigator navigator) {
        return new EditAccountPresenter(navigator, new ResultChannel());
    }
}
