/*
 * Models a checklist category with its subcategories and derives filtered lists, flags and counts
 * from them once, at construction. Essential subcategories count as enabled and hidden ones count
 * as completed. It is written to and read from a Parcel by hand, in a fixed field order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.parcelize.parcelableCreator

data class ParentCategory(
        val id: Int = 0,
        val name: String = "",
        val checklistType: Int = -1,
        val allSubcategories: ImmutableList<ChecklistSub> = persistentListOf(),
        val imageUrl: String? = null,
        val completedImageUrl: String? = null
) : Parcelable {
    /**
     * These derived values are computed once from allSubcategories and are neither parcelled nor
     * part of equals or toString.
     */
    val enabledSubcategories: ImmutableList<ChecklistSub> = allSubcategories.filter { it.isEssential }.toImmutableList()
    val hasEnabledSubcategories = allSubcategories.any { it.isEssential }

    val incompleteSubcategories: ImmutableList<ChecklistSub> =
        allSubcategories.filter { !it.isHidden }.toImmutableList()
    val completedSubcategories: ImmutableList<ChecklistSub> =
        allSubcategories.filter { it.isHidden }.toImmutableList()
    val enabledIncompleteSubcategories: ImmutableList<ChecklistSub> =
        enabledSubcategories.filter { !it.isHidden }.toImmutableList()
    val enabledCompletedSubcategories: ImmutableList<ChecklistSub> =
        enabledSubcategories.filter { it.isHidden }.toImmutableList()

    /**
     * all is true on an empty list, so a category with no incomplete subcategories reports every
     * flag in this group as true.
     */
    val allIncompleteChecked: Boolean =
        incompleteSubcategories.all { it.isComplete }
    val allEnabledIncompleteChecked: Boolean =
        enabledIncompleteSubcategories.all { it.isComplete }
    val allSubcategoriesCompleted: Boolean =
        allSubcategories.all { it.isHidden }
    val allEnabledCompleted: Boolean =
        enabledSubcategories.all { it.isHidden }

    val enabledIncompleteCount: Int =
        enabledIncompleteSubcategories.size
    val checkedEnabledIncompleteCount: Int =
        enabledIncompleteSubcategories.count { it.isComplete }
    val incompleteCount: Int =
        incompleteSubcategories.size
    val checkedIncompleteCount: Int =
        incompleteSubcategories.count { it.isComplete }

    override fun toString(): String =
            "Parent(id=$id, name=$name, checklistType=$checklistType, allSubcategories=$allSubcategories, " +
                    "imageUrl=$imageUrl, completedImageUrl=$completedImageUrl)"

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel exactly: id, name, checklistType, subcategory
     * count, each subcategory, imageUrl, then completedImageUrl.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(checklistType)
        // The count prefix tells the reader how many ChecklistSub records to read back through
        // parcelableCreator before the two URLs.
        parcel.writeInt(allSubcategories.size)
        for (subcategory in allSubcategories) {
            subcategory.writeToParcel(parcel, flags)
        }
        parcel.writeString(imageUrl)
        parcel.writeString(completedImageUrl)
    }

    companion object CREATOR : Parcelable.Creator<ParentCategory> {
        override fun createFromParcel(parcel: Parcel): ParentCategory {
            return ParentCategory(
                    id = parcel.readInt(),
                    name = parcel.readString()!!,
                    checklistType = parcel.readInt(),
                    allSubcategories = List(parcel.readInt()) { parcelableCreator<ChecklistSub>().createFromParcel(parcel) }
                            .toPersistentList(),
                    imageUrl = parcel.readString(),
                    completedImageUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ParentCategory?> {
            return arrayOfNulls(size)
        }
    }
}
