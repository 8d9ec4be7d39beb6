/*
 * Passes node and segments straight to KeyedMapBase, with K as its third type argument.
 */
package unnamed

class KeyedSparseMap<K, V>(node: HashMapNode, segments: Array<AbstractMapEntryIterator>) : KeyedMapBase<K, V, K>(node, segments)
