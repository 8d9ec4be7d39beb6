/*
 * Function2 that keeps every argument of a ColorsFactory.decorationBox call and replays it on
 * invoke. The replayed arguments are the stored string, content, footer, state, theme, and the
 * udb, thg and h4c values.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda19 implements Function2 {
    /**
     * Holds the String passed as the first argument to decorationBox.
     */
    public final String decorationBox;
    public final Function2 footer;
    public final int flags;
    public final Function2 content;
    public final ColorsFactory this$0;
    public final udb interactionSource;
    public final Factory state;
    public final thg colors;
    public final h4c layout;
    public final ComposableLambda theme;

    public ScreenContentLambda19(ColorsFactory colorsFactory, String str, Function2 function2, udb interactionSource, Function2 function22, Factory factory, thg colors, h4c layout, ComposableLambda composeLambda, int i) {
        this.this$0 = colorsFactory;
        this.decorationBox = str;
        this.content = function2;
        this.interactionSource = interactionSource;
        this.footer = function22;
        this.state = factory;
        this.colors = colors;
        this.layout = layout;
        this.theme = composeLambda;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before updateChangedFlags, and the incoming Integer is only
        // null-checked.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.this$0.decorationBox(this.decorationBox, this.content, this.interactionSource, this.footer, this.state, this.colors, this.layout, this.theme, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
