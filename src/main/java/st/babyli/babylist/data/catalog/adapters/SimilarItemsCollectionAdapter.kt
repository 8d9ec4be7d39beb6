/*
 * Wraps the similar-items list in an adapter that has one row when there are items and none
 * otherwise. That row inflates a cell holding a horizontal HListView backed by a
 * SimilarItemsAdapter over the same list. Tapping an inner item opens its CatalogItemFragment:
 * through navigateTo when the context is a CatalogActivity, or through a fragment transaction on
 * the cart container when it is a CartActivity.
 */
package st.babyli.babylist.data.catalog.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import it.sephiroth.android.library.widget.AdapterView
import it.sephiroth.android.library.widget.HListView
import st.babyli.babylist.R
import st.babyli.babylist.activities.CartActivity
import st.babyli.babylist.activities.catalog.CatalogActivity
import st.babyli.babylist.activities.catalog.CatalogItemFragment
import st.babyli.babylist.data.catalog.CatalogGenericItem

class SimilarItemsCollectionAdapter(private val mContext: Context, private val mItems: List<CatalogGenericItem>?) : BaseAdapter() {

    override fun getCount(): Int {
        // A null or empty list gives 0, so the outer list shows nothing instead of an empty
        // horizontal strip.
        return if (mItems != null && mItems.isNotEmpty()) 1 else 0
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView

        // The inner adapter and click listener are attached only when the cell is first inflated.
        // A recycled view is returned as it is, still bound to the same mItems.
        if (convertView == null) {
            val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.catalog_item_similar_items_collection_cell, parent, false)

            val similarItemsListView = convertView.findViewById<HListView>(R.id.similarItemsListView)
            if (mItems != null && mItems.isNotEmpty()) {
                val similarItemsAdapter = SimilarItemsAdapter(mContext, mItems)
                similarItemsListView.adapter = similarItemsAdapter
            }

            similarItemsListView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                override fun onItemClick(hListView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The item is read from the list's current adapter, so the tapped position
                    // maps straight onto mItems order.
                    val adapter = similarItemsListView.adapter
                    val item = adapter.getItem(position) as CatalogGenericItem
                    openCatalogItemActivity(item)
                }
            })
        }
        return convertView as View
    }

    /**
     * The host is picked by the runtime type of mContext, and any other context ignores the tap.
     * productName!! throws if the item has no product name.
     */
    private fun openCatalogItemActivity(item: CatalogGenericItem) {
        if (mContext is CatalogActivity) {
            val baseActivity = mContext
            baseActivity.navigateTo(CatalogItemFragment.newInstance(item.id, item, item.productName!!))
        } else if(mContext is CartActivity) {
            val fragmentManager = mContext.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            // The four animations are for entering, exiting, and the reverse pair used when the
            // back stack is popped.
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            fragmentTransaction.b(R.id.fl_cart_fragment_container, CatalogItemFragment.newInstance(item.id, item, item.productName!!))
            fragmentTransaction.g(null)
            fragmentTransaction.h()
        }
    }
}
