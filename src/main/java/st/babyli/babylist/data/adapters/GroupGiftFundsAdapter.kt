/*
 * Shows one row per group gift fund, each with a title, an optional redeemed-funds line and an
 * expandable nested list of its unredeemed contributions. onCreateViewHolder records every holder
 * it makes in views, so selectAllContributions can push a select-all choice to nested contribution
 * adapters that are already built. defaultSelected carries that same choice to holders bound
 * later. Tapping a title toggles the details section, and selection events from the nested lists
 * go straight to the shared listener.
 */
package st.babyli.babylist.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import st.babyli.babylist.R
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.data.GroupGiftFund
import st.babyli.babylist.databinding.GroupGiftFundItemBinding

/**
 * defaultSelected is the select-all state handed to each new nested contributions adapter; the
 * secondary constructor starts it as true.
 */
class GroupGiftFundsAdapter (private val context: Context,
                             val dataset: List<GroupGiftFund>,
                             private var defaultSelected: Boolean,
                             private val listener: GroupGiftContributionsAdapter.OnSelectedListener)

    : RecyclerView.Adapter<GroupGiftFundsAdapter.GroupGiftFundViewHolder>() {

    /**
     * Every holder ever created, kept so a select-all change reaches rows whose nested adapter
     * already exists; entries are added but never removed.
     */
    private val views = mutableListOf<GroupGiftFundViewHolder>()

    constructor(context: Context,
                dataset: List<GroupGiftFund>,
                listener: GroupGiftContributionsAdapter.OnSelectedListener) : this(context, dataset, true, listener)

    override fun getItemCount(): Int {
        return dataset.size
    }

    /**
     * Stores the flag first so rows bound afterwards start in the same state, then updates each
     * recorded holder.
     */
    fun selectAllContributions(selectAll: Boolean) {
        this.defaultSelected = selectAll
        views.forEach { it.selectAllContributions(selectAll) }
    }

    override fun onBindViewHolder(holder: GroupGiftFundViewHolder, position: Int) {
        holder.bindGroupGiftFund(dataset[position], defaultSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupGiftFundViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.group_gift_fund_item, parent, false)
        // Registering here rather than on bind means each holder is recorded once, however often
        // it is recycled.
        return GroupGiftFundViewHolder(view, listener).also { views.add(it) }
    }


    inner class GroupGiftFundViewHolder(private val view: View, private val listener: GroupGiftContributionsAdapter.OnSelectedListener)
        : RecyclerView.ViewHolder(view) {
        private val binding = GroupGiftFundItemBinding.bind(view)

        private val tvRegItemTitle: TextView = binding.tvRegItemTitle
        private val tvAppliedFunds: TextView = binding.tvAppliedFunds
        private val contributionsRecycler: RecyclerView = binding.contributionsRecycler
        private val layoutDetails: LinearLayout = binding.llFundDetails
        private val noContributions: TextView = binding.noContributions

        /**
         * Collapsed state: details and the no-contributions notice are hidden and the title shows
         * a right-pointing chevron.
         */
        private fun hideContributionDetails() {
            layoutDetails.visibility = View.GONE
            noContributions.visibility = View.GONE
            tvRegItemTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chevron_right, 0)
        }

        /**
         * The no-contributions notice appears only when fundedAmount is exactly 0.0; the up
         * chevron marks the row as expanded.
         */
        private fun showContributionDetails(groupGift: GroupGiftFund) {
            layoutDetails.visibility = View.VISIBLE
            noContributions.visibility = if (groupGift.fundedAmount == 0.0) View.VISIBLE else View.GONE
            tvRegItemTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.chevron_up, 0)
        }

        /**
         * The current visibility of the details layout serves as the open/closed state, so each
         * tap flips it.
         */
        internal fun toggleContributionVisibility(groupGift: GroupGiftFund) {
            if (layoutDetails.visibility == View.VISIBLE) hideContributionDetails()
            else showContributionDetails(groupGift)
        }


        fun bindGroupGiftFund(groupGift: GroupGiftFund, selectAll: Boolean) {

            // A removed registry item takes precedence over a disabled fund, so a fund that is
            // both gets only the removed suffix.
            tvRegItemTitle.text = when {
                !groupGift.isRegItemActive -> groupGift.title + " " + view.context.getString(R.string.credit_gg_reg_item_removed)
                !groupGift.isActive -> groupGift.title + " " + view.context.getString(R.string.credit_gg_disabled)
                else -> groupGift.title
            }

            tvRegItemTitle.setOnClickListener {
                toggleContributionVisibility(groupGift)
            }

            // Example: a redeemed amount of 25 and a funded amount of 100 are both formatted and
            // passed into the string resource; with nothing redeemed the line is hidden.
            if(groupGift.fundsRedeemedAmount > 0) {
                val redeemedAmountText = CurrencyFormatter.format(groupGift.fundsRedeemedAmount, true)
                val fundedAmountText = CurrencyFormatter.format(groupGift.fundedAmount, true)
                tvAppliedFunds.text = view.context.getString(R.string.gg_redeem_redeemed_funds, redeemedAmountText, fundedAmountText)
                tvAppliedFunds.visibility = View.VISIBLE
            } else
                tvAppliedFunds.visibility = View.GONE

            // With nothing funded the row starts collapsed and the nested adapter is cleared, so a
            // recycled holder does not keep an earlier fund's contributions.
            if (groupGift.fundedAmount == 0.0) {
                hideContributionDetails()
                contributionsRecycler.visibility = View.GONE
                contributionsRecycler.adapter = null
            }
            else {
                when {
                    // Funded but with no unredeemed contributions, the details open while the list
                    // itself stays hidden.
                    groupGift.unredeemedFunds.isNullOrEmpty() -> {
                        showContributionDetails(groupGift)
                        contributionsRecycler.visibility = View.GONE
                    }
                    else -> {
                        showContributionDetails(groupGift)
                        // A recycled holder may have hidden the list for an earlier item
                        contributionsRecycler.visibility = View.VISIBLE
                        // A fresh nested adapter is built on every bind, seeded with the
                        // select-all flag passed in from the outer adapter.
                        contributionsRecycler.adapter = GroupGiftContributionsAdapter(
                            view.context,
                            groupGift.unredeemedFunds,
                            selectAll,
                            listener
                        )
                        contributionsRecycler.layoutManager = LinearLayoutManager(contributionsRecycler.context)
                        // Layout suppression and disabled nested scrolling keep the inner list
                        // from scrolling on its own inside the outer list.
                        contributionsRecycler.suppressLayout(true)
                        contributionsRecycler.isNestedScrollingEnabled = false


                    }
                }
            }
        }

        /**
         * Also updates the outer adapter's flag, then forwards to the nested adapter if one is
         * attached; rows with nothing funded have none, so the safe cast skips them.
         */
        fun selectAllContributions(selectAll: Boolean) {
            this@GroupGiftFundsAdapter.defaultSelected = selectAll
            (contributionsRecycler.adapter as? GroupGiftContributionsAdapter)?.selectAllContributions(selectAll)
        }
    }
}
