package st.babyli.babylist.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import st.babyli.babylist.R
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.data.GroupGiftContribution
import st.babyli.babylist.databinding.GroupGiftContributionItemBinding

/**
 * Every bind sets the checkbox to defaultChecked and reports it to the listener, so user toggles
 * are not restored when a row is rebound, and the caller's selection follows what is shown.
 */
class GroupGiftContributionsAdapter(
    private val context: Context,
    private val dataset: List<GroupGiftContribution>,
    private val defaultChecked: Boolean = true,
    private val listener: OnSelectedListener
    ): RecyclerView.Adapter<GroupGiftContributionsAdapter.ContributionViewHolder>() {
    // if adapter is initialized without a predefined boolean to check all contibutions
    // then use this constructor method, which sets it to true
    constructor(
        context: Context, dataset: List<GroupGiftContribution>, listener: OnSelectedListener
    ) : this(context, dataset, true, listener)

    class ContributionViewHolder(
        private val view: View,
        private val listener: OnSelectedListener
        ): RecyclerView.ViewHolder(view) {
        private val binding = GroupGiftContributionItemBinding.bind(view)
        private val checkBox = binding.checkbox
        private val clLayout = binding.clContribution
        private val fundAmount = binding.tvFundAmount
        private val fundedOn = binding.tvFundedOn
        private val funderName = binding.tvFunderName

        fun bindViewHolder(contribution: GroupGiftContribution, defaultChecked: Boolean) {
            fundAmount.text = CurrencyFormatter.format(contribution.amount, true)
            funderName.text = view.context.getString(R.string.gg_funder_name, contribution.funderName)
            fundedOn.text = view.context.getString(R.string.gg_funded_on, contribution.fundedAt())
            checkBox.isChecked = defaultChecked
            // The row's listener is set below, so the shown state is reported here.
            listener.onSelected(contribution.id, defaultChecked)
            // This fires on programmatic changes too, including those from checkContributions, so
            // selectAllContributions reports each row to the listener.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                listener.onSelected(contribution.id, isChecked)
            }
            clLayout.setOnClickListener {
                // Tapping the row toggles the checkbox through the same change listener.
                checkBox.performClick()
            }
        }

        fun checkContributions(checked: Boolean) {
            checkBox.isChecked = checked
        }
    }
    interface OnSelectedListener {
        fun onSelected(contributionId: Int, isSelected: Boolean)
    }

    /**
     * Keeps every holder ever created, so selectAllContributions reaches only rows that currently
     * have a holder.
     */
    private val views: ArrayList<ContributionViewHolder> = arrayListOf()

    override fun getItemCount(): Int {
        return dataset.size
    }

    fun selectAllContributions(selected: Boolean) {
        views.forEach { it.checkContributions(selected) }
    }

    override fun onBindViewHolder(holder: ContributionViewHolder, position: Int) {
        holder.bindViewHolder(dataset[position], defaultChecked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContributionViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.group_gift_contribution_item, parent, false)
        // Each new holder is recorded so bulk selection can reach it.
        return ContributionViewHolder(view, listener).also(views::add)
    }
}
