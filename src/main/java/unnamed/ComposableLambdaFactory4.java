/*
 * Holds two two-argument functions picked by variant. Variant 0 is a composable body that draws
 * the back icon. Any other variant tests whether a deep link string matches the path segments
 * registry and share.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaFactory4 implements Function2 {
    public final int variant;

    public ComposableLambdaFactory4(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The body runs only when the change bits in the low two bits of the mask call for
                // it; otherwise skipToGroupEnd reuses the earlier output.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Trace start and end are paired and run only while tracing is on.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1036876441, intValue, -1, "st.babyli.babylist.feature.registry.details.registrylink.ComposableSingletons$EditRegistryLinkUiKt.lambda$1036876441.<anonymous> (EditRegistryLinkUi.kt:61)");
                    }
                    BLIcons.instance.Back(0, 1, composer, null);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                DeeplinkParser deeplinkParser = (DeeplinkParser) obj;
                String str = (String) obj2;
                // These getClass calls throw NullPointerException on a null parser, string or
                // parser context before any matching is done.
                deeplinkParser.getClass();
                str.getClass();
                deeplinkParser.context.getClass();
                return DeepLinkMatcher.matchesPathSegments(str, true, ArrayListFactory.listOf(new String[]{"registry", "share"}));
            }
        }
    }
}
