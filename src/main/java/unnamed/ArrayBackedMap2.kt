/*
 * Specializes the base map iterator with the value type as its third type argument.
 */
package unnamed

class ArrayBackedMap2<K, V>(node: MapNode<K, V>, iterators: Array<MapNodeIterator<K, V, V>>): AbstractMapIterator<K, V, V>(node, iterators) {
}
