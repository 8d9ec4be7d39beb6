/*
 * Function2 that renders a contact's first initial from the stored character and enabled flag,
 * with the composer it receives and the stored modifier value.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableCaller implements Function2 {
    public final Character text;
    public final int flags;
    public final boolean enabled;
    public final int modifier;

    public ComposableCaller(Character text, boolean enabled, int flags, int modifier) {
        this.text = text;
        this.enabled = enabled;
        this.flags = flags;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is ORed into the stored flags before updateChangedFlags, so the value
        // passed on differs from flags; the Integer argument is only null-checked.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ContactFirstInitialKt.ContactFirstInitial(this.text, this.enabled, composer, changed, this.modifier);
        return Unit.INSTANCE;
    }
}
