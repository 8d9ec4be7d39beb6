/*
 * Renders the feed's top header: a welcome line, an arrival countdown and, once the registry holds
 * more than one item, a dashboard with the added and reserved counts. bindViewHolder reads
 * everything from the cached user and the default registry. updateData refreshes the same views
 * from a FeedHeaderDataPayload without rereading them. Both paths go through the private setters
 * and configureDashboard, which also resizes the header shape so it shrinks when the dashboard is
 * hidden. Taps on the counts and on the countdown start other activities with a slide-in
 * transition.
 */
package st.babyli.babylist.data.feed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import java.util.Calendar
import st.babyli.babylist.R
import st.babyli.babylist.activities.BaseActivity
import st.babyli.babylist.activities.MenuActivity
import st.babyli.babylist.activities.RegistryActivity
import st.babyli.babylist.data.User
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.helpers.DateHelper

/**
 * Holds no data of its own: the holder reads user and registry state when it binds, and the item
 * reports no tracking fields.
 */
class FeedHeaderFeedItem() : FeedItem() {
    class FeedHeaderViewHolder(private val view: View) : FeedItemViewHolder(view) {
        /**
         * Converts 140 dp to pixels once per holder. At density 2.0 this gives 280 px, and the
         * reduced height below truncates 70% of that to 196 px.
         */
        private val BUMP_SHAPE_DEFAULT_HEIGHT: Int = (140 * view.resources.displayMetrics.density).toInt()
        private val BUMP_SHAPE_REDUCED_HEIGHT: Int = (BUMP_SHAPE_DEFAULT_HEIGHT * 0.7).toInt()

        /**
         * Sets the shape height and the dashboard visibility together so the two stay in step.
         * GONE lets the hidden dashboard take no space, and the tap listeners are only attached
         * when it is shown.
         */
        private fun configureDashboard(showDashboard: Boolean) {
            val dashboard = view.findViewById<View>(R.id.layout_dashboard)
            val headerBump = view.findViewById<View>(R.id.feed_header_shape)

            if (showDashboard) {
                // Reassigning layoutParams, rather than only changing the height field, makes the
                // view lay out again with the new height.
                headerBump.layoutParams = headerBump.layoutParams.apply { height = BUMP_SHAPE_DEFAULT_HEIGHT }
                dashboard.visibility = View.VISIBLE

                view.findViewById<ConstraintLayout>(R.id.header_num_added_button).setOnClickListener {
                    openRegistryItems(view.context)
                }

                view.findViewById<ConstraintLayout>(R.id.header_num_reserved_button).setOnClickListener {
                    openRegistryReservedItems(view.context)
                }
            } else {
                headerBump.layoutParams = headerBump.layoutParams.apply { height = BUMP_SHAPE_REDUCED_HEIGHT }
                dashboard.visibility = View.GONE
            }
        }

        private fun openArrivalDate(context: Context) {
            val i = Intent(context, MenuActivity::class.java)
            // The target fragment is passed as the enum ordinal, so MenuActivity has to decode it
            // against the same enum order.
            i.putExtra("start_fragment", MenuActivity.FragmentTarget.EditArrivalDateFragment.ordinal)
            context.startActivity(i)
            (context as Activity).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }

        private fun openRegistryItems(context: Context) {
            context.startActivity(Intent(context, RegistryActivity::class.java))
            (context as BaseActivity).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }

        private fun openRegistryReservedItems(context: Context) {
            val reservedIntent = Intent(context, MenuActivity::class.java)
            reservedIntent.putExtra("start_fragment", MenuActivity.FragmentTarget.GiftTrackerFragment.ordinal)
            context.startActivity(reservedIntent)
            (context as BaseActivity).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }

        /**
         * Shows the countdown only for a due date strictly after now. A null, past or current date
         * hides both the text and the emoji.
         */
        private fun setArrivalText(arrivalDate: Calendar?) {
            val curCal = Calendar.getInstance()
            val arrivalText  = view.findViewById<TextView>(R.id.tv_arrival_countdown)
            val emojiView    = view.findViewById<ImageView>(R.id.iv_emoji_baby)

            if (arrivalDate != null && arrivalDate.after(curCal)) {
                val daysLeft = DateHelper.daysBetween(arrivalDate, curCal)
                // The resolved color int goes into a font tag so that only the day count is
                // tinted. The two-argument overload needs API 23, and older versions use the
                // deprecated one.
                val color = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    view.resources.getColor(R.color.bubblegum, null)
                } else {
                    @Suppress("DEPRECATION") view.resources.getColor(R.color.bubblegum)
                }
                // The plural wording is chosen from the day count, so a count of 1 takes the
                // singular form and 5 takes the plural.
                arrivalText.text = HtmlCompat.fromHtml(
                        "<font color=\"$color\">$daysLeft</font> ${view.resources.getQuantityString(R.plurals.daysToArrivalDate, daysLeft.toInt())}",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                arrivalText.visibility = View.VISIBLE
                emojiView.visibility = View.VISIBLE

                // Both the text and the emoji open the arrival date editor, using the text's
                // context.
                arrivalText.setOnClickListener {
                    openArrivalDate(arrivalText.context)
                }
                emojiView.setOnClickListener {
                    openArrivalDate(arrivalText.context)
                }
            } else {
                arrivalText.visibility = View.GONE
                emojiView.visibility = View.GONE
            }
        }

        private fun setItemsAdded(numAdded: String) {
            val itemsAddedText = view.findViewById<TextView>(R.id.tv_num_added)
            itemsAddedText.text = numAdded
        }

        private fun setItemsReserved(numReserved: String) {
            val itemsReservedText = view.findViewById<TextView>(R.id.tv_num_reserved)
            itemsReservedText.text = numReserved
        }

        override fun bindViewHolder(feedItem: FeedItem) {
            val currentUser  = User.cachedUser()
            val registry     = Registry.defaultRegistry()

            val welcomeText = view.findViewById<TextView>(R.id.tv_welcome)
            // A null or empty first name ends the greeting with "!". Otherwise a comma and the
            // name in bold markup follow, which fromHtml renders below.
            val personalizedName = if (currentUser.firstName.isNullOrEmpty()) {
                "!"
            } else {
                ", <b>${currentUser.firstName}</b>"
            }

            // More than one registry item counts as a returning user. An itemCount of 2 picks
            // welcome_return_user, while 0 or 1 picks welcome_user.
            val welcomeMessage = if (registry.itemCount > 1) {
                "${view.context.getString(R.string.welcome_return_user)}${personalizedName}"
            } else {
                "${view.context.getString(R.string.welcome_user)}${personalizedName}"
            }

            welcomeText.text = HtmlCompat.fromHtml(welcomeMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)

            setArrivalText(currentUser.dueDate)
            // Uses the same threshold as the greeting. With one item or none, the counts are not
            // written and the dashboard collapses.
            if (registry.itemCount > 1) {
                setItemsAdded(registry.itemCount.toString())
                setItemsReserved(registry.reservedItemCount.toString())

                configureDashboard(true)
            } else {
                configureDashboard(false)
            }
        }

        /**
         * Reads only the payload. When arrivalKnown is false the countdown views keep whatever
         * state they had, and the counts are written even when the dashboard then hides.
         */
        fun updateData(payload: FeedHeaderDataPayload) {
            if (payload.arrivalKnown) {
                setArrivalText(payload.arrivalDate)
            }

            setItemsAdded(payload.itemCount.toString())
            setItemsReserved(payload.reservedCount.toString())

            configureDashboard(payload.itemCount > 1)
        }
    }

    override fun viewHolder(view: View): FeedItemViewHolder {
        return FeedHeaderViewHolder(view)
    }

    override fun viewType(): Int {
        // The enum ordinal doubles as the RecyclerView view type, which the adapter matches back
        // to this item.
        return TYPE.FEED_HEADER.ordinal
    }

    override fun feedItemType(): String {
        return TYPE.FEED_HEADER.value
    }

    /**
     * Returns an empty map, so the header reports none of the base fields. interactionData reuses
     * it and so also leaves out the event_type that the base adds.
     */
    override fun impressionData(): HashMap<String, String> {
        return HashMap()
    }

    override fun interactionData(): HashMap<String, String> {
        return impressionData()
    }

    override fun layoutResource(): Int {
        return R.layout.feed_item_header
    }

}
