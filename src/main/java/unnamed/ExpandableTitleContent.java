/*
 * Modifier-transforming Compose lambda that makes the title row clickable, with the captured
 * Function0 as the click action. It opens a group through ComposeRuntimeHelper.beginGroup, which
 * also yields the changed flags, and closes it with endReplaceGroup before returning the new
 * modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ExpandableTitleContent implements Function3 {
    public final Function0 content;

    public ExpandableTitleContent(Function0 function0) {
        this.content = function0;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier2 = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int changed = ComposeRuntimeHelper.beginGroup((Integer) obj3, modifier2, composer, -118636971);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-118636971, changed, -1, "st.babyli.babylist.feature.menu.child.debug.ExpandableRowTitle.<anonymous> (DebugUi.kt:359)");
        }
        Modifier clickable = ClickableModifier.clickable(modifier2, 0.0f, null, null, 0L, null, this.content, composer, changed & 14, 127);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // This must follow every beginGroup, or the composer's groups would be left unbalanced.
        composer.endReplaceGroup();
        return clickable;
    }
}
