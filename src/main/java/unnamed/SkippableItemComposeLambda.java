/*
 * Composable body for one lazy-layout item. Unless the composer allows skipping, it asks the
 * SlotAdapter to render the item at the captured index and key, wrapped in trace calls while
 * tracing is active.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkippableItemComposeLambda implements Function2 {

    public SkippableItemComposeLambda(int index, SlotAdapter factory, Object key) {
        this.factory = factory;
        this.index = index;
        this.key = key;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer comp = (Composer) a;
        int change = (Integer) b;
        // Parameters count as changed unless the low two bits equal 2. For example, change 2
        // reports no change, while 0 or 3 reports one; bit 0 is forwarded as the flags.
        if (comp.shouldExecute((change & 0x3) != 0x2, change & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(980966366, change, -1, "androidx.compose.foundation.lazy.layout.SkippableItem.<anonymous> (LazyLayoutItemContentFactory.kt:126)");
            }
            this.factory.render(this.index, this.key, comp, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            comp.skipToGroupEnd();
        }
        Unit res = Unit.INSTANCE;
        return res;
    }

    public final SlotAdapter factory;

    public final int index;

    public final Object key;
}
