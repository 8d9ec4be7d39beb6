/*
 * Captures every argument of a TextField call so Compose can run it again on recomposition with
 * the same label, enabled state, style, modifier, content, click handler and flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeTextFieldLambda implements Function2 {
    public final String label;
    public final boolean enabled;
    public final TextFieldStyle style;
    public final Modifier modifier;
    public final Function3 content;
    public final Function0 onClick;
    public final int flags;

    public ComposeTextFieldLambda(String label, boolean enabled, TextFieldStyle style, Modifier modifier, Function3 content, Function0 onClick, int flags) {
        this.label = label;
        this.enabled = enabled;
        this.style = style;
        this.modifier = modifier;
        this.content = content;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The second argument is unboxed and its value dropped. The restarted call uses the stored
        // flags with bit 0 set, run through updateChangedFlags.
        TextFieldUiKt.TextField(this.label, this.enabled, this.style, this.modifier, this.content, this.onClick,
                (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
