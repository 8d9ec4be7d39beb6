/*
 * Restart callback that calls the dropdown composable again with the same captured label, value,
 * colours, enabled flag and two content slots whenever its scope is recomposed.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeTextLambda2 implements Function2 {
    public final String label;
    public final Object arg;
    public final BLDropdownColors state;
    public final boolean enabled;
    public final Function3 content;
    public final Function3 footer;
    public final int flags;

    public ComposeTextLambda2(String label, Object arg, BLDropdownColors state, boolean enabled, Function3 content, Function3 footer, int flags) {
        this.label = label;
        this.arg = arg;
        this.state = state;
        this.enabled = enabled;
        this.content = content;
        this.footer = footer;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Sets bit 0 of the stored flags before passing them through updateChangedFlags, so flags
        // 6 become 7. The second invoke argument is ignored.
        int bits = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        CategoryDropdown.dropdown(label, this.arg, state, enabled, content, footer, composer, bits);
        return Unit.INSTANCE;
    }
}
