/*
 * Adapter that shows each group gift fund as a row. onCreateViewHolder inflates the row, binds its
 * child views into a FundBinding and records the holder. onBindViewHolder sets the title suffix
 * and the redeemed-amount line. From the funded and unredeemed amounts it then either hides the
 * status area or shows it, in some cases with a nested ContributionAdapter list. The shared
 * listener goes to every holder and from there to each nested adapter, and showContributions is
 * read at bind time.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import st.babyli.babylist.model.GroupGiftFund

class GroupGiftFundAdapter(
    private val funds: List<GroupGiftFund>,
    private val listener: ContributionAdapter.ContributionCheckListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read in onBindViewHolder, so a change reaches only rows bound after it.
     */
    var showContributions: Boolean = false

    /**
     * onCreateViewHolder appends every holder it creates to this list.
     */
    private val viewHolders: MutableList<FundViewHolder> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_group_gift_fund, parent, false)
        // Binds the item's child views; the id of the first missing one is reported
        var missingId = R.id.fund_header
        val fundHeader = ViewLookup.findChildViewById(view, R.id.fund_header) as ConstraintLayout?
        if (fundHeader != null) {
            missingId = R.id.iv_chevron
            val chevron = ViewLookup.findChildViewById(view, R.id.iv_chevron) as ImageView?
            if (chevron != null) {
                missingId = R.id.ll_status
                val statusContainer = ViewLookup.findChildViewById(view, R.id.ll_status) as LinearLayout?
                if (statusContainer != null) {
                    missingId = R.id.rv_contributions
                    val contributions = ViewLookup.findChildViewById(view, R.id.rv_contributions) as RecyclerView?
                    if (contributions != null) {
                        missingId = R.id.tv_amount_redeemed
                        val redeemedAmount =
                            ViewLookup.findChildViewById(view, R.id.tv_amount_redeemed) as MaterialTextView?
                        if (redeemedAmount != null) {
                            missingId = R.id.tv_no_funds
                            val noFunds = ViewLookup.findChildViewById(view, R.id.tv_no_funds) as MaterialTextView?
                            if (noFunds != null) {
                                missingId = R.id.tv_title
                                val title = ViewLookup.findChildViewById(view, R.id.tv_title) as MaterialTextView?
                                if (title != null) {
                                    // The inflated root is cast to LinearLayout, so the layout's
                                    // root must be that type.
                                    val binding = FundBinding(
                                        view as LinearLayout,
                                        fundHeader,
                                        chevron,
                                        statusContainer,
                                        contributions,
                                        redeemedAmount,
                                        noFunds,
                                        title
                                    )
                                    return FundViewHolder(binding, listener).also { viewHolders.add(it) }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached when any lookup returns null, and missingId still holds that view's id.
        // For example, if fund_header and iv_chevron are found but ll_status is missing, the
        // message names ll_status.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int = funds.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as FundViewHolder
        val fund = funds[position]

        val binding = holder.binding
        // The removed-item check comes first. A fund whose item is removed and which has also
        // ended shows only the removed suffix.
        binding.title.text = when {
            !fund.isRegItemActive -> fund.title + " " + binding.root.context.getString(R.string.fund_title_item_removed)
            !fund.isActive -> fund.title + " " + binding.root.context.getString(R.string.fund_title_has_ended)
            else -> fund.title
        }

        binding.fundHeader.setOnClickListener {
        }

        // The redeemed line appears only for a positive redeemed amount. It formats both the
        // redeemed and the funded amounts into one string resource.
        if(fund.fundsRedeemedAmount > 0.0){
            binding.redeemedAmount.text = binding.root.context.getString(
                R.string.fund_remaining_amount,
                PriceFormatter.format(fund.fundsRedeemedAmount),
                PriceFormatter.format(fund.fundedAmount))
            binding.redeemedAmount.visibility = View.VISIBLE
        }else {
            binding.redeemedAmount.visibility = View.GONE
        }

        // Three cases, using exact double comparison. If the funded amount is 0.0, the status area
        // is collapsed. If unredeemed funds are present, the status area and the contribution list
        // are shown. Otherwise the status area is shown without the list.
        if (fund.fundedAmount == 0.0) {
            holder.hideFundStatus()
        } else if(fund.unredeemedFunds?.isNotEmpty() == true){
            holder.showFundStatus(fund)
            // A new nested adapter is created on every bind. It uses the current showContributions
            // value and the holder's listener.
            binding.contributions.adapter = ContributionAdapter(
                fund.unredeemedFunds, showContributions = showContributions, listener = holder.listener
            )
            binding.contributions.layoutManager = LinearLayoutManager(binding.contributions.context)
            binding.contributions.visibility = View.VISIBLE
            // This suppresses layout and scroll calls on the nested list, and nested scrolling is
            // turned off, so the list does not scroll on its own.
            binding.contributions.suppressLayout(true)
            binding.contributions.isNestedScrollingEnabled = false
        }else{
            holder.showFundStatus(fund)
            binding.contributions.visibility = View.GONE
        }
    }

    inner class FundViewHolder(
        val binding: FundBinding,
        val listener: ContributionAdapter.ContributionCheckListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Collapsed state: status and no-funds views are hidden and the chevron points right.
         */
        fun hideFundStatus() {
            binding.statusContainer.visibility = View.GONE
            binding.noFunds.visibility = View.GONE
            binding.chevron.setImageDrawable(binding.root.context.getDrawable(R.drawable
                .ic_chevron_right))
        }

        /**
         * Expanded state with a downward chevron. onBindViewHolder only calls this with a non-zero
         * funded amount, so on those calls the no-funds message stays hidden.
         */
        fun showFundStatus(fund: GroupGiftFund) {
            binding.statusContainer.visibility = View.VISIBLE
            binding.noFunds.visibility = if (fund.fundedAmount == 0.0) View.VISIBLE else View.GONE
            binding.chevron.setImageDrawable(binding.root.context.getDrawable(R.drawable.ic_chevron_down))
        }

    }
}
