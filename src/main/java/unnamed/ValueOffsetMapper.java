/*
 * Maps a selection state to a DeleteSurroundingTextCommand built from 0 and the selection start
 * minus the low 32 bits of the packed selection value. Returns null when there is no selection
 * start.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ValueOffsetMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        TextBuffer buffer = (TextSelectionState) obj;
        Number start = buffer.getSelectionStart();
        if (start == null) {
            return null;
        }
        int selectionStart = start.intValue();
        long value = buffer.selection;
        int mode = BitUtils.mode;
        // Masking with 4294967295L keeps only the lower 32 bits of the packed long before the
        // subtraction.
        return new DeleteSurroundingTextCommand(0, selectionStart - ((int) (value & 4294967295L)));
    }
}
