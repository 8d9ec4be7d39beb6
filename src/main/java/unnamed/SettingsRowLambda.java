/*
 * Row content lambda for a settings row. Inside a RowScope it draws the body from the stored
 * label, variant and color, and it skips the group when the flags let the composer skip.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SettingsRowLambda implements Function3 {
    public final String label;
    public final int variant;
    /**
     * A packed long color, passed unchanged to settingsBody.
     */
    public final long color;

    public SettingsRowLambda(String label, int variant, long color) {
        this.label = label;
        this.variant = variant;
        this.color = color;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope rowScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // getClass() only forces a null check on the scope.
        rowScope.getClass();
        // Masked flags of exactly 16 (bit 4 set, bit 0 clear) let the composer skip. Bit 0 is also
        // passed as the second argument.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1507246684, intValue, -1, "st.babyli.babylist.design.components.BLSettingsRow.<anonymous>.<anonymous> (BLRow.kt:149)");
            }
            BLRowKt.settingsBody(this.label, this.variant, this.color, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
