/*
 * Shows a fixed list of CreditRow values in a single row layout with three text slots. Both row
 * kinds share one holder and one view type, and each bind fills all three slots. The list is taken
 * at construction and this adapter never changes it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import st.babyli.babylist.data.CurrencyFormatter

/**
 * The credits screen's rows: an active credit shows its balance, its kind and its expiry; a line
 * item its amount, its kind and its description.
 */
class CreditListAdapter(
    private val rows: List<CreditRow>,
) : RecyclerView.Adapter<CreditListAdapter.RowHolder>() {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * With `!!`, a layout missing any of these ids fails when the holder is created, not later
         * during binding.
         */
        val amount: TextView = view.findViewById<TextView>(R.id.creditRowAmount)!!
        val title: TextView = view.findViewById<TextView>(R.id.creditRowTitle)!!
        val detail: TextView = view.findViewById<TextView>(R.id.creditRowDetail)!!
    }

    override fun getItemCount(): Int = rows.size

    /**
     * Not attached to the parent here, since RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.credit_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        // The context is needed for the credit's localized type and expiry texts.
        val context = holder.itemView.context
        // The when covers every subclass of the sealed CreditRow, and each branch writes all three
        // views, so a recycled holder keeps no text from its previous row.
        when (val row = rows[position]) {
            is CreditRow.ActiveCredit -> {
                holder.amount.text = CurrencyFormatter.format(row.credit.balance)
                holder.title.text = row.credit.getTypeDisplay(context)
                holder.detail.text = row.credit.getExpiresDisplay(context)
            }
            is CreditRow.LineItemState -> {
                holder.amount.text = CurrencyFormatter.format(row.lineItem.amount)
                holder.title.text = row.lineItem.displayType
                holder.detail.text = row.lineItem.description
            }
        }
    }
}
