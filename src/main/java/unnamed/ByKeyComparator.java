package unnamed;

import java.util.Comparator;

public final class ByKeyComparator implements Comparator {
    @Override
    public final int compare(Object object1, Object object2) {
        final ReportEntries.KeyedEntry entry1 = (ReportEntries.KeyedEntry)object1;
        final ReportEntries.KeyedEntry entry2 = (ReportEntries.KeyedEntry)object2;
        // Sorts by natural key order. A null key on the first entry throws.
        return entry1.getKey().compareTo(entry2.getKey());
    }
}
