/*
 * Two-argument callback chosen by kind. Kind 0 is a composable body that draws the Close icon,
 * with a skip path and optional tracing. Any other kind takes a DeeplinkParser and a String and
 * returns whether the string matches the path segments store and search.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BinaryDispatcher implements Function2 {
    public final int kind;

    public BinaryDispatcher(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object capture1, Object capture2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) capture1;
                int i = (Integer) capture2;
                // (i & 3) != 2 is false only when the low two bits are exactly 2. For example, i =
                // 2 gives false and i = 6 gives false, while i = 3 gives true. When shouldExecute
                // declines, the group is skipped.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    // traceEventStart and traceEventEnd run only while a trace is in progress, and
                    // they stay paired around the icon call.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2059772468, i, -1, "st.babyli.babylist.feature.registry.editarrivaldate.ComposableSingletons$EditArrivalDateBottomSheetUiKt.lambda$-2059772468.<anonymous> (EditArrivalDateBottomSheetUi.kt:115)");
                    }
                    BLIcons.instance.Close(null, 0L, null, composer, 0, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                DeeplinkParser deeplinkParser = (DeeplinkParser) capture1;
                String str = (String) capture2;
                // These getClass calls make a null parser, string or urlBuilder throw
                // NullPointerException before matching starts.
                deeplinkParser.getClass();
                str.getClass();
                deeplinkParser.urlBuilder.getClass();
                // Passes true as the second argument and the two-segment list store, search as the
                // expected path.
                return DeepLinkParser.INSTANCE.matchesPathSegments(str, true, ArrayListFactory.of(new String[]{"store", "search"}));
        }
    }
}
