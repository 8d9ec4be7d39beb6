/*
 * Maps a selection layout to a selection spanning the anchors at the info's start and end offsets,
 * marked reversed when the layout is crossed.
 */
package unnamed;

public final class LineSegmentMapper implements IntervalRule {
    public static void throwFormatted(String message, Object o, Object o1) {
        throw new FormattedException(new StringBuilder(message).append(o).append(o1).toString());
    }

    @Override
    public Selection2 transform(SingleSelectionLayout selectionLayout) {
        ImageSpec info = selectionLayout.info;
        // The selection is built from the info's own start and end offsets, then passed with the
        // layout to IntervalUtils.normalize, which produces the returned result.
        return IntervalUtils.normalize(new Selection2(info.anchorAt(info.startOffset), info.anchorAt(info.endOffset), selectionLayout.crossedState() == CrossedState.CROSSED), selectionLayout);
    }
}
