/*
 * Models a registry category both as a Room row in the categories table and as Gson data, where
 * the title field maps to name. At runtime it also holds the RegItem objects placed in it, which
 * stay out of the table; callers add, replace and remove them by id. Its display text is built
 * once and cached, with a lock image after the name for private categories.
 */
package st.babyli.babylist.data.models

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import st.babyli.babylist.R
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.helpers.Labeled
import java.util.HashMap

@Entity(tableName = "categories")
data class Category(
    @PrimaryKey var id: Int = 0,
    var isEditable: Boolean = true,
    var isPrivate: Boolean = false,
    @SerializedName("title") var name: String = "",
    var position: Int = 0
) : Labeled {

    /**
     * The no-argument constructor differs from the primary defaults: it names the category General
     * instead of leaving the name blank.
     */
    constructor() : this(0, true, false, "General", 0)

    companion object {
        const val GENERAL_CATEGORY_ID = 0
        const val CASH_FUND_CATEGORY_ID = -1

        fun defaultGeneralCategory(): Category {
            // Falls back to a new General category with id 0 when the default registry has no
            // category with that id.
            return Registry.defaultRegistry().categories.firstOrNull { it.id == GENERAL_CATEGORY_ID } ?: Category()
        }
    }

    var itemCount = 0
    var isCollapsed = false

    @Ignore
    var mSpannableString: SpannableString? = null

    @Ignore
    var items: ArrayList<RegItem> = arrayListOf()

    /**
     * Set once when the object is built, so it reflects only the items present then; addRegItem
     * and CategoryWithRegItems.flattenList set it to false.
     */
    @Ignore
    var isEmpty: Boolean = items.isEmpty()

    fun addRegItem(registryItem: RegItem) {
        isEmpty = false
        items.add(registryItem)
    }

    /**
     * Copies only the stored fields; items, itemCount, isCollapsed and the cached text start fresh
     * in the copy.
     */
    fun clone(): Category {
        val category = Category()

        category.id = id
        category.name = name
        category.isEditable = isEditable
        category.isPrivate = isPrivate
        category.position = position

        return category
    }

    fun getItem(id: Int): RegItem? {
        return items.firstOrNull() { regItem -> regItem.id == id }
    }

    override val label: String
        get() = name

    fun iconifiedString(context: Context): SpannableString {
        // Returns the text built on the first call, so later changes to name or isPrivate do not
        // rebuild it.
        if (mSpannableString != null) {
            return mSpannableString as SpannableString
        }

        if (!isPrivate) {
            mSpannableString = SpannableString(name)
            return mSpannableString as SpannableString
        }

        // Private categories get a lock icon appended after the name
        val ss: SpannableString = SpannableString("$name   ")
        val d: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_lock_grey_16dp)
        d?.setBounds(0, 0, d.intrinsicWidth - 1, d.intrinsicHeight - 2)
        if (d != null) {
            val span = ImageSpan(d, ImageSpan.ALIGN_BASELINE)
            // The three trailing spaces make room for the image: for a name of 4 characters the
            // span covers index 6 to 7, the last space.
            ss.setSpan(span, name.length + 3 - 1, name.length + 3, 0)
        }
        mSpannableString = ss

        return mSpannableString as SpannableString
    }

    fun removeRegItem(registryItem: RegItem) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            items.removeIf { (regItemId) -> regItemId == registryItem.id }
        } else {
            val regItem = getItem(registryItem.id)

            if (regItem != null) {
                items.remove(regItem)
            }
        }
    }

    fun toJSON(): HashMap<String, Any> {
        val json = HashMap<String, Any>()
        json["title"] = name
        json["position"] = position
        json["id"] = id
        json["is_private"] = isPrivate

        return json
    }

    override fun toString(): String {
        return name
    }

    fun updateCategoryDetails(updatedCategory: Category) {
        isEditable = updatedCategory.isEditable
        isPrivate = updatedCategory.isPrivate
        name = updatedCategory.name
        position = updatedCategory.position
    }

    fun updateRegItem(registryItem: RegItem) {
        val position = items.indexOfFirst { (regItemId) -> regItemId == registryItem.id }
        if (position != -1) {
            val itemToUpdate = items[position]
            if (itemToUpdate.id == registryItem.id) {
                items.removeAt(position)
                items.add(position, registryItem)
            }
        }
    }
}
