/*
 * A composable lambda with two modes, chosen by which constructor is used. Mode 0 renders a slot's
 * content through a renderer. Mode 1 shows a parameterized preview: it remembers a lambda built
 * from the argument array and body, and passes it to PreviewSurface. The target and argument
 * fields hold different types in each mode and are cast back inside invoke.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreviewContent2 implements Function2 {
    // 0 renders a slot, 1 shows the parameter switcher of a parameterized preview
    public final int mode;
    public final Object target;
    public final Object argument;

    /**
     * The int parameter is ignored, and the mode is always 0.
     */
    public PreviewContent2(SlotRenderer renderer, SlotContent content, int i) {
        this.mode = 0;
        this.target = renderer;
        this.argument = content;
    }

    public PreviewContent2(Object[] objArr, ComposableBody composableBody) {
        this.mode = 1;
        this.target = objArr;
        this.argument = composableBody;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Object argument = this.argument;
        Object target = this.target;
        // Any mode other than 0 takes the default branch, although only 0 and 1 are ever set.
        switch (mode) {
            case 0:
                {
                    SlotRenderer renderer = (SlotRenderer) target;
                    SlotContent content = (SlotContent) argument;
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // The incoming changed int is unboxed and dropped; the renderer always gets
                    // updateChangedFlags(1).
                    renderer.render(content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Object[] objArr = (Object[]) target;
                    ComposableBody composableBody = (ComposableBody) argument;
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    // The body runs unless the low two bits equal 2. For example, with flags 2,
                    // 2&3 is 2, so the composer may skip; with flags 0 or 3 the result is true and
                    // the body runs. Bit 0 is passed as the second argument.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-531963740, intValue, -1, "androidx.compose.ui.tooling.PreviewActivity.setParameterizedContent.<anonymous>.<anonymous> (PreviewActivity.android.kt:117)");
                        }
                        // A new PreviewLambda is made on first composition, or when objArr differs
                        // from the last one; for arrays that means a different instance, since
                        // array equality is identity.
                        boolean changed = composer.changed(objArr);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new PreviewLambda(1, objArr, composableBody);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        PreviewSurfaceKt.PreviewSurface((Function0) rememberedValue, null, null, 0L, 0L, null, composer, 12582912);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // When skipping, the composer jumps to the group end and keeps the
                        // previous output for this group.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
