/*
 * Restart lambda that runs TextPairRow.content again with the stored primary and secondary text,
 * using the Composer passed as its first argument.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeTextLambda implements Function2 {
    public final String primaryText;
    public final String secondaryText;
    public final int changed;
    public final int defaults;

    public ComposeTextLambda(int i, int i2, String str, String str2) {
        this.primaryText = str;
        this.secondaryText = str2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the changed flags get bit 0 set and pass through updateChangedFlags; defaults is
        // forwarded unchanged, and the incoming int is not used.
        TextPairRow.content(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults, composer, primaryText, secondaryText);
        return Unit.INSTANCE;
    }
}
