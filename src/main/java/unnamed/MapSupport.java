/*
 * Support types for views over a multimap's internal map. MapView lazily creates and caches an
 * entry set and a values collection; EntrySetView and ValuesView delegate reads and clear to the
 * backing AsMapView and, when an inherited bulk operation throws UnsupportedOperationException,
 * fall back to element by element or key-based removal. KeySetView answers set queries from any
 * map, mapCapacity sizes temporary hash sets, and entriesEqual compares maps by entry sets.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapSupport {
    /**
     * Must be subclassed as MultimapBase.AsMapView.Entries: clear, isEmpty, retainAll and size
     * cast this to that type to reach its outer map.
     */
    public abstract static class EntrySetView<K, V> extends SetSupport.ViewSet<Map.Entry<K, V>> {
        @Override
        public abstract boolean contains(Object o);

        @Override
        public final void clear() {
            ((MultimapBase.AsMapView.Entries) this).outer.clear();
        }

        @Override
        public final boolean isEmpty() {
            return ((MultimapBase.AsMapView.Entries) this).outer.isEmpty();
        }

        /**
         * Tries the inherited removeAll first; a null collection throws NullPointerException
         * before that. On UnsupportedOperationException each element is removed one at a time, and
         * the result is true if any single remove returned true.
         */
        @Override
        public final boolean removeAll(Collection<?> collection) {
            try {
                collection.getClass();
                return super.removeAll((Collection) collection);
            } catch (UnsupportedOperationException e) {
                Iterator<?> it = collection.iterator();
                boolean remove = false;
                while (it.hasNext()) {
                    remove |= remove(it.next());
                }
                return remove;
            }
        }

        @Override
        public final boolean retainAll(Collection<?> collection) {
            try {
                collection.getClass();
                return super.retainAll((Collection) collection);
            } catch (UnsupportedOperationException e) {
                // Keeps the keys of entries in the argument that this set also contains, then
                // retains only those keys on the outer map's key set, dropping every other entry;
                // a collection holding one matching entry for key k leaves only k.
                int size = collection.size();
                HashSet hashSet = new HashSet(MapSupport.mapCapacity(size));
                for (Object next : collection) {
                    if (contains(next) && (next instanceof Map.Entry)) {
                        hashSet.add(((Map.Entry) next).getKey());
                    }
                }
                return ((MultimapBase.AsMapView.Entries) this).outer.keySet().retainAll(hashSet);
            }
        }

        @Override
        public final int size() {
            // Size comes from the outer map's c field, not from counting entries.
            return ((MultimapBase.AsMapView.Entries) this).outer.c.size();
        }
    }

    /**
     * Returns a hash capacity that holds i elements under a 0.75 load factor: 2 gives 3, 12 gives
     * ceil(16.0) = 16, 13 gives ceil(17.33) = 18, and 1073741824 or more gives Integer.MAX_VALUE.
     * Values below 3 are first passed to al3.a with the name expectedSize.
     */
    public static int mapCapacity(int i) {
        if (i < 3) {
            al3.a(i, "expectedSize");
            return i + 1;
        } else if (i < 1073741824) {
            return (int) Math.ceil(((double) i) / 0.75d);
        } else {
            return Integer.MAX_VALUE;
        }
    }

    public static boolean entriesEqual(Object obj, Map map) {
        // The same instance is equal at once; a non-Map, including null, is unequal; otherwise the
        // two entry sets are compared.
        if (map == obj) {
            return true;
        }
        if (obj instanceof Map) {
            return map.entrySet().equals(((Map) obj).entrySet());
        }
        return false;
    }

    public static class KeySetView<K, V> extends SetSupport.ViewSet<K> {
        public final Map<K, V> map;

        public KeySetView(Map<K, V> map2) {
            // Null check: a null map throws NullPointerException, so map is never null.
            map2.getClass();
            this.map = (Map) map2;
        }

        @Override
        public final boolean contains(Object obj) {
            return this.map.containsKey(obj);
        }

        @Override
        public final boolean isEmpty() {
            return this.map.isEmpty();
        }

        @Override
        public final int size() {
            return this.map.size();
        }
    }

    /**
     * The view fields are transient, so they are not serialized and are rebuilt on first use.
     */
    public abstract static class MapView<K, V> extends AbstractMap<K, V> {
        public transient MultimapBase.AsMapView.Entries entrySetView;
        public transient ValuesView valuesView;

        @Override
        public final Set<Map.Entry<K, V>> entrySet() {
            // The entry view is built once and reused; building it requires this to be a
            // MultimapBase.AsMapView, since Entries is its inner class.
            MultimapBase.AsMapView.Entries entries = this.entrySetView;
            if (entries != null) {
                return (Set<Map.Entry<K, V>>) (Set) entries;
            }
            MultimapBase.AsMapView asMapView = (MultimapBase.AsMapView) this;
            MultimapBase.AsMapView.Entries obj = asMapView.new Entries();
            this.entrySetView = obj;
            return obj;
        }

        @Override
        public final Collection<V> values() {
            // values() likewise caches a single ValuesView per map.
            ValuesView valuesView2 = this.valuesView;
            if (valuesView2 != null) {
                return valuesView2;
            }
            ValuesView valuesView3 = new ValuesView(this);
            this.valuesView = valuesView3;
            return valuesView3;
        }
    }

    public static final class ValuesView<K, V> extends AbstractCollection<V> {
        public final MapView map;

        public ValuesView(MapView mapView) {
            this.map = mapView;
        }

        @Override
        public final void clear() {
            ((MultimapBase.AsMapView) this.map).clear();
        }

        @Override
        public final boolean contains(Object obj) {
            return this.map.containsValue(obj);
        }

        @Override
        public final boolean isEmpty() {
            return this.map.isEmpty();
        }

        @Override
        public final Iterator<V> iterator() {
            // Values come from wrapping the map's entry iterator in ValuesIterator, so iteration
            // follows entry order.
            return new ValuesIterator(this.map.entrySet().iterator());
        }

        @Override
        public final boolean remove(Object obj) {
            try {
                return super.remove(obj);
            } catch (UnsupportedOperationException unused) {
                MapView mapView = this.map;
                for (Map.Entry next : (Set<Map.Entry>) mapView.entrySet()) {
                    if (CollectionHelpersKt.equalsNullable(obj, next.getValue())) {
                        Object key = next.getKey();
                        MultimapBase.AsMapView asMapView = (MultimapBase.AsMapView) mapView;
                        asMapView.remove(key);
                        return true;
                    }
                }
                return false;
            }
        }

        @Override
        public final boolean removeAll(Collection<?> collection) {
            try {
                collection.getClass();
                return super.removeAll((Collection) collection);
            } catch (UnsupportedOperationException unused) {
                // Collects the keys of entries whose value is in the argument and removes them
                // through the key set, so every entry with a matching value goes, not just the
                // first.
                HashSet hashSet = new HashSet();
                MapView mapView = this.map;
                for (Map.Entry entry : (Set<Map.Entry>) mapView.entrySet()) {
                    if (collection.contains(entry.getValue())) {
                        hashSet.add(entry.getKey());
                    }
                }
                return mapView.keySet().removeAll(hashSet);
            }
        }

        @Override
        public final boolean retainAll(Collection<?> collection) {
            try {
                collection.getClass();
                return super.retainAll((Collection) collection);
            } catch (UnsupportedOperationException unused) {
                // Collects the keys of entries whose value is in the argument and keeps only those
                // keys, removing every entry whose value is absent from it.
                HashSet hashSet = new HashSet();
                MapView mapView = this.map;
                for (Map.Entry entry : (Set<Map.Entry>) mapView.entrySet()) {
                    if (collection.contains(entry.getValue())) {
                        hashSet.add(entry.getKey());
                    }
                }
                return mapView.keySet().retainAll(hashSet);
            }
        }

        @Override
        public final int size() {
            // Size comes from the backing AsMapView's c field.
            return ((MultimapBase.AsMapView) this.map).c.size();
        }
    }
}
