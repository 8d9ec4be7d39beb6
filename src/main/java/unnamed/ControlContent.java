/*
 * Composable callback that takes a Composer and a boxed Integer and composes
 * SelectorControls.Selector again with the stored modifier, index, callback and text style.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ControlContent implements Function2 {
    public final Modifier modifier;
    public final int index;
    public final Function1 callback;
    public final TextStyleValues style;

    public ControlContent(Modifier modifier2, int i, Function1 function1, TextStyleValues textStyleValues, int i2) {
        this.modifier = modifier2;
        this.index = i;
        this.callback = function1;
        this.style = textStyleValues;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The constant 7 is passed on every call, so the flags given to Selector never depend on
        // the Integer passed to invoke.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(7);
        SelectorControls.Selector(this.modifier, this.index, this.callback, this.style, composer, packBits);
        return Unit.INSTANCE;
    }
}
