package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayScreen;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.OnQuantityChanged;

public final class MarkAsPurchasedListener
extends Object
implements Function1 {
    public final MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayState.Handlers listener;

    public MarkAsPurchasedListener(MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayState.Handlers handlers) {
        this.listener = handlers;
    }

    @Override
    public final Object invoke(Object object) {
        int intValue = ((Number)object).intValue();
        this.listener.onQuantityChanged.invoke(new OnQuantityChanged(intValue));
        return Unit.INSTANCE;
    }
}
