package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda implements Function2 {
    public final int kind;

    public ComposableSingletonLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object c, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) c;
                int flags = (Integer) changed;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-953937487, flags, -1, "st.babyli.babylist.feature.orders.details.ComposableSingletons$OrderDetailsUiKt.lambda$-953937487.<anonymous> (OrderDetailsUi.kt:78)");
                    }
                    UiModifier modifier = SizeModifier.size(UiModifier.Empty.INSTANCE, 20.0f);
                    BLIcons.instance.OverflowMoreVerticalDots(modifier, 0L, null, composer, 0, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                return ((VerbatimAnnotation) changed).verbatim;
        }
    }
}
