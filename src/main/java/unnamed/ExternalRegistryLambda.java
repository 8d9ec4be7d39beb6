/*
 * Captures the arguments of a BLIcons.Camera call (modifier, color as a long, label, changed bits
 * and flags) so that invoking it with a Composer repeats that call.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExternalRegistryLambda implements Function2 {
    public final BLIcons owner;
    public final Modifier state;
    public final long colorValue;
    public final String label;
    public final int changedBits;
    public final int flags;

    public ExternalRegistryLambda(BLIcons bLIcons, Modifier modifier2, long j, String str, int i, int i2) {
        this.owner = bLIcons;
        this.state = modifier2;
        this.colorValue = j;
        this.label = str;
        this.changedBits = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changedBits is adjusted, by setting its lowest bit and passing it through
        // updateChangedFlags. flags goes through unchanged as the last argument.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        this.owner.Camera(this.state, this.colorValue, this.label, composer, packBits, this.flags);
        return Unit.INSTANCE;
    }
}
