/*
 * Holds two unrelated Compose lambdas, and classId picks one on each invoke. Case 0 draws a
 * link-out icon inside an app bar scope and returns Unit. Every other id takes a modifier and
 * returns it with a width-1.0 border in the selected border color and a circle shape. Both
 * branches wrap their work in composition tracing, which runs only while a trace is in progress.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda7 implements Function3 {
    /**
     * Only 0 has its own branch in invoke, and any other value runs the border branch.
     */
    public final int classId;

    public ComposeLambda7(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                AppBarScope scope = (AppBarScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                scope.getClass();
                // The first argument is false only when bit 16 is set and bit 1 is clear, for
                // example 16 or 18. Values such as 17 or 0 pass true. When shouldExecute returns
                // false, the icon is not drawn and the group is skipped.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1482207514, intValue, -1, "st.babyli.babylist.feature.healthValidator.ComposableSingletons$HealthValidatorUiKt.lambda$-1482207514.<anonymous> (HealthValidatorUi.kt:215)");
                    }
                    AppIcons.INSTANCE.LinkOut(null, 0L, null, composer, 0, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) obj;
                Composer composer2 = (Composer) obj2;
                // Opens a replaceable group and returns the changed mask used in tracing. It is
                // paired with endReplaceableGroup below on the only path out of this branch.
                int changed = ComposeRuntimeHelper.startReplaceableGroup((Integer) obj3, modifier, composer2, 15202934);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(15202934, changed, -1, "st.babyli.babylist.feature.registry.wishlist.create.FavoriteColorFillInTheBlank.<anonymous>.<anonymous>.<anonymous>.<anonymous> (InterestsUi.kt:187)");
                }
                Modifier bordered = BorderStroke.border(modifier, 1.0f, AppColors.border.selected.value, RoundedCornerShapes.CircleShape);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Runs after traceEventEnd, so the trace events sit inside the group.
                composer2.endReplaceableGroup();
                return bordered;
        }
    }
}
