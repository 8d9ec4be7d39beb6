/*
 * Function whose variant selects its behaviour. Variant 1 ignores the clock beyond a null check
 * and returns a new ElapsedTime built from BackgroundModifiers.fromInt(4). Variant 0 and any other
 * value only cast their argument and return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.shipping.ShippingOverlayScreen;

public final class MultiKindFunction1 implements Function1 {

    public final int variant;

    public MultiKindFunction1(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                // A wrong argument type throws ClassCastException here, while null passes through.
                EventPayload payload = (EventPayload) obj;
                break;
            case 1:
                ClockSource clockSource = (ClockSource) obj;
                clockSource.getClass();
                return new ElapsedTime(BackgroundModifiers.fromInt(4));
            default:
                ((ShippingOverlayScreen.b) obj).getClass();
                break;
        }
        return Unit.INSTANCE;
    }
}
