/*
 * Receives layout sizes and keeps a mutable state set to that size multiplied by a derived scale
 * value. Sizes are packed as two floats in one long, with the width in the high 32 bits and the
 * height in the low 32 bits.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetUpdater implements Function1 {

    public final AlignmentState.Attached transformState;
    public final State scaleState;
    public final MutableState offsetState;


    @Override
    public final Object invoke(Object value) {
        SizeUtils layoutBounds = (SizeUtils)value;

        // Keeps the offset state equal to the layout size multiplied by the current scale.
        float scale = ((Number)this.scaleState.getValue()).floatValue();
        // For example a width of 100 with scale 1.5 gives 150, and the height is scaled the same
        // way.
        float scaledWidth = Float.intBitsToFloat((int)(layoutBounds.packedSize >> 32)) * scale;
        float scaledHeight = Float.intBitsToFloat((int)(layoutBounds.packedSize & 4294967295L)) * scale;

        // Writes only when either component differs, so repeating an equal size causes no state
        // write.
        if (Float.intBitsToFloat((int)(((SizeUtils)this.offsetState.getValue()).packedSize >> 32)) != scaledWidth
                || Float.intBitsToFloat((int)(((SizeUtils)this.offsetState.getValue()).packedSize & 4294967295L)) != scaledHeight) {
            // Repacks the scaled pair, masking the height bits so that sign extension of the int
            // cannot spill into the width half.
            this.offsetState.setValue(new SizeUtils((long) Float.floatToRawIntBits(scaledWidth) << 32 | Float.floatToRawIntBits(scaledHeight) & 4294967295L));
        }

        return Unit.INSTANCE;
    }



    public OffsetUpdater(AlignmentState.Attached transformState, StateHolder3.DerivedState scaleState, MutableState offsetState) {
        this.transformState = transformState;
        this.scaleState = scaleState;
        this.offsetState = offsetState;
    }
}
