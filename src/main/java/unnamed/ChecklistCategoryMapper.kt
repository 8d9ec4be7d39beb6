/*
 * Turns a flat list of checklist categories into two levels. Entries with no parentId become
 * ParentCategory rows, and every entry whose parentId equals a row's id becomes one of its
 * subcategories through toCategoryItem. Nullable API fields are replaced with defaults so the UI
 * models hold no nulls.
 */
package unnamed

import st.babyli.babylist.api.model.ApiRegistryChecklistCategory
import st.babyli.babylist.api.model.ChecklistCategoryVisibilityStatus
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentSet

class ChecklistCategoryMapper {

    companion object {
        @JvmStatic
        fun buildCategoryTree(
            categories: List<ApiRegistryChecklistCategory>,
        ): ArrayList<ParentCategory> {
            // Top-level rows keep the input order. An entry with a non-null parentId is dropped
            // here and appears only under its parent.
            return categories.mapNotNullTo(ArrayList()) { parent ->
                if (parent.parentId != null) return@mapNotNullTo null

                // Passing through a persistent set and back to a list removes equal duplicates and
                // keeps first-seen order. Example: children A, B, A become A, B.
                val children = categories
                    .filter { it.parentId == parent.id }
                    .map { it.toCategoryItem() }
                    .toPersistentSet()
                    .toPersistentList()

                // A missing checklistType becomes -1, the same default that toCategoryItem uses.
                ParentCategory(
                    id = parent.id.orZero(),
                    name = parent.name.orEmpty(),
                    checklistType = parent.checklistType ?: -1,
                    allSubcategories = children,
                    imageUrl = parent.imageUrl,
                    completedImageUrl = parent.completedImageUrl
                )
            }
        }

        /**
         * min is tested first. Example: 5.clamp(0, 3) gives 3 and -2.clamp(0, 3) gives 0.
         */
        @JvmStatic
        fun Int.clamp(min: Int, max: Int): Int =
            if (this < min) min else if (this > max) max else this

        @JvmStatic
        fun Float.clamp(min: Float, max: Float): Float =
            if (this < min) min else if (this > max) max else this

        /**
         * Registry items are paired with thumbnails by position. Example: ids [7, 8] with a
         * one-entry thumbnail list give item 8 an empty thumbnail, and a null thumbnail list gives
         * every item an empty thumbnail.
         */
        @JvmStatic
        fun ApiRegistryChecklistCategory.toCategoryItem(): ChecklistSub {
            val ids = regItemIds.orEmpty()
            val thumbs = regItemThumbnails

            val regItems = ids.mapIndexed { index, id ->
                RegItem(
                    id = id,
                    thumbnail = thumbs?.getOrNull(index).orEmpty()
                )
            }.toPersistentSet().toPersistentList()

            // A missing visibilityStatus defaults to Visible, so an entry without one is still
            // shown.
            return ChecklistSub(
                id = id.orZero(),
                name = name.orEmpty(),
                isComplete = isComplete.orFalse(),
                checklistType = checklistType ?: -1,
                isEssential = isEssential.orFalse(),
                visibilityStatus = visibilityStatus ?: ChecklistCategoryVisibilityStatus.Visible,
                parentId = parentId.orZero(),
                catalogCategoryId = catalogCategoryId.orZero(),
                storeSlug = storeSlug.orEmpty(),
                searchTerm = searchTerm.orEmpty(),
                storeUrl = storeUrl.orEmpty(),
                regItems = regItems
            )
        }
    }
}
