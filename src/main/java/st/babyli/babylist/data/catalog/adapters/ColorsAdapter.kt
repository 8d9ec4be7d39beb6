/*
 * Backs a list of color swatches for a catalog item. Each cell loads the color's thumbnail with
 * Picasso, dims colors absent from the valid set, highlights the cell whose position equals the
 * selection index, and sets an accessibility description from those two states. The caller
 * supplies the valid set through setValidColors before any cell is drawn. To change the highlight,
 * the caller calls setSelectionId and then notifyDataSetChanged, since setSelectionId alone does
 * not redraw.
 */
package st.babyli.babylist.data.catalog.adapters

import android.annotation.SuppressLint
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

class ColorsAdapter(private val mContext: Context, private val mColors: ArrayList<CatalogItemColor>) : BaseAdapter() {

    /**
     * Position of the highlighted cell; -1 matches no position, so nothing is highlighted.
     */
    private var mSelectionId = -1
    /**
     * Holds color values, not color objects; unset until setValidColors runs, and getView reads
     * it.
     */
    private lateinit var mValidColors: Set<String>

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getCount(): Int {
        return mColors.size
    }

    override fun getItem(position: Int): Any {
        return mColors[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    private fun isValidColor(color: CatalogItemColor): Boolean {
        return mValidColors.contains(color.value);
    }

    /**
     * Returns the first position whose value matches ignoring case, so "red" finds "Red". It
     * returns -1 for a null color or no match, and setSelectionId then treats -1 as no selection.
     */
    fun indexOfColor(color: CatalogItemColor?): Int {
        if (color != null) {
            for ((i, c) in mColors.withIndex()) {
                if (c?.value.equals(color.value, ignoreCase = true)) {
                    return i
                }
            }
        }
        return -1
    }

    fun setSelectionId(selectionId: Int) {
        mSelectionId = selectionId
    }

    fun setValidColors(colors: ArrayList<CatalogItemColor>) {
        // Null entries are dropped, and duplicate values collapse into one set entry.
        mValidColors = colors.filterNotNull().map { color -> color.value }.toSet()

        notifyDataSetChanged()
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val color = getItem(position) as CatalogItemColor
        val cellView = view ?: inflater.inflate(R.layout.catalog_variation_cell, viewGroup, false)

        val colorImageView = cellView?.findViewById<ImageView>(R.id.item_image)
        Picasso.get()
                .load(color.thumbnailURL.toString())
                .placeholder(R.drawable.category_placeholder)
                .into(colorImageView)

        var available = false

        // Membership is an exact, case-sensitive match on value; unavailable colors stay listed
        // but are drawn at 30% opacity.
        if (mValidColors.contains(color.value)) {
            colorImageView?.alpha = 1f
            available = true
        } else {
            colorImageView?.alpha = 0.3f
        }

        var selected = false;
        if (mSelectionId != position) {
            cellView?.setBackgroundColor(ColorHelper.color(R.color.transparent))
        } else {
            cellView?.setBackgroundColor(ColorHelper.color(R.color.babylist_dark_grey))
            selected = true
        }

        buildDescription(color, available, selected).let {
            AccessibilityHelper.setContentDescription(cellView, it)
        }

        return cellView
    }

    /**
     * A selected, unavailable red gives "<selected text> Red <unavailable text>", while an
     * unselected, available red gives " Red" with a leading space.
     */
    private fun buildDescription(color: CatalogItemColor, available: Boolean, selected: Boolean): String {
        var desc = ""

        if (selected) {
            desc += mContext.getString(R.string.cd_option_selected)
        }

        desc += " ${color.value}"

        if (!available) {
            desc += " ${mContext.getString(R.string.cd_option_unavailable)}"
        }

        return desc
    }
}
