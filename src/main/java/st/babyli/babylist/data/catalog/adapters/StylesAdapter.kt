/*
 * Shows a catalog item's style options as thumbnail cells and highlights one of them by position.
 * The owner calls setSelectionId and then notifyDataSetChanged. getView then paints that cell dark
 * grey and the others transparent, and adds the selected-option text to its accessibility
 * description. indexOfColor turns a color into a position by comparing values without regard to
 * case, so the owner can select by color.
 */
package st.babyli.babylist.data.catalog.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.squareup.picasso.Picasso
import st.babyli.babylist.R
import st.babyli.babylist.data.catalog.CatalogItemColor
import st.babyli.babylist.helpers.AccessibilityHelper
import st.babyli.babylist.helpers.ColorHelper

class StylesAdapter(private val mContext: Context, private val mStyles: ArrayList<CatalogItemColor>) : BaseAdapter() {
    /**
     * -1 matches no position, so no cell is highlighted until a selection is set.
     */
    private var mSelectionId = -1

    override fun getCount(): Int {
        return mStyles.size
    }

    override fun getItem(position: Int): Any {
        return mStyles[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val color = getItem(position) as CatalogItemColor
        var currentlySelected = false

        if (convertView == null) {
            val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.catalog_variation_cell, parent, false)
        }

        // Both branches set a background because cells are recycled, and a reused cell may still
        // carry the highlight.
        if (mSelectionId != position) {
            convertView!!.setBackgroundColor(ColorHelper.getColor(R.color.transparent))
        } else {
            convertView!!.setBackgroundColor(ColorHelper.getColor(R.color.babylist_dark_grey))
            currentlySelected = true
        }

        val colorImage = convertView.findViewById<ImageView>(R.id.item_image)

        val imgurl = color.thumbnailURL
        val requestCreator = Picasso.get().load(imgurl.toString())
        requestCreator.e(R.drawable.category_placeholder)
        requestCreator.into(colorImage)

        AccessibilityHelper.setContentDescription(colorImage, buildDescription(color, currentlySelected))

        return convertView
    }

    private fun buildDescription(color: CatalogItemColor, isSelected: Boolean): String {
        var description = ""
        if (isSelected)
            description += mContext.getString(R.string.cd_option_selected)

        // The space is always added, so an unselected description reads " Blue" and a selected one
        // reads the selected-option text followed by " Blue".
        description += " " + color.value

        return description
    }

    fun setSelectionId(id: Int) {
        mSelectionId = id
    }

    /**
     * Returns the first match, or -1 when the color is null or no value matches. For example,
     * "blue" matches "Blue" at position 2 and gives 2.
     */
    fun indexOfColor(color: CatalogItemColor?): Int {
        if (color != null) {
            var i = 0
            for (c in mStyles) {
                if (c?.value.equals(color.value, ignoreCase = true)) {
                    return i
                }
                i++
            }
        }
        return -1
    }
}
