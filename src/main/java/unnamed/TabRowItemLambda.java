/*
 * Composable indicator for a tab row. From the list of tab positions it takes the entry at the
 * stored index and builds a modifier through kw3.a with a jbg holding that position. It then draws
 * kbg.a.a with 2.0f and the vuc.c color.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TabRowItemLambda implements Function3 {
    public final int index;

    public TabRowItemLambda(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        list.getClass();
        // There is no changed-bit skip check, so the body runs on every invocation.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(742136422, changed, -1, "st.babyli.babylist.feature.registry.share.TabRow.<anonymous> (ShareRegistryUi.kt:550)");
        }
        // The list must have more than index entries; otherwise List.get throws
        // IndexOutOfBoundsException.
        hbg tabPosition = (hbg) list.get(this.index);
        b79$a inspectorInfo = b79.a_5;
        jbg tabIndicatorOffset = new jbg(tabPosition);
        Modifier indicatorModifier = kw3.a(Modifier.Companion, inspectorInfo, tabIndicatorOffset);
        suc.c.getClass();
        long color = vuc.c;
        kbg.a.a(indicatorModifier, 2.0f, color, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
