/*
 * Shows one expandable row per gift giver, each listing that giver's reservations in a nested
 * list. The adapter turns the map's keys into a list ordered by position and hands each holder the
 * giver's reservations, the shared listeners and an optional reservation id to open on start. Each
 * holder saves its open or closed state in expandedItemsMap under the giver key. That map is
 * shared by the adapter and every holder, so a recycled holder gets the right state back when it
 * is rebound. Expanding and collapsing slide the detail panel by animating a negative top margin
 * together with its alpha.
 */
package st.babyli.babylist.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import st.babyli.babylist.R
import st.babyli.babylist.activities.MenuActivity
import st.babyli.babylist.data.User
import st.babyli.babylist.data.models.Reservation
import st.babyli.babylist.data.registry.ReservationAdapter
import st.babyli.babylist.databinding.GiftGiverItemBinding
import st.babyli.babylist.listeners.ReservationListener

class GiftTrackerAdapter(
    private val context: Context,
    private val reservations: Map<String, List<Reservation>>,
    private val expandedItemsMap: MutableMap<String, Boolean>,
    private val expandReservationId: Int?,
    private val onSelectedListener: OnSelectedListener,
    private val onDeletedListener: ReservationListener
) : RecyclerView.Adapter<GiftTrackerAdapter.GiftGiverViewHolder>() {
    /**
     * Rows follow the key iteration order of the reservations map, so position n always shows the
     * giver at giftGivers[n].
     */
    private val giftGivers: List<String> = reservations.keys.toList()

    /**
     * Called with the row's bound position just before that row expands; collapsing a row does not
     * call it.
     */
    interface OnSelectedListener {
        fun positionSelected(position: Int)
    }

    /**
     * The expandedItemsMap passed in is the adapter's own map, so state written here outlives any
     * single holder.
     */
    class GiftGiverViewHolder(itemView: View, private val expandedItemsMap: MutableMap<String, Boolean>)
        : RecyclerView.ViewHolder(itemView) {
        private val binding: GiftGiverItemBinding = GiftGiverItemBinding.bind(itemView)
        private var context: Context = itemView.context
        private val layout: ConstraintLayout = binding.clGiftGiverLayout
        private val giftGiverName: TextView = binding.tvReservationName
        private val giftGiverEmailView: TextView = binding.tvReservationEmail
        private val numGifts: TextView = binding.tvNumGifts
        private val giftsText: TextView = binding.tvGifts
        private val chevron: ImageView = binding.ivChevron
        private val detailLayout: ConstraintLayout = binding.layoutReservationDetail.root
        private val reservationRecycler: RecyclerView = binding.layoutReservationDetail.recyclerReservations
        private val reservationDate: TextView = binding.tvReservationDate
        private val giftNoteContainer: CardView = binding.layoutReservationDetail.cardGiftNote
        private val giftNote: TextView = binding.layoutReservationDetail.tvGiftMessage
        /**
         * Mirrors expandedItemsMap[giftGiverKey] for the giver bound now, and decides whether a
         * click collapses or expands.
         */
        private var isExpanded = false
        private var giftGiverKey: String = ""
        private var listener: OnSelectedListener? = null
        /**
         * Stays at -1 unless bindView receives a non-null reservation id; any value of 0 or below
         * never triggers the start-up expansion.
         */
        private var expandReservationId = -1

        /**
         * Saves the closed state, turns the chevron to 270 degrees and, when animating, slides the
         * panel up before hiding it.
         */
        private fun collapseDetails(animate: Boolean) {
            isExpanded = false
            expandedItemsMap[giftGiverKey] = false
            chevron.rotation = 270F
            chevron.contentDescription = context.getString(R.string.cd_expand)
            val constraintParams = detailLayout.layoutParams as ConstraintLayout.LayoutParams
            // The height measured while the panel is still shown is the full distance the panel
            // must move up to hide.
            val initialHeight = detailLayout.measuredHeight
            if (animate) {
                val collapseAnim = object : Animation() {
                    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                        detailLayout.alpha = 1f - interpolatedTime
                        // With a 300 px panel, halfway through the 200 ms animation the margin is
                        // -150 and alpha is 0.5.
                        constraintParams.topMargin = (-initialHeight * interpolatedTime).toInt()
                        detailLayout.layoutParams = constraintParams
                    }
                }
                collapseAnim.duration = 200L
                collapseAnim.setAnimationListener(object: Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // The panel is hidden only once the slide ends, so the fade stays visible
                        // while it runs.
                        detailLayout.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                })
                detailLayout.startAnimation(collapseAnim)
            } else {
                // Without animation only visibility changes; the top margin keeps its value until
                // the next expand resets it.
                detailLayout.visibility = View.GONE
            }
        }

        private fun expandDetails(animate: Boolean) {
            isExpanded = true
            expandedItemsMap[giftGiverKey] = true
            chevron.rotation = 0F
            chevron.contentDescription = context.getString(R.string.cd_collapse)
            // Measures at the row's exact width with unbounded height so the panel's full content
            // height is known before it is shown.
            detailLayout.measure(
                View.MeasureSpec.makeMeasureSpec(itemView.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val constraintParams = detailLayout.layoutParams as ConstraintLayout.LayoutParams
            val finalHeight = detailLayout.measuredHeight
            // Starts the panel one full height above its resting place, so the animation slides it
            // down into view.
            constraintParams.topMargin = -finalHeight
            detailLayout.layoutParams = constraintParams
            if (animate) {
                val expandAnim = object : Animation() {
                    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                        // With a 300 px panel the margin goes from -300 at the start, through -150
                        // halfway, to 0 at the end.
                        constraintParams.topMargin = (-finalHeight + finalHeight * interpolatedTime).toInt()
                        detailLayout.layoutParams = constraintParams
                        detailLayout.alpha = interpolatedTime
                    }
                }
                expandAnim.duration = 200L
                expandAnim.setAnimationListener(object: Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        // Made visible only when the animation starts, after the margin has
                        // already moved the panel out of view.
                        detailLayout.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                })
                detailLayout.startAnimation(expandAnim)
            } else {
                // Without animation the panel is placed at its resting margin and fully shown at
                // once.
                constraintParams.topMargin = 0
                detailLayout.layoutParams = constraintParams
                detailLayout.visibility = View.VISIBLE
                detailLayout.alpha = 1f
            }
        }

        fun bindView(
            giftGiverKey: String,
            onSelectedListener: OnSelectedListener,
            reservationId: Int?,
            reservations: List<Reservation>,
            position: Int,
            onDeletedListener: ReservationListener
        ) {
            // the reservation we want to open on start
            reservationId?.let {
                expandReservationId = reservationId
            }
            this.giftGiverKey = giftGiverKey
            listener = onSelectedListener
            val quantity = reservations.size
            // first() throws on an empty list, so each giver must have at least one reservation;
            // the first one supplies the name and email.
            giftGiverName.text = reservations.first().name

            // Shows a "reserved by you" label instead of the email when the first reservation
            // belongs to the cached user.
            if (reservations.first().email == User.cachedUser().email) {
                giftGiverEmailView.text = context.getString(R.string.gt_reserved_by_you)
            } else {
                giftGiverEmailView.text = reservations.first().email
            }
            numGifts.text = quantity.toString()
            giftsText.text = context.resources.getQuantityString(R.plurals.gifts, quantity)
            // Only the first reservation with a non-blank note is shown; if no reservation has
            // one, the note card is hidden.
            val note = reservations.find { !it.note.isNullOrBlank() }
            if (note != null) {
                giftNoteContainer.visibility = View.VISIBLE
                giftNote.text = note.note
            } else {
                giftNoteContainer.visibility = View.GONE
            }
            val locale = Locale.getDefault()
            val dateFormat = SimpleDateFormat("LLLL dd, yyyy", locale)
            dateFormat.timeZone = TimeZone.getDefault()
            // sortedBy puts null dates first, so last() gives the latest date; if every date is
            // null, the text is left as it was.
            reservations.sortedBy { it.reservationDate }.last().reservationDate?.let {
                reservationDate.text = dateFormat.format(it)
            }
            reservationRecycler.apply {
                layoutManager = LinearLayoutManager(reservationRecycler.context)
                // Turning off nested scrolling stops the inner list from scrolling on its own
                // inside the outer list.
                isNestedScrollingEnabled = false
                this.adapter = ReservationAdapter(context, reservations, onDeletedListener)
            }

            layout.setOnClickListener {
                if (isExpanded) {
                    collapseDetails(true)
                } else {
                    // The position is the one captured at bind time, not a position looked up when
                    // the click happens.
                    listener?.positionSelected(position)
                    expandDetails(true)
                }
            }

            // A saved open state takes priority; expanding without animation avoids replaying the
            // slide each time the row is rebound.
            if (expandedItemsMap[giftGiverKey] == true) {
                expandDetails(false)
                expandReservationId = -1
                MenuActivity.removePreference("expand_reservation_id")
            } else if (expandReservationId > 0 && reservations.map { it.id }.contains(expandReservationId)) {
                expandDetails(false)
                expandReservationId = -1
                MenuActivity.removePreference("expand_reservation_id")
            } else {
                collapseDetails(false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftGiverViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        return GiftGiverViewHolder(layoutInflater.inflate(R.layout.gift_giver_item, parent, false), expandedItemsMap)
    }

    override fun onBindViewHolder(holder: GiftGiverViewHolder, position: Int) {
        val key = giftGivers[position]
        // A key with no list gets an empty list, which bindView cannot handle because of its
        // first() calls.
        holder.bindView(key, onSelectedListener, expandReservationId, reservations[key] ?: listOf(), position, onDeletedListener)
    }

    override fun getItemCount(): Int {
        // Equal to giftGivers.size, because both come from the same map's keys.
        return reservations.size
    }
}
