/*
 * Captures the arguments for a DatePickerKt.inlineCalendar call: a change callback, a modifier,
 * two dates, an IntRange and flags. It replays them when invoked with a Composer, so the calendar
 * can be composed again with the same inputs. The call always returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class OverlayContentInvoker implements Function2 {
    public final Function1 onChange;
    public final Modifier modifier;
    public final SimpleDate startContent;
    public final IntRange range;
    public final SimpleDate endContent;
    public final int flags;

    public OverlayContentInvoker(Function1 function1, Modifier modifier2, SimpleDate simpleDate, IntRange intRange, SimpleDate simpleDate2, int i) {
        this.onChange = function1;
        this.modifier = modifier2;
        this.startContent = simpleDate;
        this.range = intRange;
        this.endContent = simpleDate2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Function1 function1 = this.onChange;
        Modifier modifier2 = this.modifier;
        SimpleDate simpleDate = this.startContent;
        IntRange intRange = this.range;
        SimpleDate simpleDate2 = this.endContent;
        // Bit 1 is ORed into the stored flags before FlagUtils.packBits. Stored flags 6 become 7
        // before packing, and 7 stays 7.
        int packBits = FlagUtils.packBits(this.flags | 1);
        DatePickerKt.inlineCalendar(function1, modifier2, simpleDate, intRange, simpleDate2, composer, packBits);
        return Unit.INSTANCE;
    }
}
