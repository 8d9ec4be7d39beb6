/*
 * Presents an item's style picker as a single row holding a name label and a horizontal HListView
 * of StylesAdapter cells. The chosen style lives in mSelectedStyle and is mirrored into the label
 * and the inner adapter's highlight. It changes either through the selectedStyle setter or through
 * a tap, and only a tap notifies the ItemAttributeChangedListener with "Style". View references
 * are captured on first inflation. Until then the setter only stores the style, and getView plus a
 * delayed pass apply it afterwards.
 */
package st.babyli.babylist.data.catalog.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import it.sephiroth.android.library.widget.AdapterView
import it.sephiroth.android.library.widget.HListView
import st.babyli.babylist.R
import st.babyli.babylist.data.catalog.CatalogGenericItem
import st.babyli.babylist.data.catalog.CatalogItemColor

class StylesCollectionAdapter(private val mContext: Context, private val mItem: CatalogGenericItem) : BaseAdapter() {
    /**
     * styles!! throws during construction if the item has no styles list.
     */
    private val mStylesAdapter: StylesAdapter = StylesAdapter(mContext, this.mItem.styles!!)
    private var mSelectedStyle: CatalogItemColor? = null

    /**
     * lateinit because the list exists only after getView inflates the cell. The setter checks
     * isInitialized before touching it.
     */
    private lateinit var mStylesListView: HListView
    private var mStyleNameTextView: TextView? = null
    private var mAttributeListener: ItemAttributeChangedListener? = null

    var selectedStyle: CatalogItemColor?
        get() = mSelectedStyle
        set(style) {
            this.mSelectedStyle = style
            // A null style or value leaves the label showing its previous text.
            val value = this.mSelectedStyle?.value
            if (value != null) {
                mStyleNameTextView?.text = value
            }
            // A style not in the list gives -1, which removes the highlight from every cell.
            val position = this.mStylesAdapter.indexOfColor(mSelectedStyle)

            if (::mStylesListView.isInitialized) {
                mStylesListView.setSelectionInt(position)
                mStylesAdapter.setSelectionId(position)
                mStylesAdapter.notifyDataSetChanged()
            }
        }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView

        if (convertView == null) {
            val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.catalog_item_variation_collection_cell, parent, false)
            // The references are kept in fields, so later setter calls update this inflated cell
            // directly.
            mStylesListView = convertView.findViewById(R.id.stylesListView) as HListView
            mStyleNameTextView = convertView.findViewById<TextView>(R.id.styleTextView)

            if (mSelectedStyle != null && mStyleNameTextView != null) {
                mStyleNameTextView?.text = mSelectedStyle!!.value
            }

            this.mStylesListView.adapter = mStylesAdapter
            // This only scrolls to the selected style. The highlight comes from the delayed pass
            // below.
            this.mStylesListView.setSelectionInt(this.mStylesAdapter.indexOfColor(selectedStyle))

            // A tap updates the highlight, mSelectedStyle and the label before notifying the
            // listener. The setter does the first three but never notifies.
            this.mStylesListView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                override fun onItemClick(hListView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    mStylesAdapter.setSelectionId(position)
                    mStylesAdapter.notifyDataSetChanged()

                    val style = mStylesAdapter.getItem(position) as CatalogItemColor
                    mSelectedStyle = style
                    mStyleNameTextView?.text = mSelectedStyle!!.value

                    if (mAttributeListener != null)
                        mAttributeListener?.onAttributeChanged("Style", style)
                }
            })

            // Reapply the selected style once the list view has had time to lay out
            this.mStylesListView.postDelayed(object : Runnable {
                override fun run() {
                    if (mSelectedStyle != null) {
                        mStyleNameTextView?.text = mSelectedStyle!!.value
                        // The index is looked up when the runnable runs, so a style set during the
                        // 200 ms delay is the one that gets highlighted.
                        mStylesAdapter.setSelectionId(mStylesAdapter.indexOfColor(selectedStyle))
                        mStylesAdapter.notifyDataSetChanged()
                    }
                }
            }, 200)
        }

        return convertView as View
    }

    fun setItemAttributeChangedListener(listener: ItemAttributeChangedListener?) {
        mAttributeListener = listener
    }

    override fun getCount(): Int {
        // Always one row, even with no selection, because the styles list is required at
        // construction.
        return 1
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 1
    }
}
