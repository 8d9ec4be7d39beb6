/*
 * Restart function for ez0.a that captures the sixteen arguments of one call plus three flag
 * words. Each invoke passes them back in the same order, with the Composer it receives. The
 * Integer argument is only checked for null.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenComposableLambda2 implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final List items;
    public final Function3 content;
    public final Object key;
    public final String title;
    public final fz0 style;
    public final Function1 onClick;
    public final Function3 header;
    public final Function3 footer;
    public final boolean enabled;
    public final String subtitle;
    public final String hint;
    public final ti7 theme;
    public final dy0 colors;
    public final udb shape;
    public final int changedFlags;
    public final int defaultFlags;
    public final int extraFlags;

    /**
     * Fields take the parameters strictly by position, so style, theme, colors and shape hold the
     * values passed as contentSize, visualTransformation, dropdownColors and interactionSource.
     * Any change to this order has to match the ez0.a call.
     */
    public ScreenComposableLambda2(Modifier modifier2, String string2, List list, Function3 function3, Object object, String string3, fz0 contentSize, Function1 function12, Function3 function32, Function3 function33, boolean bl, String string4, String string5, ti7 visualTransformation, dy0 dropdownColors, udb interactionSource, int n2, int n3, int n4) {
        this.modifier = modifier2;
        this.label = string2;
        this.items = list;
        this.content = function3;
        this.key = object;
        this.title = string3;
        this.style = contentSize;
        this.onClick = function12;
        this.header = function32;
        this.footer = function33;
        this.enabled = bl;
        this.subtitle = string4;
        this.hint = string5;
        this.theme = visualTransformation;
        this.colors = dropdownColors;
        this.shape = interactionSource;
        this.changedFlags = n2;
        this.defaultFlags = n3;
        this.extraFlags = n4;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        Modifier modifier2 = this.modifier;
        String string2 = this.label;
        List list = this.items;
        Function3 function3 = this.content;
        Object object3 = this.key;
        String string3 = this.title;
        fz0 contentSize = this.style;
        Function1 function13 = this.onClick;
        Function3 function33 = this.header;
        Function3 function34 = this.footer;
        boolean bl = this.enabled;
        String string4 = this.subtitle;
        String string5 = this.hint;
        ti7 visualTransformation = this.theme;
        dy0 dropdownColors = this.colors;
        udb interactionSource = this.shape;
        // changedFlags gets bit 1 added, so stored flags of 6 go into updateChangedFlags as 6 | 1
        // = 7; defaultFlags goes in as stored.
        int n3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int n4 = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        // ez0.a takes the sixteen values, then the composer, then the three flags in this order;
        // extraFlags bypasses updateChangedFlags.
        ez0.a(modifier2, string2, list, function3, object3, string3, contentSize, function13, function33, function34, bl, string4, string5, visualTransformation, dropdownColors, interactionSource, composer, n3, n4, this.extraFlags);
        return Unit.INSTANCE;
    }
}
