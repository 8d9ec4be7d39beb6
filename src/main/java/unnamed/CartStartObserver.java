package unnamed;

import st.babyli.babylist.feature.shop.cart.CartScreen;

public final class CartStartObserver implements ValueReceiver {

    public final CartScreen.ScreenState eventSink;

    public CartStartObserver(CartScreen.ScreenState eventSink) {
        this.eventSink = eventSink;
    }

    @Override
    public final void onAction(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_START refreshes, so each return to the foreground triggers a new fetch.
        if (event == Lifecycle.Event.ON_START) {
            eventSink.eventSink().invoke(CartScreen.Event.RefreshData.INSTANCE);
        }
    }
}
