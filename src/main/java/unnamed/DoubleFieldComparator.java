package unnamed;

import java.util.Comparator;

public final class DoubleFieldComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        RankedItem firstItem = (RankedItem) first;
        RankedItem secondItem = (RankedItem) second;
        double firstWeight = firstItem.weight;
        double secondWeight = secondItem.weight;
        if (firstWeight < secondWeight) {
            return -1;
        }
        if (firstWeight == secondWeight) {
            return 0;
        }
        return 1;
    }
}
