package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductDetailsComposableLambda implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int $changed = (Integer) changedArg;
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(109651831, $changed, -1, "st.babyli.babylist.feature.shop.productdetails.ComposableSingletons$ProductDetailsUiKt.lambda$109651831.<anonymous> (ProductDetailsUi.kt:88)");
            }
            AppSnackbarKt.AppSnackbarHost(((SimpleState) $composer.consume(SnackbarLocals.localState)).getSnackbarHostState(), null, $composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
