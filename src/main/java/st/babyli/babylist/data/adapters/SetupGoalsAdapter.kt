/*
 * Shows setup goals in a RecyclerView, with layouts picked per position through NoticeViewTypes.
 * Each bind sets the goal's text, icon and click action. A completed goal turns the action icon
 * into a 40dp checkmark and shows the completed gradient. Otherwise the holder restores the icon,
 * size, margin and gradient it captured at inflation, since recycled rows keep the completed
 * styling from an earlier goal.
 */
package st.babyli.babylist.data.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import st.babyli.babylist.R
import st.babyli.babylist.data.registry.SetupGoal
import st.babyli.babylist.helpers.NoticeViewTypes

class SetupGoalsAdapter(context: Context, setupGoalsList: List<SetupGoal>) :
    RecyclerView.Adapter<SetupGoalsAdapter.SetupGoalViewHolder>() {

    private var mContext: Context? = context
    private var mDataset: List<SetupGoal> = setupGoalsList

    /**
     * Replaces the action icon with an unrotated checkmark and a "completed" description, then
     * resizes it in place.
     */
    private fun configureCheckmark(imageView: ImageView) {
        // Density converts dp to pixels, for example 40dp at density 2.0 gives 80 pixels.
        val dp = imageView.context.resources.displayMetrics.density
        imageView.setImageResource(R.drawable.confirmation_checkmark)
        imageView.contentDescription = mContext?.getString(R.string.cd_completed)
        imageView.rotation = 0f
        var iconLayoutParams = (imageView.layoutParams as ConstraintLayout.LayoutParams)
        // This margin is set in raw pixels, unlike the density-scaled size below.
        iconLayoutParams.rightMargin = 20
        with (iconLayoutParams) {
            height = (40 * dp).toInt()
            width = (40 * dp).toInt()
        }
        imageView.layoutParams = iconLayoutParams
    }

    override fun getItemCount(): Int {
        return mDataset.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type depends on the whole dataset and the position, not on the goal alone, and
        // onCreateViewHolder maps it back to a layout.
        return NoticeViewTypes.getItemViewType(mDataset, position)
    }

    /**
     * Swaps in the new list and refreshes every row, with no per-item diffing.
     */
    fun updateDataset(setupGoalsList: List<SetupGoal>) {
        mDataset = setupGoalsList
        notifyDataSetChanged()
    }

    class SetupGoalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mActionButton: ImageView
        var mImageView: ImageView
        var mLayout: ConstraintLayout
        var mTextView: TextView

        init {
            mLayout = view.findViewById(R.id.notice_layout)
            mTextView = view.findViewById(R.id.tv_notice)
            mImageView = view.findViewById(R.id.icon_notice)
            mActionButton = view.findViewById(R.id.chevron_notice)
        }

        /**
         * Kotlin runs property initializers and init blocks in declaration order, so these
         * defaults read the views after init has assigned them and record the inflated state.
         */
        private val mDefaultIcon: Drawable? = mActionButton.drawable
        private val mDefaultRotation = mActionButton.rotation
        private val mDefaultDescription: CharSequence? = mActionButton.contentDescription
        private val mDefaultWidth = mActionButton.layoutParams.width
        private val mDefaultHeight = mActionButton.layoutParams.height
        private val mDefaultRightMargin =
            (mActionButton.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        /**
         * Optional view, so layouts without a gradient still work.
         */
        private val mGradient: View? = view.findViewById(R.id.gradient_completed)
        /**
         * With no gradient view, GONE is recorded, though it is only applied through the null-safe
         * call.
         */
        private val mDefaultGradientVisibility = mGradient?.visibility ?: View.GONE

        /**
         * Restores the action view and gradient to their inflated state.
         */
        fun resetCompletedState() {
            mActionButton.setImageDrawable(mDefaultIcon)
            mActionButton.rotation = mDefaultRotation
            mActionButton.contentDescription = mDefaultDescription
            val params = mActionButton.layoutParams
            params.width = mDefaultWidth
            params.height = mDefaultHeight
            (params as? ViewGroup.MarginLayoutParams)?.rightMargin = mDefaultRightMargin
            mActionButton.layoutParams = params
            mGradient?.visibility = mDefaultGradientVisibility
        }
    }

    override fun onBindViewHolder(viewHolder: SetupGoalViewHolder, position: Int) {
        val goal = mDataset[position]
        viewHolder.mTextView.text = goal.text
        viewHolder.mImageView.setImageResource(goal.drawableRes)

        // Both branches are needed because holders are recycled between completed and uncompleted
        // goals.
        if (goal.isCompleted) {
            configureCheckmark(viewHolder.mActionButton)
            viewHolder.itemView
                .findViewById<View>(R.id.gradient_completed)
                .visibility = View.VISIBLE
        } else {
            viewHolder.resetCompletedState()
        }

        // The listener is set again on each bind so it uses the goal now at this position.
        viewHolder.mLayout.setOnClickListener { goal.onClick(it.context) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SetupGoalViewHolder {
        // The inflater comes from the context stored at construction, and the layout comes from
        // the view type.
        val inflater = mContext!!
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater
            .inflate(NoticeViewTypes.getLayoutRes(viewType), parent, false)

        return SetupGoalViewHolder(itemView)
    }
}
