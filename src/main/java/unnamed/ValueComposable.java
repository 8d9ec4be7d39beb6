/*
 * Compose restart callback that renders the stored value again through its StateHolder3 slot,
 * passing the stored flags with the lowest bit added.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueComposable implements Function2 {
    public final StateHolder3 slot;
    public final Object value;
    public final int changedFlags;

    public ValueComposable(StateHolder3 slot, Object value, int changedFlags) {
        this.slot = slot;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer0 = (Composer) composer;
        ((Integer) changed).intValue();
        // The incoming changed value is only unboxed, so a null throws; it plays no part in the
        // flags.
        int c = RecomposeScopeImplKt.updateChangedFlags(changedFlags | (1));
        slot.render(value, composer0, c);
        return Unit.INSTANCE;
    }
}
