/*
 * Compose restart lambda that replays ChecklistTabContent with the captured items, enabled flag,
 * style and content lambda. It passes the composer it receives and flags derived from the stored
 * changedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeArgsLambda2 implements Function2 {
    public final List items;
    public final boolean enabled;
    public final ChecklistTab style;
    public final Function2 content;
    public final int changedFlags;

    public ComposeArgsLambda2(List items, boolean enabled, ChecklistTab style, Function2 content, int changedFlags) {
        this.items = items;
        this.enabled = enabled;
        this.style = style;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object para2) {
        Composer composer = (Composer) value;
        ((Integer) para2).intValue();
        // The lowest bit is set on the stored flags, and the boxed second argument is not used for
        // them.
        int int0 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ChecklistTabKt.ChecklistTabContent(this.items, this.enabled, this.style, this.content, composer, int0);
        return Unit.INSTANCE;
    }
}
