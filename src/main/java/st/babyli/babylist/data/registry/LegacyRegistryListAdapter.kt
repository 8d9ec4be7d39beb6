/*
 * Shows a flat mixed list of Category headers and RegItem rows in a RecyclerView, choosing a view
 * type from each element's runtime class and binding it to a matching holder. A row can be put
 * into a pending-removal state: pendingRemoval marks the item, redraws the row red with a delete
 * button, and posts a Handler runnable that restores the row after a timeout unless remove or
 * undoPendingDelete runs first. mItemsPendingRemoval and pendingRunnables are shared state that
 * binding reads and the removal methods keep in step. setItems must supply the list before rows
 * are bound, and it does not notify the RecyclerView itself.
 */
package st.babyli.babylist.data.registry

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import st.babyli.babylist.R
import st.babyli.babylist.data.models.Category
import st.babyli.babylist.data.models.RegItem
import st.babyli.babylist.databinding.CategoryHeaderBinding
import st.babyli.babylist.databinding.RegistryListRowBinding
import st.babyli.babylist.helpers.AccessibilityHelper
import st.babyli.babylist.helpers.ColorHelper
import st.babyli.babylist.helpers.ItemSelectionCallback

open class LegacyRegistryListAdapter(private var mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds both Category and RegItem objects; an element of any other type maps to view type -1
     * and its row is left unbound.
     */
    private var dataset: List<Any> = emptyList()

    var undoOn: Boolean = false // is undo on
    /**
     * Items now drawn in the red delete state; onBindViewHolder checks membership here so recycled
     * rows redraw correctly. contains uses equals, so an equal but distinct RegItem instance also
     * counts as pending.
     */
    private var mItemsPendingRemoval: MutableList<RegItem> = arrayListOf()
    /**
     * The no-argument Handler uses the Looper of the thread that creates the adapter, so the
     * timeout runnables run on that thread.
     */
    private val handler = Handler() // handler for running delayed runnables
    /**
     * Keyed by item so undoPendingDelete and remove can cancel the exact runnable posted for that
     * item.
     */
    var pendingRunnables = HashMap<RegItem, Runnable>() // map of items to pending runnables,
        // so a pending runnable can be cancelled

    private var listener: RegistryListAdapterOnClickListener? = null
    private var mOnDeleteListener: OnDeleteListener? = null

    class RegistryItemViewHolder(var mView: View) : RecyclerView.ViewHolder(mView),
        ItemSelectionCallback {

        private val binding = RegistryListRowBinding.bind(mView)
        var mTitle: TextView = binding.title
        val mNote: TextView = binding.note
        val mPrice: TextView = binding.price
        val mQuantity: TextView = binding.quantity
        val mImageView: ImageView = binding.itemImage
        val mDeleteButton: Button = binding.deleteButton
        val mGripper: ImageView = binding.gripper
        val mFavoriteBadge: ImageView = binding.favoriteBadge
        val mGroupGiftBadge: ImageView = binding.groupGiftBadge

        /**
         * Highlights the row while it is selected; onItemClear resets it to transparent, not to
         * the white that configureRegistryItemViewHolderForDelete sets.
         */
        override fun onItemSelected() {
            itemView.setBackgroundColor(
                ColorHelper.getColor(R.color.babylist_light_grey)
            )
        }

        override fun onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = CategoryHeaderBinding.bind(view)
        var mTitle: TextView = binding.title
        var mLock: ImageView = binding.lockImageView
    }

    interface OnDeleteListener {
        fun onDelete(item: RegItem)
    }

    interface RegistryListAdapterOnClickListener {
        fun onRowClicked(position: Int, item: RegItem?)
    }

    fun setOnClickListener(listener: RegistryListAdapterOnClickListener?) {
        this.listener = listener
    }

    fun setOnDeleteListener(listener: OnDeleteListener?) {
        mOnDeleteListener = listener
    }

    /**
     * Out-of-range positions get null from getItem, so they also fall through to -1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        if (item is RegItem) {
            return REGISTRY_VIEW
        } else if (item is Category) {
            return CATEGORY_VIEW
        }

        return -1 // should never see this
    }

    /**
     * Any viewType other than REGISTRY_VIEW, including -1, inflates a category header.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == REGISTRY_VIEW) {
            val inflater = mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            val v = inflater.inflate(R.layout.registry_list_row, parent, false)

            RegistryItemViewHolder(v)
        } else { // category view
            val inflater = mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            val v = inflater.inflate(R.layout.category_header, parent, false)

            CategoryViewHolder(v)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Both the view type and the holder class are checked before binding a registry row, so a
        // holder of the wrong class is not bound as one.
        val viewType = getItemViewType(position)
        if (viewType != -1) {
            if (viewType == REGISTRY_VIEW && holder is RegistryItemViewHolder) {
                val item = getItem(position) as RegItem?

                if (item != null) {
                    configureRegistryItemViewHolder(holder, item)
                    // Runs after configureRegistryItemViewHolder because it overrides the
                    // visibility, background and delete button that the first call resets.
                    configureRegistryItemViewHolderForDelete(
                        holder,
                        item,
                        mItemsPendingRemoval.contains(item)
                    )
                }
            } else if (holder is CategoryViewHolder) {
                configureCategoryViewHolder(holder, position)
            }
        } else { // should never see this

            Log.d(this.javaClass.name, "onBindViewHolder: -1")
        }
    }

    private fun configureCategoryViewHolder(catHolder: CategoryViewHolder, position: Int) {
        val catPosition = position
        // The item is fetched again by position; the cast and the non-null assertion assume a
        // Category sits at that position.
        val item = getItem(catPosition) as Category?

        catHolder.mTitle.text = item!!.name
        catHolder.mLock.visibility =
            if (item.isPrivate) android.view.View.VISIBLE else android.view.View.GONE
    }

    private fun configureRegistryItemViewHolder(
        regHolder: RegistryItemViewHolder,
        registryItem: RegItem
    ) {
        regHolder.mTitle.text = registryItem.title
        regHolder.mPrice.text = registryItem.price
        regHolder.mQuantity.text = textForQuantity(quantity(registryItem))
        regHolder.mNote.text = registryItem.note

        if (registryItem.note.isNotEmpty()) {
            regHolder.mNote.visibility = ViewGroup.VISIBLE
        } else {
            regHolder.mNote.visibility = ViewGroup.GONE
        }

        // Reads adapterPosition at click time instead of capturing position, so clicks follow rows
        // that have moved; once the holder is unbound the position is -1 and getItem passes null
        // to the listener.
        regHolder.mView.setOnClickListener {
            if (listener != null) {
                val idx = regHolder.adapterPosition
                val item = getItem(idx) as RegItem?
                listener?.onRowClicked(idx, item)
            }
        }

        // Image source order: pendingImage first, then the placeholder drawable when the thumbnail
        // URL is empty, else the thumbnail URL.
        if (registryItem.pendingImage != null) {
            Picasso.get().load(registryItem.pendingImage!!).into(regHolder.mImageView)
        } else if (registryItem.imageThumbURL.isEmpty()) {
            Picasso.get().load(R.drawable.category_placeholder).into(regHolder.mImageView)
        } else {
            Picasso.get().load(registryItem.imageThumbURL).into(regHolder.mImageView)
        }

        // Set accessibility content description for item image
        AccessibilityHelper.setContentDescription(regHolder.mImageView, registryItem.title)

        // INVISIBLE rather than GONE keeps the badge's layout space, so the row layout does not
        // shift between items.
        if (registryItem.isFavorite) {
            regHolder.mFavoriteBadge.visibility = ViewGroup.VISIBLE
        } else {
            regHolder.mFavoriteBadge.visibility = ViewGroup.INVISIBLE
        }

        if (registryItem.isGroupGift) {
            regHolder.mGroupGiftBadge.visibility = ViewGroup.VISIBLE
        } else {
            regHolder.mGroupGiftBadge.visibility = ViewGroup.INVISIBLE
        }

        // Hide delete button by default - it is shown only for items pending removal
        regHolder.mDeleteButton.visibility = ViewGroup.GONE
        regHolder.mDeleteButton.setOnClickListener(null)
    }

    /**
     * A null item maps to -1, which textForQuantity shows as "NO LIMIT"; an item whose
     * totalQuantity is -1 shows the same.
     */
    protected fun quantity(item: RegItem?): Int {
        if (item != null) {
            return item.totalQuantity
        }
        return -1
    }

    /**
     * Examples: -1 gives "NO LIMIT", 0 or 1 gives an empty string, 5 gives "Qty: 5"; values below
     * -1 also reach the last branch, so -3 gives "Qty: -3".
     */
    private fun textForQuantity(quantity: Int): String {
        return when {
            quantity == -1 -> {
                "NO LIMIT"
            }

            quantity in 0..1 -> {
                ""
            }

            else -> {
                "Qty: $quantity"
            }
        }
    }

    /**
     * Bounds-checked lookup that returns null instead of throwing; with three elements, positions
     * 3 and -1 both return null.
     */
    fun getItem(position: Int): Any? {
        val catCount = dataset.size

        if (position < 0 || catCount <= position) {
            return null
        }

        return dataset[position]
    }

    override fun getItemCount(): Int = dataset.size

    /**
     * Unlike getItem, this indexes dataset directly, so an out-of-range position throws; headers
     * never count as pending.
     */
    fun isPendingRemoval(position: Int): Boolean {
        val item = dataset[position]
        return if (item is RegItem) {
            mItemsPendingRemoval.contains(item)
        } else
            false
    }

    /**
     * Does nothing for headers or for items already pending, so repeated calls never post a second
     * runnable for the same item. After PENDING_REMOVAL_TIMEOUT (3000 ms) the runnable calls
     * undoPendingDelete and the row returns to normal.
     */
    fun pendingRemoval(position: Int) {
        val data = dataset[position]
        val item = if (data is RegItem) data else null

        if (item != null && !mItemsPendingRemoval.contains(item)) {
            mItemsPendingRemoval.add(item)
            // this will redraw row in "undo" state
            notifyItemChanged(position)
            // create, store and post a runnable that undoes the pending removal after the timeout
            val pendingRemovalRunnable = Runnable { undoPendingDelete(item) }
            handler.postDelayed(pendingRemovalRunnable, PENDING_REMOVAL_TIMEOUT)
            pendingRunnables[item] = pendingRemovalRunnable
        }
    }

    /**
     * Cancels the item's timer if it is still queued, clears the pending mark and rebinds the row;
     * when the runnable itself calls this, removeCallbacks finds nothing left to cancel.
     */
    internal fun undoPendingDelete(item: RegItem?) {
        if (item == null) {
            return
        }

        val pendingRemovalRunnable = pendingRunnables[item]
        pendingRunnables.remove(item)
        if (pendingRemovalRunnable != null) handler.removeCallbacks(pendingRemovalRunnable)
        mItemsPendingRemoval.remove(item)
        // this will rebind the row in "normal" state
        val index = dataset.indexOf(item)
        notifyItemChanged(index)
    }

    /**
     * Acts only on pending items and ignores any other. The dataset list itself is not changed
     * here; the listener is told and the row removal is announced to the RecyclerView.
     */
    fun remove(regItem: RegItem, position: Int) {
        if (mItemsPendingRemoval.contains(regItem)) {
            mItemsPendingRemoval.remove(regItem)
            pendingRunnables.remove(regItem)?.let { handler.removeCallbacks(it) }

            if (mOnDeleteListener != null) {
                mOnDeleteListener?.onDelete(regItem)
            }

            notifyItemRemoved(position)
        }
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must send the
     * notification. It is open so subclasses can override it.
     */
    open fun setItems(list: List<Any>) {
        dataset = list
    }

    /**
     * Returns a new list of the Category headers in dataset order.
     */
    fun getCategories(): List<Category> {
        val list: ArrayList<Category> = arrayListOf()
        val cats = dataset.filterIsInstance<Category>()
        for (cat in cats) {
            list.add(cat)
        }

        return list.toList()
    }

    /**
     * Clears only the pending set: posted runnables stay queued and pendingRunnables keeps its
     * entries, so each timer still fires later and rebinds its row. Rows already drawn red stay
     * red until they are rebound.
     */
    fun stopPendingRemovals() {
        mItemsPendingRemoval.clear()
    }

    /**
     * Protected and open so subclasses can restyle the pending state. Pending rows get a red
     * background, content hidden with INVISIBLE so the layout is kept, and a visible delete
     * button; other rows get a white background and no delete handler.
     */
    protected open fun configureRegistryItemViewHolderForDelete(
        regHolder: RegistryItemViewHolder,
        registryItem: RegItem,
        isPendingDelete: Boolean
    ) {
        val visibility = if (isPendingDelete) View.INVISIBLE else View.VISIBLE
        val bgColor = if (isPendingDelete) Color.RED else Color.WHITE
        regHolder.itemView.setBackgroundColor(bgColor)
        regHolder.mTitle.visibility = visibility
        regHolder.mPrice.visibility = visibility
        regHolder.mQuantity.visibility = visibility
        regHolder.mNote.visibility = visibility
        regHolder.mImageView.visibility = visibility

        if (isPendingDelete) {
            regHolder.mDeleteButton.visibility = ViewGroup.VISIBLE
            // Looks up the item at click time through adapterPosition, so a recycled holder
            // deletes the item it currently shows.
            regHolder.mDeleteButton.setOnClickListener {
                val idx = regHolder.adapterPosition
                (getItem(idx) as? RegItem)?.let {
                    remove(it, idx)
                }
            }
            // The favorite badge is hidden only while the row is pending;
            // configureRegistryItemViewHolder restores it on the next bind.
            regHolder.mFavoriteBadge.visibility = ViewGroup.INVISIBLE
        } else {
            regHolder.mDeleteButton.visibility = ViewGroup.GONE
            regHolder.mDeleteButton.setOnClickListener(null)
        }
    }

    companion object {
        /**
         * Milliseconds before a pending row reverts to its normal state.
         */
        private const val PENDING_REMOVAL_TIMEOUT = 3000L
        /**
         * View type values returned by getItemViewType and compared in onCreateViewHolder.
         */
        const val CATEGORY_VIEW = 0
        const val REGISTRY_VIEW = 1
    }
}
