/*
 * Pairs key and value field types with a value, and sums the encoded size of a key and value as
 * fields 1 and 2 through FieldSizes.b.
 */
package unnamed;

public final class KeyValueEntryHolder<K, V> {
    public final KeyValuePair<K, V> pair;
    public final V value;

    public KeyValueEntryHolder(FieldType keyType, FieldType valueType, Object value) {
        this.pair = new KeyValuePair<K, V>(keyType, valueType, value);
        // The unchecked cast stores the same object given to the pair, typed as V.
        this.value = (V) value;
    }

    public static <K, V> int computeSize(KeyValuePair<K, V> metadata, K key, V value) {
        int keySize = FieldSizes.b(metadata.key, 1, key);
        // Size is the key's size at field number 1 plus the value's size at field number 2, each
        // measured with its own field type.
        return FieldSizes.b(metadata.valueKey, 2, value) + keySize;
    }

    public static final class KeyValuePair<K, V> {
        public final FieldType key;
        public final FieldType valueKey;
        public final V value;

        public KeyValuePair(FieldType key, FieldType valueKey, Object value) {
            this.key = key;
            this.valueKey = valueKey;
            this.value = (V) value;
        }
    }
}
