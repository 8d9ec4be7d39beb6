/*
 * Composable lambda that builds change flags for its three arguments. Unless the composer lets it
 * skip, it renders the context-menu dropdown through ContextMenuComposables.dropdown with those
 * flags.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class ContextMenuComposableLambda implements Function5 {

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        Closeable2 closeable2 = (Closeable2) obj;
        RecommendedProductsSource recommendedProductsSource = (RecommendedProductsSource) obj2;
        Function0 function0 = (Function0) obj3;
        Composer composer = (Composer) obj4;
        int intValue = ((Integer) obj5).intValue();
        int i = intValue;
        // Each argument owns a bit group: 6 with 8, 48 with 64, and 384. When the caller left a
        // group's low bits at 0, the composer is asked and sets 4/32/256 for changed or 2/16/128
        // for unchanged. A set 8 or 64 bit switches to an instance comparison.
        if ((intValue & 6) == 0) {
            i |= ((intValue & 8) == 0 ? composer.changed(closeable2) : composer.changedInstance(closeable2)) ? 4 : 2;
        }
        if ((intValue & 48) == 0) {
            i |= ((intValue & 64) == 0 ? composer.changed(recommendedProductsSource) : composer.changedInstance(recommendedProductsSource)) ? 32 : 16;
        }
        if ((intValue & 384) == 0) {
            // The function argument is always compared by instance, since there is no selector bit
            // for it.
            i |= composer.changedInstance(function0) ? 256 : 128;
        }
        // The first argument is false only when bits 1, 2, 16, 128 and 1024 together equal 1170.
        // For example, i = 1170 lets the composer skip, while i = 1171 or an argument reported as
        // changed (2 replaced by 4) gives true.
        if (composer.shouldExecute((i & 1171) != 1170, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(636288403, i, -1, "androidx.compose.foundation.text.contextmenu.internal.ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.lambda$636288403.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:90)");
            }
            // i & 1022 clears the lowest bit and every bit from 1024 up before the flags are
            // passed on.
            ContextMenuComposables.dropdown(closeable2, recommendedProductsSource, function0, composer, i & 1022);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
