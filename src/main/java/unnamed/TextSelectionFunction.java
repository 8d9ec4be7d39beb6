/*
 * Sets the selection of an EditableTextState to the captured start and end, clamped to the text's
 * extent. The full text range is mapped backward through the holder's EditBatcher, and each end is
 * clamped into that range. The result is mapped forward before setSelection.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextSelectionFunction implements Function1 {
    public final int start;

    public final int end;

    public final OffsetMappingHolder mappingHolder;

    public TextSelectionFunction(int start, int end, OffsetMappingHolder mappingHolder) {
        this.mappingHolder = mappingHolder;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object p1) {
        EditableTextState state = (EditableTextState) p1;
        int length = state.text.length();
        long fullRange = FontResolverImpl.packRange(0, length);
        EditBatcher mapping = this.mappingHolder.mapping;
        long toOffset = mapping.mapOffsetBackward(fullRange);
        // Clamp the requested selection to the mapped text range.
        int rangeStart = BitUtils.high(toOffset);
        int rangeEnd = BitUtils.low(toOffset);
        // high is the lower bound and low the upper. For example, a mapped range of 2 to 8 with
        // start 0 and end 12 gives a selection of 2 to 8.
        int selectionStart = this.start >= rangeStart ? this.start : rangeStart;
        if (selectionStart > rangeEnd) {
            selectionStart = rangeEnd;
        }
        // From here rangeStart is reused to hold the clamped end, so it no longer means the start
        // of the range.
        rangeStart = BitUtils.high(toOffset);
        rangeEnd = BitUtils.low(toOffset);
        if (this.end >= rangeStart) {
            rangeStart = this.end;
        }
        if (rangeStart > rangeEnd) {
            rangeStart = rangeEnd;
        }
        state.setSelection(mapping.mapOffsetForward(FontResolverImpl.packRange(selectionStart, rangeStart)));
        return Unit.INSTANCE;
    }
}
