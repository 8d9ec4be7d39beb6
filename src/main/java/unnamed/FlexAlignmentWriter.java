/*
 * Places the items of one flex line during layout: for each item from startIndex up to but not
 * including endIndex it picks a cross-axis alignment, computes the cross position, and places the
 * item at its precomputed main-axis position. The measure policy supplies the default alignment,
 * each item's cross size, and whether the main axis is horizontal.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlexAlignmentWriter implements Function1 {
    public final int[] crossAxisOffsets;
    public final int lineIndex;
    public final int startIndex;
    public final int endIndex;
    public final FlexItem[] items;
    public final FlexMeasurePolicy measurePolicy;
    public final int crossAxisLayoutSize;
    public final LayoutDirection layoutDirection;
    public final int[] mainAxisPositions;

    public FlexAlignmentWriter(int[] crossAxisOffsets, int lineIndex, int startIndex, int endIndex, FlexItem[] items, FlexMeasurePolicy measurePolicy, int crossAxisLayoutSize, LayoutDirection layoutDirection, int[] mainAxisPositions) {
        this.crossAxisOffsets = crossAxisOffsets;
        this.lineIndex = lineIndex;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.items = items;
        this.measurePolicy = measurePolicy;
        this.crossAxisLayoutSize = crossAxisLayoutSize;
        this.layoutDirection = layoutDirection;
        this.mainAxisPositions = mainAxisPositions;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CrossAxisAlignment crossAxisAlignment;
        FlexItem.DrawScope drawScope = (FlexItem.DrawScope) obj;
        int[] offsets = this.crossAxisOffsets;
        // Without an offsets array every line starts at cross offset 0; otherwise this line's
        // offset is added to each item's aligned position.
        int crossOffset = offsets != null ? offsets[this.lineIndex] : 0;
        int start = this.startIndex;
        for (int index = start; index < this.endIndex; index++) {
            FlexItem flexItem = this.items[index];
            flexItem.getClass();
            Object parentDataObject = flexItem.getParentData();
            FlexParentData parentData = parentDataObject instanceof FlexParentData ? (FlexParentData) parentDataObject : null;
            FlexMeasurePolicy policy = this.measurePolicy;
            // An item's own FlexParentData alignment wins; missing parent data, parent data of
            // another type, or a null alignment fall back to the policy default.
            if (parentData == null || (crossAxisAlignment = parentData.crossAxisAlignment) == null) {
                crossAxisAlignment = policy.defaultCrossAxisAlignment();
            }
            int itemSize = policy.crossAxisSize(flexItem);
            int crossPosition = crossAxisAlignment.align(this.crossAxisLayoutSize, itemSize, this.layoutDirection) + crossOffset;
            if (policy.isHorizontal()) {
                // mainAxisPositions is indexed from the start of the line, so with startIndex 3
                // the item at index 5 uses mainAxisPositions[2]; on a horizontal axis that value
                // is x and the cross position y, otherwise the two swap.
                FlexItem.DrawScope.place(drawScope, flexItem, this.mainAxisPositions[index - start], crossPosition);
            } else {
                FlexItem.DrawScope.place(drawScope, flexItem, crossPosition, this.mainAxisPositions[index - start]);
            }
        }
        return Unit.INSTANCE;
    }
}
