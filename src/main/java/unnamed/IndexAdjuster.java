/*
 * Turns a tap position into a neighbouring index. A tap left of the source's horizontal midpoint
 * reports index minus one; any other tap reports index plus one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexAdjuster implements Function1 {
    public final SharedFlowSource source;
    public final int index;
    public final Function1 callback;

    public IndexAdjuster(SharedFlowSource source, int index, Function1 callback) {
        this.source = source;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        final DelayTimer offset = (DelayTimer) value;
        // The x coordinate is stored as float bits in the high 32 bits of the packed value.
        final float x = Float.intBitsToFloat((int) (offset.packedValue >> 32));
        // The width is in the high 32 bits of the packed size, and halving is integer division, so
        // a width of 101 gives a midpoint of 50.
        final int largestDimension = ((int) (source.getSize() >> 32)) / 2;
        final int i = this.index;
        // A tap exactly on the midpoint counts as the right side and gives index + 1.
        this.callback.invoke(x < largestDimension ? i - 1 : i + 1);
        return Unit.INSTANCE;
    }
}
