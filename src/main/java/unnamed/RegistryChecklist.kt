package unnamed

data class RegistryChecklist(
    val categories: List<ParentCategory>,
    val essentialsCompletedPercentage: Int,
    val totalCompletedPercentage: Int,
) {
    init {
        categories.flatMap { it.allSubcategories }
    }

    /**
     * Computed once at construction. It drops categories with no enabled subcategories.
     */
    val visibleCategories = categories
        .filter { it.hasEnabledSubcategories }
}
