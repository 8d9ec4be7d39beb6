/*
 * Parcelable data record for one checklist entry that ties it to a parent id, a catalog category
 * and a store. It holds its registry items as an ImmutableList, so the data class compares by
 * value.
 */
package unnamed

import android.os.Parcelable
import kotlinx.collections.immutable.persistentListOf
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.api.model.ChecklistCategoryVisibilityStatus
import kotlinx.collections.immutable.ImmutableList

/**
 * Every field has a default, so an empty ChecklistSub can be built; checklistType defaults to -1.
 */
@Parcelize
data class ChecklistSub(
    val id: Int = 0,
    val name: String = "",
    val isComplete: Boolean = false,
    val checklistType: Int = -1,
    val isEssential: Boolean = false,
    val visibilityStatus: ChecklistCategoryVisibilityStatus = ChecklistCategoryVisibilityStatus.Visible,
    val parentId: Int = 0,
    val catalogCategoryId: Int = 0,
    val storeSlug: String = "",
    val searchTerm: String = "",
    val storeUrl: String = "",
    val regItems: ImmutableList<RegItem> = persistentListOf()
) : Parcelable {

    /**
     * Only the Hidden status counts as hidden, and every other visibility status reads as shown.
     */
    val isHidden: Boolean get() = visibilityStatus == ChecklistCategoryVisibilityStatus.Hidden
}
