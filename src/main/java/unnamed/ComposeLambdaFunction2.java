/*
 * Two composable bodies sit behind one Function2, picked by selector: the no-argument constructor
 * gives 0, and the int constructor gives 1 whatever value it gets. Selector 0 draws the
 * SheetDefaults drag handle, skipping and tracing through the Composer. Any other selector calls
 * GuidesSearchContent and ignores the changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.guides.search.GuidesSearchUiKt;

public final class ComposeLambdaFunction2 implements Function2 {
    public final int selector;

    public ComposeLambdaFunction2() {
        this.selector = 0;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        final int selector = this.selector;
        boolean z = true;
        switch (selector) {
            case 0: {
                final Composer composer = (Composer) o;
                final int intValue = (Integer) changed;
                // The body runs unless the low two bits equal 2: changed 2 passes false and lets
                // the composer skip, while 0, 1 or 3 pass true; the low bit is passed as the
                // second argument.
                if (composer.shouldExecute((intValue & 0x3) == 0x2 ? false : z, intValue & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-254891999, intValue, -1, "st.babyli.babylist.design.components.ComposableSingletons$FragmentBottomSheetKt.lambda$-254891999.<anonymous> (FragmentBottomSheet.kt:47)");
                    }
                    SheetDefaults.INSTANCE.dragHandle(null, 0L, null, composer, 3072, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    // Skipping still advances to the group end, so the composer's group structure
                    // stays aligned.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) o;
                ((Integer) changed).getClass();
                GuidesSearchUiKt.GuidesSearchContent(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeLambdaFunction2(final int variant) {
        // The argument is ignored; it only selects this constructor.
        this.selector = 1;
    }
}
