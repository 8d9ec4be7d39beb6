/*
 * Lifecycle observer that asks the cart screen to reload each time its owner reaches ON_START, by
 * sending RefreshData through the screen state's event sink; every other event is ignored.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import st.babyli.babylist.feature.shop.cart.CartScreen;

public final class CartStartObserver implements LifecycleEventObserver {

    public final CartScreen.ScreenState eventSink;

    public CartStartObserver(CartScreen.ScreenState eventSink) {
        this.eventSink = eventSink;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            eventSink.getEventSink().invoke(CartScreen.Event.RefreshData.INSTANCE);
        }
    }
}
