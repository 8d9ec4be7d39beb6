/*
 * Answers lookups by id, URL slug and parent over one flat list of categories. No tree is stored:
 * children are found on each call by matching parentId, so lookups scan the whole list.
 */
package st.babyli.babylist.model.catalog

data class Catalog(
    val categories: List<CatalogCategory>
) {
    /**
     * A parentId of null or 0 both mean top level; the input order is kept rather than sorted by
     * position.
     */
    val rootCategories: List<CatalogCategory> =
        categories
            .filter { category ->
                category.parentId == null || category.parentId == 0
            }

    private val flatCategories: List<CatalogCategory> =
        categories.sortedBy { category ->
            category.position
        }

    fun getCategoryById(catalogId: Int, categoryTitle: String): CatalogCategory? {
        val catalogCategory = flatCategories.find { category ->
            category.id == catalogId
        }
        // If no category has this id, a nonzero id still yields a new CatalogCategory built from
        // the given id and title; only id 0 gives null.
        return catalogCategory
            ?: if (catalogId != 0) {
                CatalogCategory(
                    id = catalogId,
                    title = categoryTitle
                )
            } else {
                null
            }
    }

    fun childCategoriesFromFlatList(categoryId: Int): List<CatalogCategory> =
        flatCategories
            .filter { category -> category.parentId != null && category.parentId == categoryId }
            .sortedBy { category -> category.position }
            .toMutableList()

    fun getCategoryByUrlSlug(slug: String): CatalogCategory? =
        flatCategories.find { category ->
            category.urlSlug == slug
        }

    /**
     * A category with no children counts as a leaf, and so does an id that matches nothing.
     */
    fun isCategoryLeaf(categoryId: Int) =
        childCategoriesFromFlatList(categoryId).isEmpty()
}
