package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.menu.child.editaccount.EditAccountPresenter;

/**
 * The activity component's factory of the account editing screen's presenter; each presenter gets a result channel of its own.
 */
public final class EditAccountFactoryImpl implements EditAccountPresenter.Factory {
    @Override
    public EditAccountPresenter create(Navigator navigator) {
        return new EditAccountPresenter(navigator, new ResultChannel<>());
    }
}
