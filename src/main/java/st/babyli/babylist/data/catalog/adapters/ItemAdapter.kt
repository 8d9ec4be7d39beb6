/*
 * Presents a catalog item's detail screen as one ListView by chaining several child adapters and
 * mapping each flat list position to a child adapter and a local position. The child adapters come
 * from AdapterVendor and are picked out by type. Attribute picks from the color, style and
 * attributes adapters flow back here. Each pick is matched to a variation, which is then pushed to
 * the image, title, review and attributes adapters before the flat index is rebuilt.
 * setOnFinishedValidationHandler and setListView must be called before validation or review taps,
 * because those paths use fields that only these setters fill.
 */
package st.babyli.babylist.data.catalog.adapters

import android.content.Context
import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ListView

import st.babyli.babylist.activities.catalog.CatalogAction
import st.babyli.babylist.data.catalog.AttributeOnUpdateListener
import st.babyli.babylist.data.catalog.AttributeValidator
import st.babyli.babylist.data.catalog.CatalogGenericItem
import st.babyli.babylist.data.catalog.CatalogItemVariation
import st.babyli.babylist.data.catalog.ColorValidator
import st.babyli.babylist.data.catalog.ItemAttribute
import st.babyli.babylist.data.catalog.ReviewAdapter

@Suppress("NAME_SHADOWING")
class ItemAdapter(private val mContext: Context,
                  private val mItem: CatalogGenericItem,
                  itemId: Int,
                  private val mItemTitle: String,
                  isUpdated: Boolean):
    BaseAdapter(),
    ItemAttributeChangedListener,
    AttributeOnUpdateListener,
    ReviewTapListener
{

    // One entry exists per flattened row. startingIndex is the flat position of the adapter's
    // first row, and previousViewTypeCount is the total number of view types of all earlier
    // adapters, used to shift this adapter's types into a range of their own.
    private class AdapterEntry(val adapter: BaseAdapter, val startingIndex: Int) {
        var previousViewTypeCount = 0
    }

    private lateinit var mAdapters : ArrayList<BaseAdapter>
    private val mAdaptersIndexes = ArrayList<AdapterEntry>()

    private var forcedAttributeSelectionAttempts = 0
    private var isItemUpdated = isUpdated
    private var mIsForcingAttributeSelection = false
    // Attribute key to chosen value, used to look up the matching variation; keys stay after they
    // are set and are overwritten by later picks.
    private var selectedAttributes : MutableMap<String, ItemAttribute> = mutableMapOf()
    private var mItemId = 0
    private lateinit var mListview : ListView
    private var mSelectedVariation: CatalogItemVariation? = null

    interface UpdateAdaptersListener {
        fun onUpdateAdapters()
    }
    private var mUpdateAdaptersListener : UpdateAdaptersListener? = null

    private lateinit var mAttributesAdapter : AttributesAdapter
    private lateinit var mColorCollectionAdapter : ColorsCollectionAdapter
    private lateinit var mFinishedValidationHandler : OnFinishedValidationHandler
    private lateinit var mImageAdapter : ImageAdapter
    private lateinit var mReviewAdapter : ReviewAdapter
    private lateinit var mStylesCollectionAdapter : StylesCollectionAdapter
    private lateinit var mTitleAdapter : TitleAdapter

    // Returns the flat position of the adapter's first row, or -1 if the adapter has no rows in
    // the index.
    private fun adapterIndex(adapter: BaseAdapter): Int {
        for ((i, a) in mAdaptersIndexes.withIndex()) {
            if (a.adapter == adapter) {
                return i
            }
        }

        return -1
    }

    private fun addAdapterCellsToIndex(adapter: BaseAdapter, previousCellCount: Int) {
        val oldCount = mAdaptersIndexes.size
        val count = adapter.count
        for (i in 0 until count) {
            // Every row of this adapter shares the same startingIndex, the index size before any
            // of its rows were added, so position minus startingIndex gives its local position.
            val entry = AdapterEntry(adapter, oldCount)
            entry.previousViewTypeCount = previousCellCount
            mAdaptersIndexes.add(entry)
        }
    }

    // Example: adapter A with 2 rows and 1 view type, then B with 3 rows and 2 types, gives rows
    // 0–1 as (A, start 0, offset 0) and rows 2–4 as (B, start 2, offset 1).
    private fun buildIndexes(adapters: ArrayList<BaseAdapter>) {
        mAdaptersIndexes.clear()
        var previousCellCount = 0
        for (adapter in adapters) {
            addAdapterCellsToIndex(adapter, previousCellCount)
            previousCellCount += adapter.viewTypeCount
        }
    }

    override fun getCount(): Int {
        return mAdaptersIndexes.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    // With the example above, position 3 maps to B's local row 1, and its type is B's type for row
    // 1 plus 1, so it never clashes with A's type 0.
    override fun getItemViewType(position: Int): Int {
        val entry = getAdapter(position)
        return entry.adapter.getItemViewType(position - entry.startingIndex) +
                entry.previousViewTypeCount
    }

    fun getQuantity(): Int {
        return mAttributesAdapter.getQuantity()
    }

    fun getSelectedVariation(): CatalogItemVariation? {
        return mAttributesAdapter.selectedVariation
    }

    fun getSelectedVariationForAdd(): CatalogItemVariation? {
        return mAttributesAdapter.selectedVariationForAdd

    }

    private fun getAdapter(position: Int): AdapterEntry {
        return mAdaptersIndexes[position]
    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {
        val entry = getAdapter(position)
        return entry.adapter.getView(position - entry.startingIndex, view, viewGroup)
    }

    // Adds up the same per-adapter counts that buildIndexes uses as offsets, so every shifted type
    // stays below this total.
    override fun getViewTypeCount(): Int {
        var oldCount = 0
        for (adapter in mAdapters) {
            oldCount += adapter.viewTypeCount
        }
        return oldCount
    }

    init {
        // The chosen variation is the one whose id equals itemId, else the item's own
        // selectedVariation, else the first variation. With no variations, mItemId stays 0 and no
        // defaults are set.
        if (!mItem.variations.isNullOrEmpty()) {
            mItemId = itemId
            val variation = mItem.variations?.firstOrNull {e -> e.id == itemId} ?: mItem.selectedVariation
            mSelectedVariation = variation ?: mItem.variations?.firstOrNull()
            selectedAttributes = setDefaultAttributes(mSelectedVariation)
        }
        setupAdapters()
    }

    // Used by the color and style collection adapters. It keeps the last matching variation when
    // the new combination matches none, and it also pushes the pick into the attributes adapter.
    override fun onAttributeChanged(key: String, attribute: ItemAttribute) {
        selectedAttributes[key] = attribute
        val variation = getMatchingVariation(selectedAttributes)
        if (variation != null) {
            mSelectedVariation = variation
        }
        // If no variation matches, updateAdapters does nothing, but the attribute is still stored,
        // and the list is still reindexed and refreshed.
        updateAdapters(variation, key)
        mAttributesAdapter.setAttribute(key, attribute)
        buildIndexes(mAdapters)
        notifyDataSetChanged()
        mUpdateAdaptersListener?.onUpdateAdapters()
    }

    /**
     * Only the item that was clicked is selected
     * (as opposed to onAttributeChanged where the item is also set in the AttributesAdapter)
     */
    override fun onAttributeUpdate(key: String, attribute: ItemAttribute, action: CatalogAction) {
        selectedAttributes[key] = attribute
        val variation = getMatchingVariation(selectedAttributes)
        updateAdapters(variation, key)
        buildIndexes(mAdapters)
        notifyDataSetChanged()
        // While a forced selection is running, each pick re-checks for unspecified attributes.
        // Once none remain, the pending action is reported as successful and forcing ends.
        if (mIsForcingAttributeSelection) {
            val validator = AttributeValidator(mItem)
            val keys = validator.getKeysOfUnspecifiedAttributes(mAttributesAdapter.selectedAttributes)
            if (keys.isEmpty()) {
                mFinishedValidationHandler.onFinishedValidationForAction(true, action)
                mIsForcingAttributeSelection = false
            }
        }
    }

    override fun onQuantityUpdate(quantity: Int?) {
        this.onQuantityUpdate(quantity!!)
    }

    override fun onReviewTap() {
        scrollToCell(mReviewAdapter, 0)
    }

    override fun onValidationFailed() {
        mIsForcingAttributeSelection = false
    }

    // Copies every non-null attribute value of the variation except the "size_on_catalog" key. A
    // null variation gives an empty map.
    fun setDefaultAttributes(selectedVariation: CatalogItemVariation?): MutableMap<String, ItemAttribute> {
        val defaultSelectedAttributes = mutableMapOf<String, ItemAttribute>()

        if (selectedVariation == null) {
            return defaultSelectedAttributes
        }

        val attributeKeys = selectedVariation.attributeValues?.keys?.filter { key -> key != "size_on_catalog" }
        if (attributeKeys != null) {
            for (key in attributeKeys) {
                val attribute = selectedVariation.attributeValues?.get(key)
                if (attribute != null) {
                    defaultSelectedAttributes[key] = attribute
                }
            }
        }

        return defaultSelectedAttributes
    }

    // Narrows the item's variations with one filter per non-null selected attribute, comparing
    // attribute values. Example: {color: red, size: M} keeps only variations whose color is red
    // and size is M, then returns the first, or null if none remain.
    private fun getMatchingVariation(selectedAttributes: Map<String, ItemAttribute?>): CatalogItemVariation? {
        var matchingVariations = this.mItem.variations?.toList() ?: ArrayList()

        for (key in selectedAttributes.keys) {
            selectedAttributes[key]?.let {
                matchingVariations = matchingVariations.filter { variation ->
                    variation.getAttributeValue(key)?.value == selectedAttributes[key]?.value
                }
            }
        }

        return matchingVariations.firstOrNull()
    }

    // Requires setListView to have been called first, because mListview is lateinit.
    private fun scrollToCell(adapter: BaseAdapter, relativePosition: Int) {
        val index = adapterIndex(adapter)
        mListview.setSelection(index + relativePosition)
    }

    private fun setupAdapters() {
        // The adapter list is fetched only once, so repeated setup keeps the same child adapters.
        if (!::mAdapters.isInitialized) {
            mAdapters = AdapterVendor.getAdapters(mContext, mItem, mSelectedVariation, mItemTitle, isItemUpdated)
        }
        for (adapter in mAdapters) {
            // Adapter types not listed here are still indexed and observed, but no field refers to
            // them.
            when (adapter) {
                is AttributesAdapter -> {
                    mAttributesAdapter = adapter
                    adapter.setAttributeListener(this)
                }
                is ColorsCollectionAdapter -> {
                    mColorCollectionAdapter = adapter
                    adapter.setItemAttributeChangedListener(this)
                }
                is ImageAdapter -> {
                    mImageAdapter = adapter
                }
                is ReviewAdapter -> {
                    mReviewAdapter = adapter
                }
                is StylesCollectionAdapter -> {
                    mStylesCollectionAdapter = adapter
                    adapter.setItemAttributeChangedListener(this)
                }
                is TitleAdapter -> {
                    mTitleAdapter = adapter
                    adapter.setReviewTapListener(this)
                }
            }
            // Any change in a child adapter, such as a different row count, rebuilds the whole
            // flat index so positions and view-type offsets stay consistent.
            adapter.registerDataSetObserver(object : DataSetObserver() {
                override fun onChanged() {
                    super.onChanged()
                    buildIndexes(mAdapters)
                    notifyDataSetChanged()
                }
            })
        }
        buildIndexes(mAdapters)
    }

    private fun updateAdapters(variation: CatalogItemVariation?, key: String) {
        // Requires the attributes, image, title and review adapters to be among the vended
        // adapters, since their lateinit fields are read here. Color validity is refreshed only
        // for items that have a color attribute.
        if (variation != null) {

            if (mItem.containsColorAttribute()) {
                val attributes = mAttributesAdapter.selectedAttributes
                val colors = ColorValidator.validColors(mItem, attributes)
                mColorCollectionAdapter.setValidColors(colors)
            }

            // The matched variation must have a non-null image list, or this throws.
            val images = variation.images!!
            mImageAdapter.updateAdapter(images, mItem.videoURLs, variation.name, isItemUpdated)
            mTitleAdapter.setVariation(variation)
            mReviewAdapter.updateVariation(variation)
            mAttributesAdapter.updateViewsForVariation(variation)

            mUpdateAdaptersListener?.onUpdateAdapters()

        }
    }

    fun setUpdateAdaptersListener(listener: UpdateAdaptersListener) {
        mUpdateAdaptersListener = listener
    }

    // Each call either reports success, asks the attributes adapter to prompt once more, or gives
    // up. Example: with 2 unspecified keys, the first two calls prompt (attempts 1 and 2), and a
    // third call that still finds 2 keys reports failure and resets the count.
    fun forceAttributeSelectionForAction(action: CatalogAction) {
        mIsForcingAttributeSelection = true
        val validator = AttributeValidator(mItem)
        val keys = validator.getKeysOfUnspecifiedAttributes(mAttributesAdapter.selectedAttributes)
        if (keys.isEmpty()) {
            forcedAttributeSelectionAttempts = 0
            mIsForcingAttributeSelection = false
            mFinishedValidationHandler.onFinishedValidationForAction(true, action)
        } else if (forcedAttributeSelectionAttempts < keys.size) {
            forcedAttributeSelectionAttempts++
            mAttributesAdapter.forceAttributeSelection(action)
        } else {
            mFinishedValidationHandler.onFinishedValidationForAction(false, action)
            forcedAttributeSelectionAttempts = 0
        }
    }

    fun onQuantityUpdate(value: Int) {
        notifyDataSetChanged()
    }

    // Stores the list so that scrollToCell can move it to a given adapter's first row.
    fun setListView(lv: ListView) {
        mListview = lv
        lv.setOnScrollListener(object: AbsListView.OnScrollListener {
            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                mListview.setSelection(-1)
            }
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}
        })
    }

    fun setOnFinishedValidationHandler(handler: OnFinishedValidationHandler) {
        mFinishedValidationHandler = handler
    }

}
