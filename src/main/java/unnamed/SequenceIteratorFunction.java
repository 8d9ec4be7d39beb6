/*
 * Adapts a Kotlin Sequence to a Function1 that returns the sequence's iterator.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class SequenceIteratorFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // The cast throws ClassCastException for a non-Sequence argument.
        return invoke((Sequence) p1);
    }

    public final Iterator invoke(Sequence sequence) {
        return sequence.iterator();
    }
}
