/*
 * Deletes requested numbers of chars on each side of two text indices read from buffer.d, as a
 * Function1 applied to a TextEditBuffer. Two counting loops first turn the requested counts into
 * char counts that never split a high/low surrogate pair and never pass the ends of the text.
 * BufferEdits.a then removes the two ranges.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteSurroundingLambda implements Function1 {
    public final int lengthAfterCursor;
    public final int lengthBeforeCursor;

    public DeleteSurroundingLambda(int i, int i2) {
        this.lengthBeforeCursor = i;
        this.lengthAfterCursor = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextEditBuffer buffer = (TextEditBuffer) obj;
        int before = this.lengthBeforeCursor;
        int after = this.lengthAfterCursor;
        // Negative counts are reported through Logger6.a. If that call returns, the loop for a
        // negative side runs zero times and deletes nothing on that side.
        if (before < 0 || after < 0) {
            Logger6.a("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + before + " and " + after + " respectively.");
        }
        // Counts the chars to delete on each side, keeping surrogate pairs together.
        int deleteBefore = 0;
        for (int step = 0; step < before; step++) {
            int next = deleteBefore + 1;
            long selection = buffer.d;
            GapTextBuffer text = buffer.b;
            // When BitUtils.g(buffer.d) is not greater than next, the count becomes that whole
            // value and the loop ends, so no index below zero is read.
            if (BitUtils.g(selection) <= next) {
                deleteBefore = BitUtils.g(buffer.d);
                break;
            }
            char charAt = text.charAt((BitUtils.g(buffer.d) - next) - 1);
            char charAt2 = text.charAt(BitUtils.g(buffer.d) - next);
            // Example: BitUtils.g(buffer.d) is 5, before is 2, and chars 3 and 4 form a pair, so
            // step one counts 2. Step two reads chars 1 and 2. If they are not a pair, the count
            // becomes 3.
            if (Character.isHighSurrogate(charAt) && Character.isLowSurrogate(charAt2)) {
                deleteBefore += 2;
            } else {
                deleteBefore = next;
            }
        }
        int deleteAfter = 0;
        for (int step = 0; step < after; step++) {
            int next = deleteAfter + 1;
            long selection = buffer.d;
            GapTextBuffer text = buffer.b;
            // Caps the count at the chars left after BitUtils.f(buffer.d). For example, a length
            // of 10 and an index of 8 give at most 2.
            if (BitUtils.f(selection) + next >= text.length()) {
                deleteAfter = text.length() - BitUtils.f(buffer.d);
                break;
            }
            char charAt3 = text.charAt((BitUtils.f(buffer.d) + next) - 1);
            char charAt4 = text.charAt(BitUtils.f(buffer.d) + next);
            if (Character.isHighSurrogate(charAt3) && Character.isLowSurrogate(charAt4)) {
                deleteAfter += 2;
            } else {
                deleteAfter = next;
            }
        }
        // The range starting at BitUtils.f is removed first. The second call reads buffer.d again,
        // so it uses whatever value BufferEdits.a left there.
        BufferEdits.a(buffer, BitUtils.f(buffer.d), BitUtils.f(buffer.d) + deleteAfter);
        BufferEdits.a(buffer, BitUtils.g(buffer.d) - deleteBefore, BitUtils.g(buffer.d));
        return Unit.INSTANCE;
    }
}
