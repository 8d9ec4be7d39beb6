package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenRecomposer implements Function2 {
    public final double amount;
    public final int variant;
    public final PriceSize size;
    public final Modifier modifier;
    public final PriceTagStyle style;
    public final boolean firstOption;
    public final boolean secondOption;
    public final int changed;
    public final int defaults;

    public ScreenRecomposer(double amount, int variant, PriceSize size, Modifier modifier, PriceTagStyle style, boolean firstOption, boolean secondOption, int changed, int defaults) {
        this.amount = amount;
        this.variant = variant;
        this.size = size;
        this.modifier = modifier;
        this.style = style;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PriceTag.Content(this.amount, this.variant, this.size, this.modifier, this.style, this.firstOption, this.secondOption, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
