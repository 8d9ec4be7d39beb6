/*
 * Shows a list of categories in a RecyclerView whose rows can be clicked, deleted and dragged into
 * a new order. Binding decides per category whether the delete button, pencil and lock are
 * visible, and which clicks reach the listener. Drag callbacks from DragDropHandler feed
 * onItemMove, which reorders and renumbers the list, refreshes the rows and saves the new
 * positions to the database on a background coroutine. Deletes go through the default Registry
 * while the hosting BaseActivity shows a loading state, and results reach the host through
 * OnItemChangedListener.
 */
package st.babyli.babylist.data.catalog.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.activities.BaseActivity
import st.babyli.babylist.data.databases.BLDatabase
import st.babyli.babylist.data.models.Category
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.databinding.CategoryMovableCellBinding
import st.babyli.babylist.helpers.ColorHelper
import st.babyli.babylist.helpers.DragDropHandler
import st.babyli.babylist.helpers.DragStartListener
import st.babyli.babylist.helpers.ItemSelectionCallback
import st.babyli.babylist.navigation.ResultCallback

class CategoryArrayAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, DragDropHandler {
    var mContext: Context
    /**
     * Each listener is optional, and while it is null the matching clicks, drag starts or change
     * reports are dropped.
     */
    private var mOnClickListener: OnClickListener? = null
    private var mItemChangedListener: OnItemChangedListener? = null
    private var mOnStartDragListener: DragStartListener? = null

    interface OnClickListener {
        fun onRowClicked(position: Int, category: Category?)
    }

    interface OnItemChangedListener {
        fun onItemMoved(category: Category, endPosition: Int)
        fun onItemRemoved(category: Category, position: Int)
    }

    constructor(context: Context) {
        mContext = context
    }

    override fun getItemCount(): Int = categoryList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = layoutInflater.inflate(R.layout.category_movable_cell, parent, false)
        return CategoryViewHolder(itemView)
    }

    /**
     * Every row uses the single CATEGORY_VIEW type.
     */
    override fun getItemViewType(position: Int): Int = CATEGORY_VIEW

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for positions outside the list, and in that case the holder is left
        // as it was.
        val holder = viewHolder as CategoryViewHolder
        val category = getItem(position)
        if (category != null) {
            // Clicks on categories that are not editable are ignored, and the position passed on
            // is the one captured when the row was bound.
            holder.mView.setOnClickListener {
                if (mOnClickListener != null && category.isEditable) {
                    mOnClickListener?.onRowClicked(position, category)
                }
            }
            holder.mTextView.text = category.name
            // Only categories with an id above 1 get the delete button, and INVISIBLE keeps the
            // button's space so the row layout does not shift.
            if (shouldShowDeleteButton(category)) {
                holder.mButton.visibility = View.VISIBLE
                // This pencil setting is overridden further down, where the pencil's final
                // visibility depends only on isEditable.
                holder.mPencil.visibility = View.VISIBLE

                holder.mButton.setOnClickListener {
                    pressedDelete(category, position)
                }
            } else {
                holder.mButton.visibility = View.INVISIBLE
                holder.mPencil.visibility = View.GONE
            }

            if (category.isPrivate) {
                holder.mLock.visibility = View.VISIBLE
            } else {
                holder.mLock.visibility = View.GONE
            }
            if (!category.isEditable) {
                holder.mPencil.visibility = View.GONE
            } else {
                holder.mPencil.visibility = View.VISIBLE
            }

            //only category cells should be draggable
            holder.mGripper.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // The drag starts on the first touch-down on the gripper.
                    mOnStartDragListener?.onStartDrag(holder)
                }
                // Returning false leaves the touch event unconsumed.
                false
            }
        }
    }

    class CategoryViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), ItemSelectionCallback {
        var mView: View = itemView
        /**
         * The views are looked up once through view binding and then kept on the holder for every
         * later bind.
         */
        private val binding = CategoryMovableCellBinding.bind(itemView)
        var mTextView: TextView = binding.textView
        var mButton: ImageButton = binding.button
        var mLock: ImageView = binding.lockImageView
        var mPencil: ImageView = binding.pencilImageView
        var mGripper: ImageView = binding.gripper

        /**
         * Highlights the row in light grey while it is selected, and onItemClear resets the
         * background to 0, a fully transparent color.
         */
        override fun onItemSelected() {
            itemView.setBackgroundColor(ColorHelper.getColor(R.color.babylist_light_grey))
        }

        override fun onItemClear() {
            itemView.setBackgroundColor(0)
        }
    }

    var categoryList = listOf<Category>()
    @SuppressLint("NotifyDataSetChanged")
    fun setCategories(categories: List<Category>) {
        // Replaces the whole list and redraws every row, not only the rows that changed.
        categoryList = categories
        notifyDataSetChanged()
    }

    fun getItem(index: Int): Category? {
        // Negative or too-large indexes, such as -1 for a holder that has no position, give null.
        return if (index >= 0 && categoryList.size > index) {
            categoryList[index]
        } else {
            null
        }
    }

    /**
     * fromPosition and toPosition index the list sorted by position, so categoryList is expected
     * to be in that order already. Adjacent swaps shift the moved item: with [A,B,C,D], moving 1
     * to 3 swaps 1-2 and then 2-3 to give [A,C,D,B], and moving 3 to 1 gives [A,D,B,C].
     */
    private fun moveCategory(categories: List<Category>, fromPosition: Int, toPosition: Int) {
        val categories = categories.sortedBy { category -> category.position }.toMutableList()
        //map the item from index to the next or previous item
        if (fromPosition in 0 until categories.size && toPosition in 0 until categories.size) {
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(categories, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(categories, i, i - 1)
                }
            }

            if (categories.isNotEmpty()) {
                // Positions are renumbered from 0 upward on the Category objects themselves, and
                // those objects are shared with the list that was passed in.
                categories.forEachIndexed { index, category ->
                    category.position = index
                }
                // The adapter is given the new order and told about the move right away; the
                // database write follows in the background.
                val updatedCategories = categories.toList()
                categoryList = updatedCategories
                notifyItemMoved(fromPosition, toPosition)
                // The write runs in a new IO scope that nothing in this class cancels.
                CoroutineScope(Dispatchers.IO).launch {
                    val categoryDao = BLDatabase.getInstance(mContext).categoryDao()
                    categoryDao.updateCategories(updatedCategories)
                }
            }
        }
    }

    private fun pressedDelete(category: Category, position: Int) {
        // Deleting needs a BaseActivity context for the loading state, so with any other context
        // the press does nothing.
        val activity = mContext as? BaseActivity ?: return
        activity.setLoading(false)
        Registry.defaultRegistry().deleteCategory(category, object: ResultCallback {
            override fun onFailure() {
                activity.hideLoading()
            }

            override fun onSuccess() {
                activity.hideLoading()
                // The listener is told only after a successful delete, and it gets the position
                // the row had when it was bound. The adapter's own list is not changed here.
                mItemChangedListener?.onItemRemoved(category, position)
            }
        })
    }

    private fun shouldShowDeleteButton(cat: Category): Boolean {
        // Ids 0 and 1, and any negative id, never get a delete button.
        return cat.id > 1
    }

    fun setOnClickListener(listener: OnClickListener?) {
        mOnClickListener = listener
    }

    fun setOnStartDragListener(listener: DragStartListener?) {
        mOnStartDragListener = listener
    }

    override fun canStartDrag(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // A target without an adapter position, reported as -1, can't be dropped over.
        return target.adapterPosition >= 0
    }

    fun setOnRegistryItemMovedListener(listener: OnItemChangedListener) {
        mItemChangedListener = listener
    }

    override fun canMoveItem(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun onItemDrop(viewHolder: RecyclerView.ViewHolder) {
        // The holder's position once the drag ends is reported as the end position, and if there
        // is no item at that position nothing is reported.
        val position = (viewHolder as CategoryViewHolder).adapterPosition
        val item = getItem(position)
        item?.let {
            mItemChangedListener?.onItemMoved(item, position)
        } ?: return
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Each onItemMove call reorders, renumbers and saves the list at once, so a long drag
        // writes to the database once per step.
        moveCategory(categoryList, fromPosition, toPosition)
    }

    companion object {
        private const val CATEGORY_VIEW = 0
        private const val INVALID_ID: Long = -1
    }
}
