/*
 * A MutableHashMapIterator over builder and path whose yielded element type is V.
 */
package unnamed

class IndexedBindingHolder<K, V>(
    builder: kec<K, V>,
    path: Array<TrieIteratorPath>,
) : MutableHashMapIterator<K, V, V>(builder, path)
