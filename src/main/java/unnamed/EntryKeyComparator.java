/*
 * Orders map entries by key alone, using the wrapped comparator; values play no part, so entries
 * with equal keys compare as 0.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;
import java.util.Objects;

public final class EntryKeyComparator implements Comparator {
    public final Comparator keyComparator;

    public EntryKeyComparator(Comparator cmp) {
        this.keyComparator = cmp;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Map.Entry entry1 = (Map.Entry) o1;
        Map.Entry entry2 = (Map.Entry) o2;
        // A null entry throws NullPointerException before the key comparator is reached.
        Objects.requireNonNull(entry1);
        Objects.requireNonNull(entry2);
        return keyComparator.compare(entry1.getKey(), entry2.getKey());
    }
}
