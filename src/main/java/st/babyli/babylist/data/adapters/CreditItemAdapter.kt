/*
 * Lists two kinds of rows in one RecyclerView: Credit entries, showing balance, type and expiry,
 * and LineItem entries, showing a signed, coloured amount with type and description. The view type
 * of a row is the layout resource ID itself, so getItemViewType picks the layout and
 * onCreateViewHolder inflates that ID directly into the matching holder. onBindViewHolder then
 * checks the item's type again and casts the holder. That cast holds only because both methods
 * classify items the same way.
 */
package st.babyli.babylist.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import st.babyli.babylist.R
import st.babyli.babylist.data.Credit
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.data.LineItem
import st.babyli.babylist.helpers.ColorHelper

class CreditItemAdapter(
    private val context: Context,
    private val itemList: List<Any>,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private fun configureCreditViewHolder(viewHolder: CreditViewHolder, credit: Credit) {
        val balance = credit.balance

        viewHolder.creditAmount.text = CurrencyFormatter.format(balance)
        viewHolder.creditDetails.text = credit.getTypeDisplay(context)
        viewHolder.creditExpiry.text = credit.getExpiresDisplay(context)
    }

    private fun configureLineItemViewHolder(viewHolder: LineItemViewHolder, lineItem: LineItem) {
        viewHolder.amount.text = CurrencyFormatter.format(lineItem.amount)
        viewHolder.amount.setTextColor(
            if (lineItem.amount >= 0) {
                // Zero and positive amounts are shown in forest and negative amounts in ruby red;
                // for example 0 shows as forest.
                ColorHelper.getColor(R.color.forest)
            } else {
                ColorHelper.getColor(R.color.ruby_red)
            }
        )

        viewHolder.lineItemType.text = lineItem.getDisplayType()
        viewHolder.lineItemDescription.text = lineItem.description
    }

    fun getItem(position: Int): Any {
        return itemList[position]
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Anything that is not a Credit is classed as a line item here, but binding it throws unless
     * it really is a LineItem. So itemList should hold only Credit and LineItem objects.
     */
    override fun getItemViewType(position: Int): Int {
        return when (itemList[position]) {
            is Credit -> CREDIT_VIEW_TYPE
            else -> LINE_ITEM_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)

        if (currentItem is Credit) {
            configureCreditViewHolder(viewHolder as CreditViewHolder, currentItem)
        } else if (currentItem is LineItem) {
            configureLineItemViewHolder(viewHolder as LineItemViewHolder, currentItem)
        } else {
            throw UnsupportedOperationException("Incompatible object used in CreditItemAdapter!!")
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        return if (viewType == CREDIT_VIEW_TYPE) {
            // Inflating with the parent but attachToRoot false lets the row keep the parent's
            // layout params while RecyclerView does the attaching.
            val view = inflater.inflate(CREDIT_VIEW_TYPE, viewGroup, false)
            CreditViewHolder(view)
        } else {
            val view = inflater.inflate(LINE_ITEM_VIEW_TYPE, viewGroup, false)
            LineItemViewHolder(view)
        }
    }

    class CreditViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var creditAmount: TextView = view.findViewById(R.id.tv_credit_amount)
        var creditDetails: TextView = view.findViewById(R.id.tv_credit_detail)
        var creditExpiry: TextView = view.findViewById(R.id.tv_credit_expiry)
    }

    class LineItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The line item layout reuses the tv_credit_amount and tv_credit_detail IDs, so each
         * holder looks up these IDs in its own inflated layout.
         */
        var amount: TextView = view.findViewById(R.id.tv_credit_amount)
        var lineItemType: TextView = view.findViewById(R.id.tv_credit_detail)
        var lineItemDescription: TextView = view.findViewById(R.id.tv_line_item_details)
    }

    companion object {
        /**
         * Using layout IDs as view types keeps the values unique and removes the need for a
         * separate type-to-layout table.
         */
        private const val CREDIT_VIEW_TYPE = R.layout.active_credits_item
        private const val LINE_ITEM_VIEW_TYPE = R.layout.credit_history_line_item
    }
}
