/*
 * Holds the row and column counts of a collection.
 */
package unnamed

data class CollectionInfo(
    val rowCount: Int,
    val columnCount: Int
)
