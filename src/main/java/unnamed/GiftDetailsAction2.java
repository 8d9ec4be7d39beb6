/*
 * Compose restart lambda that draws the gift details return button again with the captured index
 * and dismiss callback.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsUi;

public final class GiftDetailsAction2 implements Function2 {
    public final int index;
    public final Function0 onDismiss;

    public GiftDetailsAction2(int i, int i2, Function0 function0) {
        this.index = i;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags passed on are rebuilt from the constant 1 rather than taken from the incoming
        // argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        GiftDetailsUi.ReturnButton(this.index, flags, composer, this.onDismiss);
        return Unit.INSTANCE;
    }
}
