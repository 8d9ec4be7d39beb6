/*
 * Lists the reservations of one registry item in a RecyclerView, each row showing who reserved it,
 * when, and purchase details. The adapter reads the reservations from the item once, at creation,
 * and hands every holder that same item. Binding then branches on whether the item is a cash fund,
 * a group gift contribution or a gift card. Each row takes one of three states: contribution,
 * purchased, or reserved but not purchased. Only the last state offers a cancel link, which opens
 * an UnreserveDialog wired to the listener passed in.
 */
package st.babyli.babylist.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

import st.babyli.babylist.R
import st.babyli.babylist.activities.BaseActivity
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.data.models.RegItem
import st.babyli.babylist.data.models.Reservation
import st.babyli.babylist.databinding.GiftRowBinding
import st.babyli.babylist.dialogs.UnreserveDialog
import st.babyli.babylist.listeners.ReservationListener

class RegItemReservationAdapter(private val context: Context,
                                private val registryItem: RegItem,
                                private val listener: ReservationListener?): RecyclerView.Adapter<RegItemReservationAdapter.ReservationViewHolder>() {

    /**
     * Read once at construction, and getItemCount and onBindViewHolder both index this same list,
     * so their positions agree.
     */
    private val dataset = registryItem.reservations()

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: ReservationViewHolder, position: Int) {
        // The listener goes along on each bind so the cancel dialog can report back through it.
        holder.bindViewHolder(dataset[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReservationViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.gift_row, null)
        return ReservationViewHolder(view, registryItem)
    }

    class ReservationViewHolder(rootView: View,
                                private val registryItem: RegItem): RecyclerView.ViewHolder(rootView) {
        private val binding = GiftRowBinding.bind(rootView)
        private val context = rootView.context
        private val tvTitle = binding.tvTitle
        private val tvEmail = binding.tvEmail
        private val tvDate = binding.tvDate
        private val tvQty = binding.tvQty
        private val tvStore = binding.tvStore
        private val tvOrder = binding.tvOrder
        private val tvQuantityTitle = binding.tvQtyTitle
        private val checkmark = binding.giftCheckmark
        private val giftInfo = binding.giftInfo
        private val giftInfoNotPurchased = binding.giftNotPurchased


        /**
         * Rows are recycled, so most views are set or reset here before the state branches adjust
         * them.
         */
        fun bindViewHolder(reservation: Reservation, listener: ReservationListener?) {

            val notProvidedText = context.getString(R.string.not_yet_provided)

            tvTitle.text = reservation.name
            tvEmail.text = reservation.email
            tvQty.text = reservation.quantity.toString()

            // The pattern comes from resources, but Locale.US fixes month names and digits
            // whatever the device language.
            val sdf = SimpleDateFormat(context.getString(R.string.date_format), Locale.US)
            // The purchase date wins over the reservation date. With neither, the date part of the
            // summary is empty.
            val date = if (reservation.purchasedDate != null) {
                sdf.format(reservation.purchasedDate!!.time)
            } else if (reservation.reservationDate != null) {
                sdf.format(reservation.reservationDate!!.time)
            } else ""

            // Contributions fill a formatted string with the reservation's displayTitle and date.
            // Other rows join a purchased or reserved label to the date with a space.
            val reservationSummary = if (registryItem.isCashFund || reservation.isGroupGiftContribution) {
                context.getString(R.string.reservation_summary_display,
                        reservation.displayTitle, date)
            } else {
                if (reservation.isPurchased) {
                    "${context.getString(R.string.marked_as_purchased)} $date"
                } else {
                    "${context.getString(R.string.reserved_on)} $date"

                }
            }

            // Reset to visible first because the contribution branch and the gift card check below
            // hide them, and a recycled holder would otherwise keep them hidden.
            tvQuantityTitle.visibility = View.VISIBLE
            tvQty.visibility = View.VISIBLE

            // Contributions show only the checkmark: both info panels and the quantity are hidden.
            if (registryItem.isCashFund || reservation.isGroupGiftContribution) {
                tvDate.text = reservationSummary
                checkmark.visibility = View.VISIBLE
                giftInfo.visibility = View.GONE
                giftInfoNotPurchased.visibility = View.GONE
                tvQuantityTitle.visibility = View.GONE
                tvQty.visibility = View.GONE

            } else if (reservation.isPurchased) {
                // Purchased items show the checkmark plus the purchase info panel.
                tvDate.text = reservationSummary
                checkmark.visibility = View.VISIBLE
                giftInfo.visibility = View.VISIBLE
                giftInfoNotPurchased.visibility = View.GONE

            } else  {
                // Not yet purchased: the not-purchased panel replaces the checkmark and the info
                // panel.
                tvDate.text = reservationSummary
                checkmark.visibility = View.GONE
                giftInfo.visibility = View.GONE
                giftInfoNotPurchased.visibility = View.VISIBLE

                val cancelText = binding.tvCancelReservation
                // The cancel link appears only when the reservation allows cancelling.
                cancelText.visibility = if (reservation.canBeCancelled) View.VISIBLE else View.GONE

                // Setting the listener on every bind replaces one left on a recycled holder by an
                // earlier reservation.
                cancelText.setOnClickListener {
                    // The dialog needs a fragment manager, so the tap does nothing unless the
                    // context is a BaseActivity.
                    val baseActivity = this.context as? BaseActivity
                    val fm = baseActivity?.supportFragmentManager

                    fm?.let {
                        val dialog = UnreserveDialog.newInstance(reservation)
                        dialog.setReservationListener(listener)
                        dialog.show(fm, "UNRESERVE_DIALOG")
                    }
                }
            }

            // An empty store name or order number shows the not-yet-provided text instead.
            if (reservation.storeName != "") {
                tvStore.text = reservation.storeName
            } else {
                tvStore.text = notProvidedText
            }

            if (reservation.orderNumber != "") {
                tvOrder.text = reservation.orderNumber
            } else {
                tvOrder.text = notProvidedText
            }

            // Gift cards show an amount rather than a count, so the quantity label is hidden. When
            // giftAmount is above zero, tvQty gets the formatted currency; otherwise it keeps the
            // quantity set earlier. This check runs after the state branches, so it overrides
            // them.
            if (registryItem.isBabylistGiftCard) {
                tvQuantityTitle.visibility = View.GONE
                if (reservation.giftAmount > 0.0) {
                    tvQty.text = CurrencyFormatter.format(reservation.giftAmount.toString())
                }
            }
        }
    }
}
