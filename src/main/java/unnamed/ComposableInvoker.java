/*
 * Composable lambda that calls BLSelectorButton with the arguments captured at construction, plus
 * the Composer it is given.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    /**
     * Holds the Modifier passed first, despite its name; the field names in this class do not
     * match the roles of the values they store.
     */
    public final Modifier composer;
    public final String tag;
    public final SizeStyle state;
    public final SelectorButtonVariant action;
    public final boolean enabled;
    public final Integer icon;
    public final opg color;
    public final f4c modifier;
    public final Function0 onClick;
    /**
     * Changed bits from the original call; invoke sets bit 0 on top of them.
     */
    public final int changedFlags;
    /**
     * Default bits, handed to BLSelectorButton unchanged as its last argument.
     */
    public final int defaultFlags;

    public ComposableInvoker(final Modifier modifier2, final String s, final SizeStyle sizeStyle, final SelectorButtonVariant variant, final boolean b, final Integer n, final opg textStyle, final f4c padding, final Function0 function0, final int n2, final int n3) {
        this.composer = modifier2;
        this.tag = s;
        this.state = sizeStyle;
        this.action = variant;
        this.enabled = b;
        this.icon = n;
        this.color = textStyle;
        this.modifier = padding;
        this.onClick = function0;
        this.changedFlags = n2;
        this.defaultFlags = n3;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        // Example: a changedFlags of 6 becomes 6 | 1 = 7 before updateChangedFlags. The incoming
        // Integer is only null-checked and plays no part in this.
        BLSelectorButtonKt.BLSelectorButton(this.composer, this.tag, this.state, this.action, this.enabled, this.icon, this.color, this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
