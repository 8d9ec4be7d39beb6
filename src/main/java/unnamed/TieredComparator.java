/*
 * Comparator with two modes chosen by kind. Kind 0 orders lists by their largest item, then by
 * size, then by their largest item under a second ordering. Any other kind orders text layout
 * entries by the start of their range.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class TieredComparator implements Comparator {

    public final int kind;

    public TieredComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object p1, Object p2) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                List list1 = (List) p1;
                List list2 = (List) p2;
                int max = ((TreeMultiset.AvlNode) null).compare(
                        (TreeMultiset.AvlNode) Collections.max(list1, new MaxItemComparator(0)),
                        (TreeMultiset.AvlNode) Collections.max(list2, new MaxItemComparator(0)));
                // fromSign seeds the chain with the first result, so size decides only when the
                // largest items tie.
                ComparisonChain sizeChoose = ComparisonChain.ComparisonStart.fromSign(max).compareInt(list1.size(), list2.size());
                // The second ordering decides only when both the largest items and the sizes tie.
                int maxPairChoose = sizeChoose.compareWith(
                        (TreeMultiset.AvlNode) Collections.max(list1, new MaxItemPairComparator(0)),
                        (TreeMultiset.AvlNode) Collections.max(list2, new MaxItemPairComparator(0)),
                        new MaxItemPairComparator(0)).getResult();
                return maxPairChoose;
            }
            default: {
                TextLayouts.Entry entry1 = (TextLayouts.Entry) p1;
                TextLayouts.Entry entry2 = (TextLayouts.Entry) p2;
                int start1 = entry1.range.start;
                int start2 = entry2.range.start;
                // Integer.compare avoids the overflow that subtracting the starts could cause,
                // e.g. Integer.MIN_VALUE minus 1.
                int compare = Integer.compare(start1, start2);
                return compare;
            }
        }
    }
}
