package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.menu.child.creditspromos.CreditsPromosPresenter;

/**
 * The activity component's factory of the credits and promos screen's presenter; each presenter gets a result channel of its own.
 */
public final class CreditsPromosFactoryImpl implements CreditsPromosPresenter.Factory {
    @Override
    public CreditsPromosPresenter create(Navigator navigator) {
        return new CreditsPromosPresenter(navigator, new ResultChannel<>());
    }
}
