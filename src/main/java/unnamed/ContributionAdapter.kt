/*
 * Shows group gift contributions in a RecyclerView, one row per contribution with amount, funder
 * name, date and a checkbox. Every row is bound with the one checked flag given to the adapter.
 * Each checkbox change goes to the listener with the row's adapter position, so the owner tracks
 * the real selection. Rows are built by looking up their child views by id, and creation fails at
 * once if the layout lacks one.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView

import st.babyli.babylist.model.GroupGiftContribution

class ContributionAdapter(
    val contributions: List<GroupGiftContribution>,
    val checked: Boolean,
    val listener: ContributionCheckListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface ContributionCheckListener {
        fun onItemChecked(position: Int, isChecked: Boolean)
    }

    /**
     * Each holder made by onCreateViewHolder is appended here and never removed, so the list grows
     * with every holder the RecyclerView creates.
     */
    val views: ArrayList<ContributionViewHolder> = ArrayList()

    override fun getItemCount(): Int {
        return contributions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.contribution_item, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.check_box
        val checkBox = ViewBindingHelpers.findChildViewById(view, R.id.check_box) as MaterialCheckBox?
        if (checkBox != null) {
            // Each successful lookup moves missingId on to the next id, so the exception below
            // names the first child view that was not found.
            missingId = R.id.amount
            val amount = ViewBindingHelpers.findChildViewById(view, R.id.amount) as MaterialTextView?
            if (amount != null) {
                missingId = R.id.date
                val date = ViewBindingHelpers.findChildViewById(view, R.id.date) as MaterialTextView?
                if (date != null) {
                    missingId = R.id.funder_name
                    val funderName = ViewBindingHelpers.findChildViewById(view, R.id.funder_name) as MaterialTextView?
                    if (funderName != null) {
                        val binding = ContributionItemBinding(view as ConstraintLayout, checkBox, amount, date, funderName)
                        return ContributionViewHolder(binding, listener).also {
                            views.add(it)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ContributionViewHolder).bindTo(contributions[position], checked)
    }

    class ContributionViewHolder(
        val binding: ContributionItemBinding,
        val listener: ContributionCheckListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindTo(contribution: GroupGiftContribution, checked: Boolean) {
            binding.apply {
                amount.text = PriceFormatter.format(contribution.amount)
                funderName.text = root.context.getString(R.string.contribution_funder_name, contribution.funderName)
                date.text = root.context.getString(R.string.fb_date_time, contribution.fundedAtFormatted)

                // Removing the old listener first keeps the isChecked write below from reporting a
                // change for a recycled row.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = checked
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    listener.onItemChecked(bindingAdapterPosition, isChecked)
                }
                // A row tap flips the checkbox, and that change is reported through the listener
                // set above.
                root.setOnClickListener {
                    checkBox.isChecked = !checkBox.isChecked
                }
            }
        }
    }
}
