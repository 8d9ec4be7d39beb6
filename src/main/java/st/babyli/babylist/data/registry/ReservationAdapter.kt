/*
 * Shows a user's gift reservations as a RecyclerView list, with each row filled from a Reservation
 * and the registry item it points to. The adapter keeps its own copy of the reservations, sorted
 * by reservation date, and each bind hands one of them to ReservationViewHolder.bindReservation.
 * That method resolves the item, loads its image, and sets text, badges and button visibility. A
 * tap on return goes through ReturnInfo.getReturnInfo and its listener, which picks a return
 * fragment on MenuActivity or an external link. A tap on tracking opens a browser, and a tap on
 * cancel builds an UnreserveDialog wired to the adapter's ReservationListener.
 */
package st.babyli.babylist.data.registry

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import java.text.SimpleDateFormat
import java.util.Locale

import st.babyli.babylist.R
import st.babyli.babylist.activities.BaseActivity
import st.babyli.babylist.activities.MenuActivity
import st.babyli.babylist.activities.ReadOnlyBrowserActivity
import st.babyli.babylist.activities.RegistryActivity
import st.babyli.babylist.data.models.RegItem
import st.babyli.babylist.data.models.Reservation
import st.babyli.babylist.fragments.BabylistReturnFragment
import st.babyli.babylist.fragments.ReservationReturnInfoFragment
import st.babyli.babylist.helpers.AccessibilityHelper
import st.babyli.babylist.databinding.GiftReservationItemBinding
import st.babyli.babylist.dialogs.UnreserveDialog
import st.babyli.babylist.listeners.ReservationListener

/**
 * The context is used here only to inflate rows, and the listener is handed to every row's cancel
 * dialog.
 */
class ReservationAdapter(private val context: Context,
                         reservations: List<Reservation>,
                         private val listener: ReservationListener): RecyclerView.Adapter<ReservationAdapter.ReservationViewHolder>() {

    /**
     * The list is sorted ascending by reservationDate once, at construction, so the earliest
     * reservation is row 0. sortedBy returns a new list, so the caller's list is not reordered.
     */
    private var reservations = reservations.sortedBy { it.reservationDate }.toMutableList()

    override fun getItemCount(): Int = reservations.size

    override fun onBindViewHolder(holder: ReservationViewHolder, position: Int) {
        // Every bind sets all visibility, text and click state again, because holders are recycled
        // and would otherwise keep settings from the reservation they showed before.
        holder.bindReservation(reservations[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReservationViewHolder {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so layout params are taken from it.
        val view = inflater.inflate(R.layout.gift_reservation_item, parent, false)
        return ReservationViewHolder(view)
    }

    class ReservationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        companion object {
            const val TAG = "RESERVATION_VH"
        }

        /**
         * The fields below are short names for views in this binding, captured once per holder and
         * reused on every bind.
         */
        private val binding = GiftReservationItemBinding.bind(view)

        private var context: Context = view.context
        private val checkmark = binding.ivPurchasedCheck
        private val regItemImage = binding.ivRegItemImage
        private val regItemIsFavoriteBadge = binding.ivFavoriteBadge
        private val regItemIsGroupGiftBadge = binding.ivGroupGiftBadge
        private val regItemIsActive = binding.tvInactive
        private val regItemTitle = binding.tvRegItemTitle
        private val reservedQuantity = binding.tvQty
        private val returnButton = binding.tvReturn
        private val status = binding.tvReservedStatus
        private val store = binding.tvStoreValue
        private val storeOrderNum = binding.tvOrderValue
        private val trackingInfo = binding.tvTracking
        private val unreserve = binding.tvCancelReservation

        /**
         * Picks one of three cases. A cash-fund item or group-gift contribution shows only the
         * date, with the funded wording for contributions. A purchased reservation shows the
         * marked-purchased text, plus a second line with the purchase date when one exists. Any
         * other reservation shows the reserved-on text above the reservation date.
         */
        private fun configureReservationStatus(reservation: Reservation) {
            val notProvided = binding.tvNotProvided
            // The note is hidden first so a recycled row does not keep it. Only the purchased
            // branch can show it again, and only when both store name and order number are null or
            // blank.
            notProvided.visibility = View.GONE
            val purchased = binding.clPurchased
            val dateFormat = SimpleDateFormat("LLLL dd, yyyy", Locale.getDefault())
            // The item is looked up the same way bindReservation does it. If no item can be found,
            // the reservation counts as a cash fund only when it is a group-gift contribution.
            if ((reservation.regItem ?: reservation.regItemId?.let { Registry.defaultRegistry().getItem(it) })?.isCashFund == true || reservation.isGroupGiftContribution) {
                var statusText = dateFormat.format(reservation.reservationDate)
                if (reservation.isGroupGiftContribution) {
                    statusText = context.getString(R.string.gg_funded_on, statusText)
                }
                status.text = statusText
                checkmark.visibility = View.GONE
                purchased.visibility = View.GONE
                // Returning early keeps purchase details and the reserved text off funded rows.
                return
            }

            if (reservation.isPurchased) {
                checkmark.visibility = View.GONE
                purchased.visibility = View.VISIBLE
                var statusText = context.getString(R.string.marked_as_purchased)
                val purchasedDate = reservation.purchasedDate
                if (purchasedDate != null) {
                    statusText += "\non ${dateFormat.format(purchasedDate)}"
                }
                status.text = statusText
                if (reservation.storeName.isNullOrBlank() && reservation.orderNumber.isNullOrBlank()) {
                    notProvided.visibility = View.VISIBLE
                }
            } else {
                // INVISIBLE keeps the checkmark's space in the layout, while GONE in the other
                // branches removes it.
                checkmark.visibility = View.INVISIBLE
                purchased.visibility = View.GONE
                status.text =
                    context.getString(R.string.reserved_on) + "\n" + dateFormat.format(reservation.reservationDate)
            }
        }

        /**
         * The request is asynchronous, and the destination is chosen when it answers. On failure,
         * reservations where purchasedFromBabylist is true go to BabylistReturnFragment, and
         * others go to ReservationReturnInfoFragment with no store details. On success, a Babylist
         * return opens its Returnly deep link externally when it has one, and otherwise goes to
         * the Babylist fragment. Any other store's return passes its details to the return
         * fragment.
         */
        private fun getReturnInfo(reservation: Reservation) {
            ReturnInfo.getReturnInfo(reservation, object : ReturnInfo.ReturnInfoListener {
                override fun onFailed() {
                    if (reservation.purchasedFromBabylist()) {
                        navigateToBabylistReturnFragment(context, reservation)
                    } else {
                        navigateToReturnFragment(context, reservation, null)
                    }
                }

                override fun onRetrieved(returnInfo: ReturnInfo) {
                    if (returnInfo.isBabylist) {
                        if (returnInfo.hasReturnlyDeeplink()) {
                            // hasReturnlyDeeplink has already checked that the link is non-blank,
                            // so this let only deals with the nullable type.
                            returnInfo.returnlyDeepLink?.let {
                                openInExternalBrowser(context, it)
                            }
                        } else {
                            navigateToBabylistReturnFragment(context, reservation)
                        }
                    } else {
                        navigateToReturnFragment(context, reservation, returnInfo)
                    }
                }

            })
        }

        /**
         * Only the reservation id travels in the bundle, and nothing happens unless the context is
         * a MenuActivity.
         */
        private fun navigateToBabylistReturnFragment(context: Context, reservation: Reservation) {
            val fragment = BabylistReturnFragment()
            val bundle = Bundle()
            bundle.putInt("reservation_id", reservation.id)
            fragment.arguments = bundle
            (context as? MenuActivity)?.switchFragment(fragment)

        }

        private fun navigateToReturnFragment(
            context: Context,
            reservation: Reservation,
            returnInfo: ReturnInfo?
        ) {
            val fragment = ReservationReturnInfoFragment()
            val bundle = Bundle()
            bundle.putInt("reservation_id", reservation.id)
            // On the failure path returnInfo is null, so the fragment gets the reservation id but
            // no store name, phone or url.
            returnInfo?.let {
                bundle.putString("return_store_name", it.storeName)
                bundle.putString("return_store_phone", it.phone)
                bundle.putString("return_store_url", it.url)
            }
            fragment.arguments = bundle
            (context as? MenuActivity)?.switchFragment(fragment)
        }

        /**
         * Only an active item opens the registry item screen, so taps on the image or title do
         * nothing for a null or inactive item.
         */
        private fun openEditItemScreen(regItem: RegItem?) {
            if (regItem != null && regItem.isActive) {
                val intent = Intent(context, RegistryActivity::class.java)
                intent.putExtras(RegistryActivity.Extras.createBundle(regItem))
                (context as? Activity)?.apply {
                    startActivity(intent)
                    overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
                }
            }
        }

        /**
         * Tries ACTION_VIEW first. When no installed app can handle the URL, it falls back to the
         * in-app ReadOnlyBrowserActivity with the url in its bundle. Nothing happens unless the
         * context is a BaseActivity.
         */
        private fun openInExternalBrowser(context: Context, url: String) {
            (context as? BaseActivity)?.let {
                var intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                if (intent.resolveActivity(it.packageManager) == null) {
                    intent = Intent(it, ReadOnlyBrowserActivity::class.java)
                    intent.putExtras(ReadOnlyBrowserActivity.createBundle(url))
                }
                it.startActivity(intent)
                it.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
            }
        }

        /**
         * Bind reservation information to the UI components.
         */
        fun bindReservation(reservation: Reservation, listener: ReservationListener) {
            // The item embedded in the reservation is preferred, and the default registry is
            // searched by regItemId only when it is absent. When neither exists the result is
            // null, and each later check then treats the item as inactive, not a favorite and not
            // a group gift.
            val regItem = when {
                reservation.regItem != null -> {
                    reservation.regItem
                }

                reservation.regItem == null && reservation.regItemId != null -> {
                    Registry.defaultRegistry().getItem(reservation.regItemId!!)
                }

                else -> null
            }
            // Bind the Registry Item Image to the ImageView.
            if (!regItem?.imageLargeURL.isNullOrBlank() && !regItem?.imageThumbURL.isNullOrBlank()) {
                // This branch runs only when both image URLs are non-blank, and it loads the
                // thumbnail URL in preference to the large one.
                Picasso.get().let {
                    val url = regItem?.imageThumbURL ?: regItem?.imageLargeURL
                    it.load(url).let { i ->
                        i.m(R.drawable.ph_reg_item_flipped)
                        i.into(regItemImage)
                    }
                }
            } else {
                // Cancelling the pending load stops an image requested by an earlier bind of this
                // recycled holder from later replacing the placeholder.
                Picasso.get().cancelRequest(regItemImage)
                regItemImage.setImageResource(R.drawable.ph_reg_item_flipped)
            }
            AccessibilityHelper.setContentDescription(regItemImage, regItem?.title)
            regItemImage.setOnClickListener {
                openEditItemScreen(regItem)
            }

            // Bind the text information to the appropriate text fields.
            regItemTitle.text = if (!reservation.displayTitle.isNullOrBlank())
                // When displayTitle is null or blank, the item's title is used instead, then an
                // empty string if there is no item.
                reservation.displayTitle else regItem?.title ?: ""

            // A missing item is shown as inactive too, and it gets the regular inactive wording
            // because only a group-gift item gets the group-gift wording.
            if (regItem?.isActive == true) {
                regItemIsActive.visibility = View.GONE
            } else {
                regItemIsActive.text = when {
                    regItem?.isGroupGift == true -> {
                        context.getString(R.string.gt_inactive_group_gift_item)
                    }

                    else -> {
                        context.getString(R.string.gt_inactive_reg_item)
                    }
                }
                regItemIsActive.visibility = View.VISIBLE
            }
            reservedQuantity.text = reservation.quantity.toString()
            store.text = reservation.storeName
            storeOrderNum.text = reservation.orderNumber

            // Bind description of how the item was reserved (Reserved, Purchased, Funded, etc...).
            configureReservationStatus(reservation)

            regItemTitle.setOnClickListener {
                openEditItemScreen(regItem)
            }

            // Both badges use INVISIBLE rather than GONE, so the row keeps the same layout whether
            // or not they show.
            if (regItem?.isFavorite == true) {
                regItemIsFavoriteBadge.visibility = View.VISIBLE
            } else {
                regItemIsFavoriteBadge.visibility = View.INVISIBLE
            }

            if (regItem?.isGroupGift == true) {
                regItemIsGroupGiftBadge.visibility = View.VISIBLE
            } else {
                regItemIsGroupGiftBadge.visibility = View.INVISIBLE
            }

            // Quantity and its label are made visible again on every bind, because the cash-fund
            // or group-gift branch below hides them.
            reservedQuantity.visibility = View.VISIBLE
            binding.tvQtyLabel.visibility = View.VISIBLE
            // Favors and gift cards hide the return button but keep its space. Cash funds and
            // group gifts hide the quantity, its label and the return button. Every other case,
            // including a missing item, shows the return button with a click handler.
            if (regItem?.isFavor == true || regItem?.isBabylistGiftCard == true) {
                returnButton.visibility = View.INVISIBLE
            } else if (regItem?.isCashFund == true || regItem?.isGroupGift == true) {
                binding.tvQtyLabel.apply {
                    reservedQuantity.visibility = View.GONE
                    visibility = View.GONE
                }
                returnButton.visibility = View.GONE
            } else {
                returnButton.visibility = View.VISIBLE
                returnButton.setOnClickListener { getReturnInfo(reservation) }
            }

            val validTrackingInfo = reservation.validTrackingInfo
            if (validTrackingInfo.isNotEmpty()) {
                // Only the first valid tracking entry is used: its action becomes the link text
                // and its url opens through openInExternalBrowser.
                val tracking = validTrackingInfo.first()
                trackingInfo.visibility = View.VISIBLE
                trackingInfo.text = tracking.action
                trackingInfo.setOnClickListener { openInExternalBrowser(context, tracking.url) }
            } else {
                trackingInfo.visibility = View.GONE
            }

            // Determine the ability to cancel the reservation and show the button accordingly.
            unreserve.visibility = if (!reservation.canBeCancelled) View.GONE else View.VISIBLE
            // A new dialog is built on each tap and given the adapter's listener. Nothing further
            // happens unless the context is a BaseActivity with a fragment manager.
            unreserve.setOnClickListener {
                val dialog = UnreserveDialog.newInstance(reservation)
                dialog.setListener(listener)
                (context as? BaseActivity)?.supportFragmentManager?.let {
                    dialog.v(it, "UNRESERVE_DIALOG")
                }
            }
        }
    }
}
