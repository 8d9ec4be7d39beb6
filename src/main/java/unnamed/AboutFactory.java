/*
 * Builds an AboutPresenter around the navigator supplied by the caller, returning a new instance
 * on every call with no other dependencies.
 */
package unnamed;

import st.babyli.babylist.feature.menu.child.about.AboutPresenter;
import com.slack.circuit.runtime.Navigator;

public final class AboutFactory implements AboutPresenter.Factory {
    @Override // st.babyli.babylist.feature.menu.child.about.AboutPresenter.Factory
    public final AboutPresenter create(Navigator circuitContext) {
        return new AboutPresenter(circuitContext);
    }
}
