package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Converts a drag delta into one value along the drag axis and passes it to the drag state.
 */
public final class DragDeltaHandler2 implements Function1 {
    public final FloatPairConsumer dragState;
    public final DragOwner owner;

    public DragDeltaHandler2(DragOwner owner, FloatPairConsumer dragState) {
        this.owner = owner;
        this.dragState = dragState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long j = ((TimedState.Timed) obj).timeMillis;
        DragOwner dragOwner = this.owner;
        // Reversed dragging scales the delta by -1, so a delta of 5 becomes -5.
        long scaleBy = DelayTimer.scaleBy(j, dragOwner.isReversed() ? -1.0f : 1.0f);
        // The packed value holds the horizontal part in the high 32 bits and the vertical part in the low 32 bits.
        float intBitsToFloat = Float.intBitsToFloat((int) (dragOwner.orientation == Orientation2.Vertical ? scaleBy & 0xffffffffL : scaleBy >> 32));
        // The chosen component is converted by the owner's converter before it is passed on.
        FloatPairConsumer.acceptX(this.dragState, dragOwner.converter.convert(intBitsToFloat));
        return Unit.INSTANCE;
    }
}
