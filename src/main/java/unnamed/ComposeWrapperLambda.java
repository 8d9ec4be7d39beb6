/*
 * Captures every argument of one ComposeWrappers.render call and replays it as a Function2, so a
 * restart redraws with the same inputs. invoke ignores the incoming flags and derives both flag
 * words from the stored ones.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapperLambda implements Function2 {
    public final Function0 content;
    public final Function2 trailingContent;
    public final ComposableLambda theme;
    public final ShapeSpec shape;
    public final int sizeFlags;
    public final int flags;
    public final Function2 leadingContent;
    public final Modifier modifier;
    public final long animationDuration;
    public final long initialDelay;
    public final long timeout;
    public final long exitDuration;
    public final Function2 bottomContent;
    public final Factory state;

    /**
     * The four longs arrive as initialDelay, animationDuration, exitDuration and timeout, and
     * invoke passes them on in that same order, which differs from the field declaration order.
     * Keep the constructor and invoke in step when editing.
     */
    public ComposeWrapperLambda(Function0 function0, ComposableLambda composeLambda, Modifier modifier2, Function2 function2, Function2 function22, Function2 function23, Factory factory, long j, long j2, long j3, long j4, ShapeSpec shapeSpec, int i, int i2) {
        this.content = function0;
        this.theme = composeLambda;
        this.modifier = modifier2;
        this.leadingContent = function2;
        this.trailingContent = function22;
        this.bottomContent = function23;
        this.state = factory;
        this.initialDelay = j;
        this.animationDuration = j2;
        this.exitDuration = j3;
        this.timeout = j4;
        this.shape = shapeSpec;
        this.flags = i;
        this.sizeFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first flag word gets bit 0 forced on before updateChangedFlags; sizeFlags goes
        // through updateChangedFlags without that bit.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int updatedSizeFlags = RecomposeScopeImplKt.updateChangedFlags(this.sizeFlags);
        ComposeWrappers.render(this.content, this.theme, this.modifier, this.leadingContent, this.trailingContent, this.bottomContent, this.state, this.initialDelay, this.animationDuration, this.exitDuration, this.timeout, this.shape, composer, updatedFlags, updatedSizeFlags);
        return Unit.INSTANCE;
    }
}
