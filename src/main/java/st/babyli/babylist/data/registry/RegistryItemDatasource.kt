package st.babyli.babylist.data.registry

import java.util.Collections
import kotlin.math.min
import st.babyli.babylist.data.models.Category
import st.babyli.babylist.data.models.RegItem

/**
 * Datasource for organizing Category data, Item data, and event callbacks for the Registry View
 */
class RegistryItemDatasource : Cloneable {
    private var mDeleteEmptyCategory: Boolean = false
    /**
     * When true, mFlatList no longer matches mItems and is rebuilt on the next getFlatList call.
     */
    private var mFlatListNeedsUpdate: Boolean = false
    private var mItems: MutableList<Category> = ArrayList<Category>()
    private val mListeners: MutableList<RegistryItemDatasource.ItemDatasourceChangeListener> =
        ArrayList<RegistryItemDatasource.ItemDatasourceChangeListener>()
    /**
     * Holds each category followed by its items, e.g. A(a1, a2) and B() become [A, a1, a2, B].
     */
    private val mFlatList: MutableList<Any> = ArrayList<Any>()

    /**
     * Returns the list of categories
     */
    fun getItems(): MutableList<Category> {
        return mItems
    }

    /**
     * Returns the number of items in the datasource.
     */
    fun getItemsCount(): Int {
        // Counts items in mItems, not entries in the flat list, so category headers are excluded.
        var count = 0
        for (category in mItems) {
            count += category.items.size
        }
        return count
    }

    /**
     * Accesses a flat list of the categories and items in the datasource, leaving out empty categories
     */
    fun getFlatList(): List<Any> {
        return getFlatList(true)
    }

    private fun flattenList(categories: List<Category>?) {
        mFlatList.clear()
        if (categories != null) {
            for (category in categories) {
                mFlatList.add(category)
                for (item in category.items) {
                    mFlatList.add(item)
                }
            }
        }
    }

    private fun notifyObserversOfCategoryMove(fromPosition: Int, toPosition: Int) {
        for (listener in mListeners) {
            listener.onCategoryMoved(fromPosition, toPosition)
        }
    }

    private fun notifyObserversOfChange() {
        for (listener in mListeners) {
            listener.onDataSetChanged()
        }
    }

    private fun notifyObserversOfRegistryItemMove(fromPosition: Int, toPosition: Int) {
        for (listener in mListeners) {
            listener.onRegistryItemMoved(fromPosition, toPosition)
        }
    }

    private fun notifyObserversOfRemoval(position: Int) {
        for (listener in mListeners) {
            listener.onItemRemoved(position)
        }
    }

    /**
     * Indices are positions in the unfiltered flat list, with category headers counted.
     */
    private fun removeItemFromFlatList(item: RegItem) {
        // Removing an item from the flat list is a bit tricky, since the registry
        // item we are searching for uses standard API object equality checking.
        // In this case, we should check if the object property "id" that signifies
        // registry item IDs matches rather than verifying the objects are identical.
        // Since we could encounter an index out of bounds error if a particular registry
        // item was not found in the datasource, we start from an invalid index to represent
        // the item's position instead.
        var iteratedItem: RegItem = item
        var currentCategory: Category? = null
        var iteratedCategory: Category? = null
        var itemIndexToRemove = Int.MIN_VALUE
        var i: Int

        i = 0
        for (o in mFlatList) {
            if (o is RegItem) {
                if (item.id == o.id) {
                    // iteratedCategory is the last header seen before the match, so it is the
                    // item's own category. When that category holds only this item, its header
                    // goes too.
                    if (iteratedCategory != null && iteratedCategory.items.size == 1) {
                        currentCategory = iteratedCategory
                    }
                    iteratedItem = o
                    itemIndexToRemove = i
                }
            } else if (o is Category) {
                iteratedCategory = o
            }
            i += 1
        }
        if (itemIndexToRemove != Int.MIN_VALUE) {
            mFlatList.remove(iteratedItem)
            if (currentCategory != null) {
                mFlatList.remove(currentCategory)
                // Two entries vanish in this case, so a full change is reported instead of a
                // single-position removal.
                notifyObserversOfChange()
            } else {
                notifyObserversOfRemoval(itemIndexToRemove)
            }
        }
    }

    /**
     * Moves one element by adjacent swaps and shifts the ones in between. Moving 1 to 3 turns [a,
     * b, c, d] into [a, c, d, b].
     */
    private fun swapPosition(list: MutableList<*>, fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(list, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(list, i, i - 1)
            }
        }
    }

    /**
     * Listeners are notified in registration order. Adding the same listener twice delivers each
     * event twice.
     */
    fun addListener(listener: RegistryItemDatasource.ItemDatasourceChangeListener) {
        mListeners.add(listener)
    }

    /**
     * Object.clone is shallow, so the copy shares the category list, flat list and listeners with
     * this instance.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * With false, the internal list itself is returned; with true, a new list is built on each
     * call.
     */
    fun getFlatList(filterEmptyCategories: Boolean): List<Any> {
        if (mFlatListNeedsUpdate) {
            flattenList(mItems)
            mFlatListNeedsUpdate = false
        }
        val result: MutableList<Any>
        if (filterEmptyCategories) {
            result = ArrayList<Any>()
            for (o in mFlatList) {
                // && binds tighter than ||, so this keeps non-empty categories and every item.
                if (o is Category && o.items.isNotEmpty() || o is RegItem) {
                    result.add(o)
                }
            }
        } else {
            result = mFlatList
        }
        return result
    }

    /**
     * Positions are category indices in mItems. The flat list is rebuilt lazily on the next read.
     */
    fun moveCategory(fromPosition: Int, toPosition: Int) {
        mFlatListNeedsUpdate = true
        swapPosition(mItems, fromPosition, toPosition)
        notifyObserversOfCategoryMove(fromPosition, toPosition)
    }

    /**
     * Positions are flat-list indices that count category headers. Category contents are not
     * changed.
     */
    fun moveRegistryItem(fromPosition: Int, toPosition: Int) {
        swapPosition(mFlatList, fromPosition, toPosition)
        notifyObserversOfRegistryItemMove(fromPosition, toPosition)
    }

    /**
     * Moves a [RegItem] into the category with the given id
     */
    fun moveRegistryItemToCategory(regItem: RegItem, newCategoryId: Int) {
        var currentCategory: Category? = null
        var targetCategory: Category? = null

        var i = 0
        var itemIndex = -1
        for (item in mFlatList) {
            if (item is Category &&
                item.getId() == newCategoryId
            ) {
                targetCategory = item
                break
            }
        }

        for (category in mItems) {
            if (category.getItem(regItem.id) != null) {
                if (category.getId() != newCategoryId) {
                    currentCategory = category
                    break
                }
            }
        }

        for (o in mFlatList) {
            if (o is RegItem &&
                o.id == regItem.id
            ) {
                itemIndex = i
                break
            }
            i++
        }
        // If no category with newCategoryId is in the flat list, nothing changes.
        if (targetCategory != null) {
            if (currentCategory != null) {
                currentCategory.removeRegItem(regItem)
            }

            // Insert the item into the bottom of the target category list
            targetCategory.getItems().add(regItem)
            // Index of the last slot of the target's items. A header at 4 with 3 items after the
            // add gives 4 + 3 = 7, or 4 + 3 - 1 = 6 when the item sits above the header.
            val headerIndex = mFlatList.indexOf(targetCategory)
            val newPosition = headerIndex + targetCategory.getItems().size - (if (itemIndex < headerIndex) 1 else 0)
            swapPosition(mFlatList, itemIndex, min(newPosition, mFlatList.size))
        }
    }

    fun removeItem(item: RegItem) {
        // The flat list is updated, and listeners notified, before the item leaves its category in
        // mItems.
        removeItemFromFlatList(item)
        var remainingCategory: Category? = null
        for (category in mItems) {
            val foundItem = category.getItem(item.id)
            val itemsCopy = category.getItems()
            if (foundItem != null) {
                itemsCopy.remove(foundItem)
                remainingCategory = category
            }
        }
        if (mDeleteEmptyCategory && remainingCategory != null && remainingCategory.items.isEmpty()) {
            mItems.remove(remainingCategory)
        }
    }

    /**
     * Disconnects a listener from the item datasource, so it will no longer respond to data events
     */
    fun removeListener(listener: RegistryItemDatasource.ItemDatasourceChangeListener) {
        mListeners.remove(listener)
    }

    fun setDeleteEmptyCategory(deleteEmptyCategory: Boolean) {
        mDeleteEmptyCategory = deleteEmptyCategory
    }

    fun setItems(items: List<Category>?) {
        // The incoming list is copied, so later changes to it do not reach mItems. Null yields an
        // empty registry.
        mItems = if (items != null) items.toMutableList() else ArrayList<Category>()
        flattenList(mItems)
        notifyObserversOfChange()
    }

    /**
     * An object that listens to events when data is updated in the datasource
     */
    interface ItemDatasourceChangeListener {
        fun onCategoryMoved(fromPosition: Int, toPosition: Int)
        fun onDataSetChanged()
        fun onItemRemoved(position: Int)
        fun onRegistryItemMoved(fromPosition: Int, toPosition: Int)
    }
}
