/*
 * Holds one registry category and its items, and writes it field by field into an Android Parcel.
 * The nested Creator reads the fields back in the same order, and the companion exposes it as
 * CREATOR along with fixed category ids and the default title.
 */
package st.babyli.babylist.model.registry

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class RegistryCategory(
    val id: Int = GENERAL_CATEGORY_ID,
    val isPrivate: Boolean = false,
    val position: Int = 0,
    val title: String = GENERAL_CATEGORY_TITLE,
    val regItems: List<RegItem> = emptyList(),
    val isEditable: Boolean = true
) : Parcelable {

    /**
     * Returns the first item with a matching id, or null if none matches.
     */
    fun getItem(itemId: Int): RegItem? {
        return regItems.firstOrNull { it.id == itemId }
    }

    fun getItemCount(): Int = regItems.size

    fun isDeletable(): Boolean {
        // The general category cannot be deleted.
        return id != GENERAL_CATEGORY_ID
    }

    fun isEmpty() = regItems.isEmpty()

    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel exactly. Booleans are stored as 1 or 0, and
     * isEditable is written after the items.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(if (isPrivate) 1 else 0)
        parcel.writeInt(position)
        parcel.writeString(title)

        // Item count followed by each item.
        parcel.writeInt(regItems.size)
        for (item in regItems) {
            item.writeToParcel(parcel, flags)
        }

        parcel.writeInt(if (isEditable) 1 else 0)
    }

    class Creator : Parcelable.Creator<RegistryCategory> {
        override fun createFromParcel(source: Parcel): RegistryCategory {
            val id = source.readInt()
            val isPrivate = source.readInt() != 0
            val position = source.readInt()
            // The !! throws if the parcel holds a null title.
            val title = source.readString()!!
            val itemCount = source.readInt()
            val regItems = ArrayList<RegItem>(itemCount)
            var index = 0
            // Reads exactly itemCount items, each through RegItem's own creator; a count of 0
            // gives an empty list.
            while (index != itemCount) {
                regItems.add(parcelableCreator<RegItem>().createFromParcel(source))
                index++
            }
            // isEditable is read only after every item, matching where it was written.
            return RegistryCategory(
                id = id,
                isPrivate = isPrivate,
                position = position,
                title = title,
                regItems = regItems,
                isEditable = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RegistryCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val GENERAL_CATEGORY_ID = 0

        const val OTHER_REGISTRIES_CATEGORY_ID = 1

        const val CASH_AND_GIFT_CARDS_CATEGORY_ID = -13

        const val GENERAL_CATEGORY_TITLE = "General"

        @JvmField
        val CREATOR: Parcelable.Creator<RegistryCategory> = Creator()
    }
}
