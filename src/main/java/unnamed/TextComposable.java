/*
 * Calls Text.render again with the stored arguments whenever it is invoked with a composer. The
 * incoming Integer is only null-checked, and the flag arguments are derived from the stored fields
 * instead of from it.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final long textColor;
    public final long backgroundColor;
    public final IntValue brandModel;
    public final long progress;
    public final BrandModel cards;
    public final long textDecoration;
    public final int changedFlags;
    public final boolean changedFlags2;
    public final int defaultFlags;
    public final int lineHeight;
    public final Function1 onTextLayout;
    public final TextStyle2 textAlign;
    public final int can;
    public final int groupKey;
    public final int parentKey;

    public TextComposable(String string, Modifier modifier, long j, long j2, IntValue intValue, long j3, BrandModel userState, long j4, int i, boolean z, int i2, int i3, Function1 function1, TextStyle2 textStyle2, int i4, int i5, int i6) {
        this.label = string;
        this.modifier = modifier;
        this.textColor = j;
        this.backgroundColor = j2;
        this.brandModel = intValue;
        this.progress = j3;
        this.cards = userState;
        this.textDecoration = j4;
        this.changedFlags = i;
        this.changedFlags2 = z;
        this.defaultFlags = i2;
        this.lineHeight = i3;
        this.onTextLayout = function1;
        this.textAlign = textStyle2;
        this.can = i4;
        this.groupKey = i5;
        this.parentKey = i6;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).getClass();
        // ORing 1 into can sets bit 0 of the Compose changed mask, which marks the call as forced,
        // before updateChangedFlags adjusts the mask for the new call. groupKey gets the same
        // adjustment without the forced bit, and parentKey is passed as it is.
        int packed = RecomposeScopeImplKt.updateChangedFlags(1 | this.can);
        int packed1 = RecomposeScopeImplKt.updateChangedFlags(this.groupKey);
        Text.render(this.label, this.modifier, this.textColor, this.backgroundColor, this.brandModel, this.progress, this.cards, this.textDecoration, this.changedFlags, this.changedFlags2, this.defaultFlags, this.lineHeight, this.onTextLayout, this.textAlign, composer, packed, packed1, this.parentKey);
        return Unit.INSTANCE;
    }
}
