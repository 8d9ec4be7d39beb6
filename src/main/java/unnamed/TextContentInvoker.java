/*
 * Restart block that re-invokes the icon's text rendering with the captured modifier, duration and
 * text.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentInvoker implements Function2 {
    public final BLIcons state;
    public final Modifier modifier;
    public final long duration;
    public final String text;
    public final int startFlags;
    public final int endFlags;

    public TextContentInvoker(BLIcons bLIcons, Modifier modifier2, long j, String str, int i, int i2) {
        this.state = bLIcons;
        this.modifier = modifier2;
        this.duration = j;
        this.text = str;
        this.startFlags = i;
        this.endFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int packBits;
        composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only startFlags gets bit 0 set and is adjusted; endFlags is passed through unchanged.
        // Example: startFlags 4 becomes 5 before the adjustment.
        packBits = RecomposeScopeImplKt.updateChangedFlags(this.startFlags | 1);
        this.state.renderWithText(this.modifier, this.duration, this.text, composer, packBits, this.endFlags);
        return Unit.INSTANCE;
    }
}
