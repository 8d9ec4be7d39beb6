package unnamed

import kotlinx.collections.immutable.ImmutableList

/**
 * Object representing the data for category tiles in a section.
 */
data class CategoryTileGridModel(
    val categories: ImmutableList<CategoryTile>,
    val maxCollapsedCount: Int = 6,
    val sectionId: String
)
