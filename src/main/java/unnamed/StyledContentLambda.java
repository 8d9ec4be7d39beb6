/*
 * Recomposition lambda that calls provideContentStyle again with the captured seed, style, content
 * and flags. It sets bit 0 of the flags before packing them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledContentLambda implements Function2 {
    public final long seed;
    public final TextStyle2 style;
    public final Function2 content;
    public final int flags;

    public StyledContentLambda(long seed, TextStyle2 style, Function2 content, int flags) {
        this.seed = seed;
        this.style = style;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed argument is only unboxed as an Integer, and its value is ignored.
        ContentStyleKt.provideContentStyle(this.seed, this.style, this.content, composer, ComposeUtils.packBits(this.flags | 1));
        return Unit.INSTANCE;
    }
}
