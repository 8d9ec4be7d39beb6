/*
 * Restart callback that, given a Composer, repeats owner.EyeOff with the captured modifier, long,
 * label and two ints.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemRenderLambda implements Function2 {

    public final BLIcons owner;
    public final Modifier contentState;
    public final long timestamp;
    public final String label;
    public final int width;
    public final int height;

    public ItemRenderLambda(BLIcons eyeIconPainter, Modifier valueState, long stringTableIndex, String bitMask, int height, int width) {
        owner = eyeIconPainter;
        contentState = valueState;
        timestamp = stringTableIndex;
        label = bitMask;
        // width receives the fifth constructor argument and height the sixth; invoke sends width,
        // with its lowest bit set, through updateChangedFlags and passes height as EyeOff's last
        // argument.
        this.width = height;
        this.height = width;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer composer2 = (Composer) composer;
        ((Integer) intValue).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(width | 1);
        owner.EyeOff(contentState, timestamp, label, composer2, i, height);
        return Unit.INSTANCE;
    }
}
