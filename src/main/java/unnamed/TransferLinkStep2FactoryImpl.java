package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkStep2Presenter;
import st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkStep2Screen;

/**
 * The activity component's factory of the transfer-and-link second step's presenter; each presenter gets a result channel of its own.
 */
public final class TransferLinkStep2FactoryImpl implements TransferAndLinkStep2Presenter.Factory {
    @Override
    public TransferAndLinkStep2Presenter create(Navigator navigator, TransferAndLinkStep2Screen screen) {
        return new TransferAndLinkStep2Presenter(navigator, screen, new ResultChannel<>());
    }
}
