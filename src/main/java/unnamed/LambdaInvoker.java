package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LambdaInvoker implements Function2 {
    public final int kind;

    public LambdaInvoker(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1394168349, i, -1, "st.babyli.babylist.feature.browser.standard.ComposableSingletons$StandardBrowserUiKt.lambda$-1394168349.<anonymous> (StandardBrowserUi.kt:68)");
                    }
                    BLIcons.INSTANCE.Close(null, 0L, null, composer, 0, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                DeeplinkParser deeplinkParser = (DeeplinkParser) obj;
                String str = (String) obj2;
                deeplinkParser.getClass();
                str.getClass();
                deeplinkParser.source.getClass();
                return DeeplinkMatchers.isSubpageLink(str);
        }
    }
}
