/*
 * Replays one EmptyStateText call with the captured title and subtitle. It uses the Composer given
 * as the first argument and a mask built from the captured flags with bit 0 set.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposeLambda implements Function2 {
    public final int flags;
    public final String subtitle;
    public final String title;

    public TextComposeLambda(String title, String subtitle, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changedInt = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        EmptyStateKt.EmptyStateText(this.title, this.subtitle, composer, changedInt);
        return Unit.INSTANCE;
    }
}
