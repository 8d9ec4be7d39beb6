/*
 * Holds two fixed composable bodies chosen by variant. Variant 0 shows the app snackbar host bound
 * to the state read from a composition local. Any other value draws the Close icon with default
 * arguments. Each body runs only when the composer says it should, wrapped in trace events when
 * tracing is on, and otherwise skips to the end of its group.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda2 implements Function2 {

    public final int variant;

    public ComposableSingletonLambda2(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The low two bits decide the first argument: intValue 2 passes false, so the
                // composer may skip, while 0 or 3 pass true. The lowest bit is passed separately.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1507558123, intValue, -1, "st.babyli.babylist.feature.shop.productlist.ComposableSingletons$CatalogProductListUiKt.lambda$1507558123.<anonymous> (CatalogProductListUi.kt:83)");
                    }
                    // The host state comes from composer.consume of SnackbarLocals.hostState. The
                    // trailing 2 is the default-argument mask, so the second parameter takes its
                    // default instead of the passed null.
                    AppSnackbarKt.AppSnackbarHost(((SimpleState) composer.consume(SnackbarLocals.hostState)).getSnackbarHostState(), null, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Every variant other than 0 lands here.
            default:
                Composer composer2 = (Composer) obj;
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-268164546, intValue, -1, "st.babyli.babylist.feature.browser.search.ComposableSingletons$SearchBrowserUiKt.lambda$-268164546.<anonymous> (SearchBrowserUi.kt:162)");
                    }
                    // Mask 7 selects defaults for the first three parameters, so the null, 0L and
                    // null passed here are not used as values.
                    AppIcons.instance.Close(null, 0L, null, composer2, 0, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
