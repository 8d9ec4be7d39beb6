/*
 * Places one or two measured items inside a fixed width and height. A lone item goes at the left
 * edge, centered vertically. Two items are centered horizontally and stacked: the first sits a
 * density-based offset above the bottom, and the second is raised by a further shift.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TwoItemLayoutAction implements Function1 {
    public final FlexItem first;
    public final FlexItem second;
    public final MeasureScope measureScope;
    public final int width;
    public final int height;
    public final Integer firstSize;
    public final Integer secondSize;

    public TwoItemLayoutAction(FlexItem first, FlexItem second, MeasureScope measureScope, int width, int height, Integer firstSize, Integer secondSize) {
        this.first = first;
        this.second = second;
        this.measureScope = measureScope;
        this.width = width;
        this.height = height;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
    }

    @Override
    public final Object invoke(Object p1) {
        FlexItem.DrawScope scope = (FlexItem.DrawScope) p1;
        FlexItem first = this.first;
        FlexItem second = this.second;
        // When one item is missing, the other is placed at x 0; when both are missing, nothing is
        // placed.
        if (first == null || second == null) {
            int height = this.height;
            if (first != null) {
                float spacing = TabIndicatorContent.baseSpacing;
                // Vertical centering: height 100 with an item of height 40 gives y 30.
                FlexItem.DrawScope.place(scope, first, 0, (height - first.height) / 2);
            } else if (second != null) {
                float spacing = TabIndicatorContent.baseSpacing;
                FlexItem.DrawScope.place(scope, second, 0, (height - second.height) / 2);
            }
        } else {
            int firstValue = this.firstSize.intValue();
            Integer secondSize = this.secondSize;
            // Both items present requires both sizes to be non-null. Equal sizes choose
            // equalSpacing, unequal sizes choose unequalSpacing.
            float spacing = firstValue == secondSize.intValue() ? TabIndicatorContent.equalSpacing : TabIndicatorContent.unequalSpacing;
            MeasureScope measureScope = this.measureScope;
            // The gap from the bottom is the chosen spacing plus the default elevation, each
            // rounded to pixels separately.
            int offset = measureScope.roundToPx(spacing) + measureScope.roundToPx(ThemeDefaults.defaultElevation);
            // shift is iconSpacing in pixels plus the second item's height minus firstSize; a
            // negative result moves the second item downward.
            int shift = (measureScope.roundUnitToPx(TabIndicatorContent.iconSpacing) + second.height) - firstValue;
            int x = (this.width - first.width) / 2;
            // Example: height 100, secondSize 20, offset 10 gives y 70. With width 200 and a first
            // item 50 wide, x is 75.
            int y = (this.height - secondSize.intValue()) - offset;
            FlexItem.DrawScope.place(scope, first, x, y);
            // The second item is centered on its own width and placed shift pixels above the
            // first.
            FlexItem.DrawScope.place(scope, second, (this.width - second.width) / 2, y - shift);
        }
        return Unit.INSTANCE;
    }
}
