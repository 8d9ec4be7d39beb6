/*
 * Two-mode Function2 chosen by kind. Kind 0 is composable content that draws the edit icon with a
 * circle background in the default button colour. Any other kind checks a deep link against the
 * single path segment "store" through DeepLinkUtils.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditProductLambda implements Function2 {

    public final int kind;

    public EditProductLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        boolean result = false;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int i = (Integer) p2;
                // Parameters count as changed unless the low two bits equal 2, e.g. i = 2 gives
                // false so the group may skip, while i = 3 gives true.
                if ((i & 3) != 2) {
                    result = true;
                }
                if (composer.shouldExecute(result, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-312218627, i, -1, "st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.ComposableSingletons$EditProductInfoUiKt"
                                        + ".lambda$-312218627.<anonymous> (EditProductInfoUi.kt:122)");
                    }
                    long tint = ButtonDefaults.Colors.defaultColor;
                    AppIcons.instance.EditWithCircleBackground(tint, 0L, 0, composer, 0, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Nothing changed, so the previous output is kept by skipping to the group's
                    // end.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                DeeplinkParser this2 = (DeeplinkParser) p1;
                String uri = (String) p2;
                // getClass() calls serve as null checks on the parser, the link and its URL
                // builder before matching.
                this2.getClass();
                uri.getClass();
                this2.urlBuilder.getClass();
                return DeepLinkUtils.matchesPathSegments(
                        uri, false, ListBuilderUtils.singletonList("store"));
            }
        }
    }
}
