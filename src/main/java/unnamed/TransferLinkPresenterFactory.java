/*
 * A TransferAndLinkPresenter.Factory that builds a new presenter on each create() call. Each
 * presenter gets the given navigator and screen, the app component's event tracker read through
 * the stored provider, and a fresh ResultChannel.
 */
package unnamed;

import st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkPresenter;
import st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkScreen;
import com.slack.circuit.runtime.Navigator;

public final class TransferLinkPresenterFactory implements TransferAndLinkPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public TransferLinkPresenterFactory(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.component = switchingProvider;
    }

    @Override
    public final TransferAndLinkPresenter create(com.slack.circuit.runtime.Navigator navigator, TransferAndLinkScreen screen) {
        // A new ResultChannel is made on every call, so presenters from this factory never share
        // one.
        return new TransferAndLinkPresenter(navigator, screen, this.component.appComponent.eventTracker.get(), new ResultChannel<>());
    }
}
