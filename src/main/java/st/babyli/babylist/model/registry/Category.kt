package st.babyli.babylist.model.registry

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import data.RegistryData
import st.babyli.babylist.model.interfaces.Listable

/**
 * This model object represents an (optionally customizable) category that sits on top of a bunch of items.
 */
data class Category(val id: Int = 0,
                    val isPrivate: Boolean = false,
                    val position: Int = 0,
                    val title: String = Category.GENERAL_CATEGORY_TITLE,
                    val regItems: List<RegItem> = emptyList(),
                    val isEditable: Boolean = true) : Listable, Parcelable {
    /**
     * Returns the category title to be used in the UI (e.g. in a list view).
     */
    override val label: String get() = title

    val itemCount: Int get() = regItems.size

    /**
     * Returns the item with the given id if found.
     * @param itemId The item id.
     */
    fun getItem(itemId:Int) = regItems.find { it.id == itemId }

    /**
     * Returns true if this category has no items.
     */
    fun isCategoryEmpty() = regItems.isEmpty()

    override fun describeContents() = 0
    /**
     * Field order here must match Creator.createFromParcel exactly; booleans are written as 1 or 0
     * ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeInt(if (isPrivate) 1 else 0)
            writeInt(position)
            writeString(title)
            // Items are written as a count followed by each item, so the reader knows how many to
            // read.
            writeInt(regItems.size)
            regItems.forEach {
                it.writeToParcel(dest, flags)
            }
            writeInt(if (isEditable) 1 else 0)
        }
    }

    companion object {
        const val GENERAL_CATEGORY_ID = 0

        //Hard coded general category title.
        const val GENERAL_CATEGORY_TITLE = "General"

        const val CASH_FUND_CATEGORY_ID = -1


        /**
         * Returns the registry's general category, or a default one if the registry has none.
         */
        fun defaultGeneralCategory(): Category {
            // The fallback also has id GENERAL_CATEGORY_ID and the title General.
            return RegistryData.get().categories.find { it.id == GENERAL_CATEGORY_ID } ?: Category()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Category> = Creator()
    }

    class Creator : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            val id = parcel.readInt()
            val isPrivate = parcel.readInt() != 0
            val position = parcel.readInt()
            // Title is always written non-null, so this throws only if the parcel is read out of
            // step.
            val title = parcel.readString()!!
            val itemCount = parcel.readInt()
            val items = arrayListOf<RegItem>()
            (0 until itemCount).forEach {
                // Each item must consume exactly what RegItem.writeToParcel wrote, or every later
                // field is misread.
                items.add(parcelableCreator<RegItem>().createFromParcel(parcel))
            }
            // Read last because it was written after the items.
            val isEditable = parcel.readInt() != 0
            return Category(id, isPrivate, position, title, items, isEditable)
        }

        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }

    val isEmpty : Boolean get() = regItems.isEmpty()

    override fun toString(): String {
        return title
    }
}
