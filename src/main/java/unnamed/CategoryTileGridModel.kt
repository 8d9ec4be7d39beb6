package unnamed

/**
 * Object representing the data for category tiles in a section.
 */
data class CategoryTileGridModel(
    val categories: CategoryOptions<CategoryTile>,
    val maxCollapsedCount: Int = 6,
    val sectionId: String
)
