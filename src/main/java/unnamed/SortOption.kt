/*
 * Immutable pair of a sort key and its label, compared by both.
 */
package unnamed

data class SortOption(@JvmField val key: String, @JvmField val label: String)
