/*
 * Composable content for an alignment scope that draws a status badge in the accent color, aligned
 * center-end with 16 as its third padding value. It skips its body when Compose reports that
 * nothing changed.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DebugIconLambda implements Function3 {

    public final Object invoke(Object obj, Object obj1, Object obj2) {
        AlignScope scope = (AlignScope) obj;
        Composer composer = (Composer) obj1;
        int flags = (Integer) obj2;
        scope.getClass();
        // If the caller has not settled whether scope changed, the composer is asked: bit 4 marks
        // changed and bit 2 marks unchanged.
        if ((flags & 6) == 0) {
            flags |= composer.changed(scope) ? 4 : 2;
        }
        // For example, flags 18 masked with 0x13 give 18, so the body may be skipped, while flags
        // 4 give 0 and the body runs.
        if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart("st.babyli.babylist.feature.menu.child.debug.ComposableSingletons$DebugUiKt.lambda$-5427458.<anonymous> (DebugUi.kt:389)",
                        -5427458, flags, -1);
            }
            UiModifier.Empty empty = UiModifier.Empty.INSTANCE;
            UiModifier modifier = PaddingModifiers.paddingDefault(scope.align(Alignment.Companion.getCenterEnd(), empty), 0.0F, 0.0F, 16.0F, 0.0F, 11);
            long color = ColorValues.Palette.accent;
            StatusBadge.INSTANCE.render(modifier, color, null, composer, 0, 4);
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
