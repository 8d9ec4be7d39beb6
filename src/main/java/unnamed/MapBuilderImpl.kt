/*
 * Subclass of iec that passes root and path through, fixing the third type argument to K.
 */
package unnamed

internal class MapBuilderImpl<K, V>(
    root: g3h<K, V>,
    path: Array<h3h<K, V>>,
) : iec<K, V, K>(root, path)
