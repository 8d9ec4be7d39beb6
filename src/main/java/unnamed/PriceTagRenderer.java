package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PriceTagRenderer implements Function2 {
    public final b9b modifier;
    public final hlg price;
    public final be3 style;

    public PriceTagRenderer(b9b modifier, hlg price, be3 style, int changed) {
        this.modifier = modifier;
        this.price = price;
        this.style = style;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        lw3 composer = (lw3) composerObj;
        ((Integer) changedObj).getClass();
        // 385 is fixed and independent of the changed argument. It is odd, so bit 0 is set.
        ec4.b(this.modifier, this.price, this.style, composer, cx2.b(385));
        return Unit.INSTANCE;
    }
}
