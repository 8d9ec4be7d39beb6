/*
 * Builds a CreditsPromosPresenter from the given navigator and a ResultChannel constructed on this
 * call, so each presenter receives a separate channel object.
 */
package unnamed;

import st.babyli.babylist.feature.menu.child.creditspromos.CreditsPromosPresenter;
import com.slack.circuit.runtime.Navigator;

public final class CreditsPromosFactory implements CreditsPromosPresenter.Factory {
    @Override // st.babyli.babylist.feature.menu.child.creditspromos.CreditsPromosPresenter.Factory
    public final CreditsPromosPresenter create(Navigator circuitContext) {
        return new CreditsPromosPresenter(circuitContext, new ResultChannel());
    }
}
