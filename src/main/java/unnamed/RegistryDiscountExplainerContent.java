/*
 * Captures the arguments of one RegistryDiscountExplainerUi.showSuccess call (the success state, a
 * modifier, a vbf and a flags value) and repeats that call when invoked as a Function2 with a
 * Composer.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registrydiscountexplainer.RegistryDiscountExplainerScreen;
import st.babyli.babylist.feature.registrydiscountexplainer.RegistryDiscountExplainerUi;

public final class RegistryDiscountExplainerContent implements Function2 {
    public final RegistryDiscountExplainerScreen.State.Success success;
    public final Modifier modifier;
    public final vbf dataProvider;
    /**
     * changed is not passed as stored: invoke sets bit 0 and runs it through updateChangedFlags,
     * so 4 becomes updateChangedFlags(5).
     */
    public final int changed;

    public RegistryDiscountExplainerContent(RegistryDiscountExplainerScreen.State.Success success, Modifier modifier, vbf dataProvider, int changed) {
        this.success = success;
        this.modifier = modifier;
        this.dataProvider = dataProvider;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The cast throws ClassCastException if p0 is not a Composer.
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RegistryDiscountExplainerUi.showSuccess(this.success, this.modifier, this.dataProvider, $composer, $changed);
        return Unit.INSTANCE;
    }
}
