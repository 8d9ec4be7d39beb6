/*
 * Places items that are already split into rows, acting as the placement block of a flow-style
 * layout. For each row it adds the spacing, converted to pixels, after every item except the last,
 * computes horizontal offsets from the layout direction, and places each item at its offset and at
 * the row's cross position taken from crossPositions, which is indexed like rows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemRowLayout implements Function1 {
    public final ArrayList<List<FlexItem>> rows;
    public final MeasureScope measureScope;
    public final float spacing;
    public final int totalWidth;
    public final ArrayList<Integer> crossPositions;


    @Override
    public final Object invoke(Object o) {
        FlexItem.Scope self = (FlexItem.Scope) o;
        for (int i = 0; i < rows.size(); i++) {
            List row = (List) this.rows.get(i);

            int[] rowSizes = new int[row.size()];
            for (int j = 0; j < row.size(); j++) {
                // Spacing goes after every item except the last; sizes 40 and 60 with 8 px of
                // spacing give widths 48 and 60.
                rowSizes[j] = ((FlexItem)row.get(j)).size + (j < row.size() - 1 ? (this.measureScope.toPx(spacing)) : 0);
            }
            int[] offsets = new int[rowSizes.length];

            // In LTR a row ends at totalWidth; in RTL the items are laid out from the last one, starting at 0.
            if (measureScope.getLayoutDirection() == LayoutDirection.Ltr) {
                int totalRowSize = 0;
                int currentHorizontalPosition = 0;

                for (int j = 0; j < rowSizes.length; j++) {
                    totalRowSize += rowSizes[j];
                }

                // With widths 48 and 60 and totalWidth 200, the row starts at 92, giving offsets
                // 92 and 140; a row wider than totalWidth gets a negative first offset.
                currentHorizontalPosition = this.totalWidth - totalRowSize;
                int index = 0;
                for (int width : rowSizes) {
                    offsets[index++] = currentHorizontalPosition;
                    currentHorizontalPosition += width;
                }
            } else {
                int currentHorizontalPosition = 0;
                // Walking back from the last item, the same widths give offset 60 to the first
                // item and 0 to the second, mirroring the order from the left edge.
                for (int idx = rowSizes.length - 1; idx >= 0; idx--) {
                    int width = rowSizes[idx];
                    offsets[idx] = currentHorizontalPosition;
                    currentHorizontalPosition += width;
                }
            }

            for (int j = 0; j < row.size(); j++) {
                // crossPositions needs an entry for every row index, or get throws
                // IndexOutOfBoundsException.
                FlexItem.Scope.placeItem(self, (FlexItem) row.get(j), offsets[j], ((Number) this.crossPositions.get(i)).intValue());
            }

        }
        return Unit.INSTANCE;
    }


    public ItemRowLayout(ArrayList<List<FlexItem>> rows, MeasureScope measureScope, float spacing, int totalWidth, ArrayList<Integer> crossPositions) {
        this.rows = rows;
        this.measureScope = measureScope;
        this.spacing = spacing;
        this.totalWidth = totalWidth;
        this.crossPositions = crossPositions;
    }
}
