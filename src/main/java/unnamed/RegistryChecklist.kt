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

    /**
     * Item count of the All filter: every subcategory of every category.
     */
    val allCount: Int = categories.sumOf { it.allSubcategories.size }

    /**
     * Item count of the Baby filter: the essential subcategories, the part of the checklist that
     * essentialsCompletedPercentage measures.
     */
    val babyCount: Int = categories.sumOf { it.enabledSubcategories.size }
}
