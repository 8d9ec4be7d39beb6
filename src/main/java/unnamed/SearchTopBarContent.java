/*
 * Composable content lambda that draws an icon button whose click runs the captured onClick, and
 * skips that work when the composer allows it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchTopBarContent implements Function2 {
    public final Function0 onClick;

    public SearchTopBarContent(Function0 function0) {
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // The low two bits of the change flags decide whether the body runs. If they equal 2, the
        // composer may skip, and the else branch then jumps to the group's end. For example, i = 3
        // passes true and so asks for the body to run.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1396034415, i, -1, "st.babyli.babylist.feature.guides.search.SearchTopBar.<anonymous>.<anonymous> (GuidesSearchUi.kt:276)");
            }
            IconButton.iconButton(this.onClick, null, false, null, null, null, PackedSizeUtils.UNSPECIFIED, composer, 1572864, 62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
