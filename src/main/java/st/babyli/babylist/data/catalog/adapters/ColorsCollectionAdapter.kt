/*
 * Wraps a horizontal list of color swatches in a single-row adapter so it can sit inside another
 * list. The constructor builds a ColorsAdapter over the colors from ColorValidator.allColors and
 * passes the same list as the valid set, so every color starts available. The row is inflated
 * once, on the first getView with no recycled view, which also wires the click handler. A
 * selection made by a click or by setSelectedColor is kept in mSelectedColor, shown in the name
 * label and passed to the inner adapter as the highlighted position.
 */
package st.babyli.babylist.data.catalog.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.TextView
import it.sephiroth.android.library.widget.HListView
import st.babyli.babylist.R
import st.babyli.babylist.data.catalog.CatalogGenericItem
import st.babyli.babylist.data.catalog.CatalogItemColor
import st.babyli.babylist.data.catalog.ColorValidator

class ColorsCollectionAdapter(private val mContext: Context, private val mItem: CatalogGenericItem) : BaseAdapter() {
    /**
     * Must be set through setItemAttributeChangedListener before the first swatch click, or the
     * click handler fails on the uninitialized property.
     */
    private lateinit var mAttributeListener: ItemAttributeChangedListener
    private lateinit var mColorsListView: HListView
    /**
     * Stays null until the row is inflated; setSelectedColor uses that to tell whether the views
     * exist yet.
     */
    private var mColorNameTextView: TextView? = null
    private var mSelectedColor: CatalogItemColor? = null
    private var mColorsAdapter: ColorsAdapter

    init {
        val colors = ColorValidator.allColors(mItem);

        mColorsAdapter = ColorsAdapter(mContext, colors)
        setValidColors(colors)
    }

    override fun getViewTypeCount(): Int = 1

    override fun getItemViewType(position: Int): Int = 0

    override fun getCount(): Int {
        // One row when the item has any colors, none when the list is null or empty.
        return if (mItem.colors.isNullOrEmpty()) {
            0
        } else {
            1
        }
    }

    override fun getItem(position: Int): Any? = null

    override fun getItemId(position: Int): Long = 0

    fun getSelectedColor(): CatalogItemColor? {
        return mSelectedColor
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, view: View?, viewGroup: ViewGroup?): View {
        var cellView: View? = view

        if (null == cellView) {
            val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            cellView = inflater.inflate(R.layout.catalog_item_color_collection_cell, viewGroup, false)

            mColorsListView = cellView.findViewById(R.id.colorsListView)
            mColorNameTextView = cellView.findViewById(R.id.colorTextView)
            mColorsListView.adapter = mColorsAdapter
            mColorsListView.choiceMode = AbsListView.CHOICE_MODE_SINGLE
            mColorsListView.setOnItemClickListener { adapterView, view, i, l ->
                mColorsAdapter.setSelectionId(i)
                mColorsAdapter.notifyDataSetChanged()

                // Reads the color back from the list's own adapter, which is mColorsAdapter, at
                // the clicked position.
                val item = adapterView.adapter.getItem(i) as CatalogItemColor
                // Select the color from the list. Trigger a event on attribute change.
                mSelectedColor = item
                mColorNameTextView!!.text = mSelectedColor!!.value
                // Notifies the listener with the key "Color" and the chosen color object.
                mAttributeListener.onAttributeChanged("Color", item)
            }

            // Applies a selection that setSelectedColor stored before the views existed, once the
            // inner list has had 200 ms to lay out; with no stored color it does nothing.
            mColorsListView.postDelayed(
                    object : Runnable {
                        override fun run() {
                            if (mSelectedColor != null) {
                                mColorNameTextView!!.text = mSelectedColor!!.value
                                val currentColorIndex = mColorsAdapter.indexOfColor(getSelectedColor())
                                mColorsAdapter.setSelectionId(currentColorIndex)
                                mColorsAdapter.notifyDataSetChanged()
                            }
                        }
                    },
                    200 // delay 0.2s
            )
        }
        return cellView as View
    }

    fun setItemAttributeChangedListener(listener: ItemAttributeChangedListener) {
        mAttributeListener = listener
    }

    fun setSelectedColor(color: CatalogItemColor?) {
        mSelectedColor = color

        // Before inflation only the color is stored, and the delayed runnable in getView shows it
        // later.
        if (mColorNameTextView != null) {
            mColorNameTextView!!.text = mSelectedColor!!.value

            val currentColorIndex = mColorsAdapter.indexOfColor(color)
            // Scrolls the list to the color as well as highlighting it; an index of -1 from
            // indexOfColor leaves no cell highlighted.
            mColorsListView.setSelectionInt(currentColorIndex)
            mColorsAdapter.setSelectionId(currentColorIndex)
            mColorsAdapter.notifyDataSetChanged()
        }
    }


    fun setValidColors(colors: ArrayList<CatalogItemColor>) {
        mColorsAdapter.setValidColors(colors)
    }
}
