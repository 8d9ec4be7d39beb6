/*
 * Compose callback that draws a gift details delete button for a stored index with the given
 * Composer and click handler. The flags passed to the constructor are not kept.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsUi;

public final class GiftDetailsAction implements Function2 {
    public final int index;
    public final Function0 onClick;

    public GiftDetailsAction(int index, int flags, Function0 onClick) {
        this.index = index;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Always packs the constant 1, whatever flags were given at construction.
        int packed = Transaction.packBits(1);
        GiftDetailsUi.DeleteButton(this.index, packed, composer, this.onClick);
        return Unit.INSTANCE;
    }
}
