/*
 * Drives a drag-to-reorder registry list. setItems flattens categories and their items into one
 * list of header and item rows, onItemMove bubbles a dragged row through that list and tells the
 * RecyclerView, and onItemDrop finds the row's category and position and saves new row numbers to
 * the local database. Only item rows can be dragged, and a drag starts from a touch on the
 * gripper. registryList is the state that moves and saves read, so setItems must run before any
 * drag.
 */
package st.babyli.babylist.data.registry

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import st.babyli.babylist.data.databases.BLDatabase
import st.babyli.babylist.data.models.Category
import st.babyli.babylist.data.models.CategoryWithRegItems
import st.babyli.babylist.data.models.RegItem
import st.babyli.babylist.helpers.DragDropHandler
import st.babyli.babylist.helpers.DragStartListener

class RegistryOrganizerAdapter(private val context: Context) : LegacyRegistryListAdapter(context),
    DragDropHandler {
    /**
     * Flat list of Category header rows, each followed by its RegItem rows. It is also handed to
     * the parent adapter, so getItem positions match it.
     */
    private var registryList = emptyList<Any>()

    private var categoryList = emptyList<Category>()
    private var itemMovedListener: RegistryItemMovedListener? = null
    private var onStartDragListener: DragStartListener? = null

    /**
     * Walks back from startIndex to the nearest Category row and returns its position, or null if
     * there is no header at or above it.
     */
    private fun getCategoryIndex(startIndex: Int): Int? {
        var index = startIndex
        while (index >= 0) {
            if (getItem(index) is Category) {
                return index
            }
            --index
        }
        return null
    }

    /**
     * For a header row only category is set. For an item row it also sets the item and its
     * position under the header; for example, a header at 3 and an item at 5 give relativeRowIndex
     * 1.
     */
    private fun getItemAndCategory(startIndex: Int) =
        RegistryItemContainer().apply {
            when (val item = getItem(startIndex)) {
                is Category -> {
                    category = item
                }
                is RegItem -> {
                    this.item = item
                    getCategoryIndex(startIndex)?.let { categoryIndex ->
                        category = getItem(categoryIndex) as Category
                        relativeRowIndex = startIndex - categoryIndex - 1
                    }
                }
            }
        }

    /**
     * Gives -1 when there is no relative index, as for a header row.
     */
    private fun getRelativeIndex(endPosition: Int) =
        getItemAndCategory(endPosition).relativeRowIndex ?: -1

    /**
     * Finds the first item row with this id. Returns -1 when the id is not in the list or has no
     * header above it.
     */
    private fun getRelativeIndexForRegItemId(regItemId: Int): Int {
        val endIndex: Int =
            registryList.indexOfFirst { it is RegItem && it.id == regItemId }

        if (endIndex == -1) {
            return -1
        }

        return getItemAndCategory(endIndex).relativeRowIndex
            ?: -1
    }

    /**
     * Works on a copy and bubbles the row with adjacent swaps. Start 2 and end 5 swap 2-3, 3-4 and
     * 4-5, so the row lands at 5 and rows 3 to 5 shift up by one.
     */
    private fun moveRegItem(list: List<Any>, startIndex: Int, endIndex: Int) {
        val mutableList = list.toMutableList()

        if (startIndex !in 0..mutableList.size || endIndex !in 0..mutableList.size) {
            return
        }

        if (startIndex < endIndex) {
            for (index in startIndex until endIndex) {
                Collections.swap(mutableList, index, index + 1)
            }
        } else if (startIndex >= endIndex + 1) {
            for (index in startIndex downTo endIndex + 1) {
                Collections.swap(mutableList, index, index - 1)
            }
        }

        // The new order is stored as a read-only copy and pushed to the parent, so later getItem
        // calls see the moved rows.
        if (mutableList.isNotEmpty()) {
            notifyItemMoved(startIndex, endIndex)

            registryList = mutableList.toList()

            super.setItems(registryList)
        }
    }

    /**
     * Update local database with new row indexes for given [category]
     */
    private fun persistMoveForLocalDatabase(regItem: RegItem, category: Category) {
        // Runs on an IO coroutine and reads registryList as it stands when the block runs.
        CoroutineScope(Dispatchers.IO).launch {
            val regItemDao = BLDatabase.getInstance(context).regItemDao()

            val regItemsToPersist = mutableListOf<RegItem>()

            val categoryIndex = registryList.indexOfFirst {
                it is Category && it.id == category.id
            }
            // The moved item is added when the database still lists it under another category, so
            // a cross-category drop gets a row too.
            val regItems = regItemDao.getRegItemsByCategoryId(category.id).let { items ->
                if (items.any { it.id == regItem.id }) items else items + regItem
            }
            regItems.forEach { item ->
                val regItemIndex = registryList.indexOfFirst {
                    it is RegItem && it.id == item.id
                }
                val relativeIndex = regItemIndex - categoryIndex - 1

                // Rows count back from the item total: with 3 items, the first under the header
                // gets row 3 and the last gets row 1. Only changed rows are saved, except the
                // moved item, which is always saved.
                if (categoryIndex >= 0 && regItemIndex >= 0 && relativeIndex >= 0 &&
                    (regItems.size - relativeIndex != item.row || item === regItem)) {
                    // rows are stored counted back from the list size
                    item.row = regItems.size - relativeIndex

                    // Puts the dragged item into the drop category.
                    if (regItem.categoryId != category.id) {
                        regItem.categoryId = category.id
                    }

                    regItemsToPersist.add(item)
                }
            }

            regItemDao.updateRegItems(regItemsToPersist.toList())
        }
    }

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // A target with no valid adapter position (-1) is refused.
        return target.adapterPosition >= 0
    }

    override fun canMoveItem(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Only item rows move; category headers stay put.
        return viewHolder is RegistryItemViewHolder
    }

    override fun canStartDrag(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Boolean {
        return viewHolder is RegistryItemViewHolder
    }

    override fun configureRegistryItemViewHolderForDelete(
        regHolder: RegistryItemViewHolder,
        registryItem: RegItem?,
        isPendingDelete: Boolean
    ) {
        super.configureRegistryItemViewHolderForDelete(regHolder, registryItem, isPendingDelete)
        regHolder.mDeleteButton.visibility = View.GONE
        regHolder.mGripper.visibility = View.VISIBLE
        // A press on the gripper starts the drag. Returning false leaves the event for other
        // handlers, while an IllegalArgumentException from starting the drag consumes it. Every
        // touch event also fires the gripper's click listener.
        regHolder.mGripper.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                return try {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        onStartDragListener?.onStartDrag(regHolder)
                    }
                    false
                } catch (e: IllegalArgumentException) {
                    true
                } finally {
                    view.callOnClick()
                }
            }
        })
    }

    /**
     * Uses the same backward walk as getCategoryIndex but returns the header itself. Returns null
     * for positions above the first header.
     */
    fun getCategory(position: Int): Category? {
        var index = position

        while (index >= 0) {
            if (getItem(index) is Category) {
                return getItem(index) as Category
            }
            --index
        }

        return null
    }

    /**
     * The database is updated only when the dropped row has both an item and a header above it,
     * but the listener is told in every case.
     */
    override fun onItemDrop(viewHolder: RecyclerView.ViewHolder) {
        val registryItemContainer =
            getItemAndCategory((viewHolder as RegistryItemViewHolder).adapterPosition)

        val regItem = registryItemContainer.item
        val category = registryItemContainer.category

        if (regItem != null && category != null) {
            persistMoveForLocalDatabase(regItem, category)
        }

        itemMovedListener?.onItemMoved(registryItemContainer)
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        moveRegItem(registryList, fromPosition, toPosition)
    }

    /**
     * Only CategoryWithRegItems entries are used; any other entries are dropped. A category that
     * is already in the list is skipped, so it is not shown twice.
     */
    override fun setItems(list: List<Any>) {
        val updatedList = mutableListOf<Any>()
        categoryList = list.filterIsInstance<CategoryWithRegItems>().map { it.category }

        list.filterIsInstance<CategoryWithRegItems>().forEach { categoryWithRegItems ->
            if (!updatedList.contains(categoryWithRegItems.category)) {
                updatedList.addAll(categoryWithRegItems.flattenList(false))
            }
        }

        // don't convert to immutable list yet.
        // We convert `registryList` when we re-order items
        registryList = updatedList
        super.setItems(registryList)
        notifyDataSetChanged()
    }

    fun setOnRegistryItemMovedListener(listener: RegistryItemMovedListener?) {
        itemMovedListener = listener
    }

    fun setOnStartDragListener(listener: DragStartListener?) {
        onStartDragListener = listener
    }

    /**
     * Result of a position lookup. relativeRowIndex stays null for header rows and for items with
     * no header above them.
     */
    inner class RegistryItemContainer {
        var category: Category? = null
        var item: RegItem? = null
        var relativeRowIndex: Int? = null
    }

    interface RegistryItemMovedListener {
        /**
         * Called when [RegItem] is dropped
         */
        fun onItemMoved(container: RegistryItemContainer)
    }
}
