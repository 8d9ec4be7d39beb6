/*
 * A synchronized registry of Entry records grouped under string keys. Each key also remembers its
 * first-registration position in factories. getOrCreateListeners hands out the live per-key list
 * for callers to fill, and findTargets scans all lists in key order to collect matching output
 * types.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ListenerRegistry2 {
    /**
     * Keeps each key once, in first-use order; findTargets walks keys in this order, so it fixes
     * the order of its results.
     */
    public final ArrayList<String> factories = new ArrayList<>();
    public final HashMap<String, List<Entry<?, ?>>> entries = new HashMap<>();

    public static final class Entry<T, R> {
        public final Class<T> inputType;
        public final h8e<T, R> converter;
        public final Class<R> outputType;

        public Entry(Class<T> cls, Class<R> cls2, h8e<T, R> decoder) {
            this.inputType = cls;
            this.outputType = cls2;
            this.converter = decoder;
        }
    }

    /**
     * Returns the list stored in the map itself, not a copy, so entries added by the caller become
     * visible to findTargets. Those additions happen outside this lock.
     */
    public final synchronized List<Entry<?, ?>> getOrCreateListeners(String str) {
        if (!this.factories.contains(str)) {
            this.factories.add(str);
        }
        List<Entry<?, ?>> list = this.entries.get(str);
        if (list != null) {
            return list;
        }
        List<Entry<?, ?>> arrayList = new ArrayList<>();
        this.entries.put(str, arrayList);
        return arrayList;
    }

    /**
     * Collects each distinct outputType whose entry accepts cls as input and whose output fits
     * cls2. For example, with cls = Integer and cls2 = Object, an entry from Number to String
     * qualifies, and a second entry producing String adds nothing.
     */
    public final synchronized ArrayList findTargets(Class cls, Class cls2) {
        ArrayList arrayList = new ArrayList();
        for (String factory : this.factories) {
            List<Entry<?, ?>> list = this.entries.get(factory);
            if (list == null) {
                continue;
            }
            for (Entry<?, ?> entry : list) {
                if (entry.inputType.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.outputType)
                        && !arrayList.contains(entry.outputType)) {
                    arrayList.add(entry.outputType);
                }
            }
        }
        return arrayList;
    }
}
