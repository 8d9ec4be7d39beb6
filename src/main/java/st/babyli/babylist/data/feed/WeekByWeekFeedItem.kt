/*
 * Builds a week-by-week guide card from a feed response and opens its post in the read-only
 * browser when tapped. The gradient name from the response selects both a color resource and a
 * background drawable. Which set of resources is used depends on whether the SDK level is above
 * 23. The view holder casts the bound item and applies that color and background to the bump shape
 * and the background view, then fills in the text and image. A tap records a selection event and
 * asks AuthHelper for an authenticated URL. It then starts the browser activity with that URL, or
 * with the plain post URL if authentication fails.
 */
package st.babyli.babylist.data.feed

import android.app.Activity
import android.content.Intent
import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.squareup.picasso.t

import st.babyli.babylist.R
import st.babyli.babylist.activities.ReadOnlyBrowserActivity
import st.babyli.babylist.api.AuthCallback
import st.babyli.babylist.utility.EventTracker
import st.babyli.babylist.helpers.AuthHelper
import st.babyli.babylist.helpers.BumpWaveBackgroundView
import st.babyli.babylist.network.responses.FeedItemResponse

class WeekByWeekFeedItem(response: FeedItemResponse): FeedItem(response) {

    /**
     * The lowercase strings in value are what gradientString is compared against in every lookup
     * below; the enum itself is never stored.
     */
    enum class ColorType(val value: String) {
        BUBBLEGUM("bubblegum"),
        EGGPLANT("eggplant"),
        FOREST("forest"),
        RUBY_RED("rubyred"),
        SALMON("salmon"),
        SKY("sky")
    }

    /**
     * A missing field becomes an empty string, so a null gradient matches no color name and falls
     * to the eggplant default in each lookup.
     */
    var imageUrl = response.imageUrl ?: ""
    var gradientString = response.gradient ?: ""
    var postUrl = response.postUrl ?: ""

    override fun feedItemType(): String = TYPE.PREGNANCY_WBW.value
    /**
     * Adds item_type to the base map; interactionData builds on this result, so both events carry
     * the same keys.
     */
    override fun impressionData(): HashMap<String, String> {
        return super.impressionData().apply {
            put("item_type", "WeekByWeek")
        }
    }

    /**
     * Calls this class's impressionData rather than super, so the result holds item_type plus
     * event_type "itemSelected".
     */
    override fun interactionData(): HashMap<String, String> {
        return impressionData().apply {
            put("event_type", "itemSelected")
        }
    }

    override fun isSupported(): Boolean = true

    override fun itemId(): String = id

    /**
     * Returns a color resource id, not a resolved color. Above SDK 23, bubblegum and forest use
     * their gradient_value variants, and the other names map to the same color on either path.
     * Unknown or empty names give eggplant. Example: "forest" on SDK 26 gives
     * gradient_value_forest, while on SDK 23 it gives forest.
     */
    fun primaryColor(): Int {
        return if (canShowGradientColors) {
            when (gradientString) {
                ColorType.BUBBLEGUM.value -> R.color.gradient_value_bubblegum
                ColorType.EGGPLANT.value  -> R.color.eggplant
                ColorType.FOREST.value    -> R.color.gradient_value_forest
                ColorType.RUBY_RED.value  -> R.color.ruby_red
                ColorType.SALMON.value    -> R.color.salmon
                ColorType.SKY.value       -> R.color.sky
                else                      -> R.color.eggplant
            }
        } else {
            when (gradientString) {
                ColorType.BUBBLEGUM.value -> R.color.bubblegum
                ColorType.EGGPLANT.value  -> R.color.eggplant
                ColorType.FOREST.value    -> R.color.forest
                ColorType.RUBY_RED.value  -> R.color.ruby_red
                ColorType.SALMON.value    -> R.color.salmon
                ColorType.SKY.value       -> R.color.sky
                else                      -> R.color.eggplant
            }
        }
    }

    override fun viewHolder(view: View): FeedItemViewHolder = WeekByWeekViewHolder(view)
    /**
     * The id is the enum ordinal, so reordering the TYPE entries changes this number.
     */
    override fun viewType(): Int = TYPE.PREGNANCY_WBW.ordinal
    override fun layoutResource(): Int = R.layout.feed_item_wbw

    /**
     * Evaluated on every read, so primaryColor and gradientResource always take the same branch.
     * SDK 23 itself counts as false because the test is strictly greater.
     */
    private val canShowGradientColors: Boolean
        get() = Build.VERSION.SDK_INT > 23

    /**
     * Above SDK 23 this returns the gradient drawables; otherwise it delegates to the flat set.
     * Both paths fall back to eggplant for unrecognised names.
     */
    private fun gradientResource(): Int {
        return if (canShowGradientColors) {
            when (gradientString) {
                ColorType.BUBBLEGUM.value -> R.drawable.gradient_wbw_bubblegum_rounded_bottom_corners
                ColorType.EGGPLANT.value  -> R.drawable.gradient_eggplant_rounded_bottom_corners
                ColorType.FOREST.value    -> R.drawable.gradient_wbw_forest_rounded_bottom_corners
                ColorType.RUBY_RED.value  -> R.drawable.gradient_ruby_red_rounded_bottom_corners
                ColorType.SALMON.value    -> R.drawable.gradient_salmon_rounded_bottom_corners
                ColorType.SKY.value       -> R.drawable.gradient_sky_rounded_bottom_corners
                else                      -> R.drawable.gradient_eggplant_rounded_bottom_corners
            }
        } else {
            gradientResourceSDK23()
        }
    }

    /**
     * Uses the same name mapping as gradientResource but with non-gradient rounded-bottom
     * drawables, for SDK 23 and below.
     */
    private fun gradientResourceSDK23(): Int {
        return when (gradientString) {
            ColorType.BUBBLEGUM.value -> R.drawable.wbw_bubblegum_rounded_bottom_corners
            ColorType.EGGPLANT.value  -> R.drawable.eggplant_rounded_bottom_corners
            ColorType.FOREST.value    -> R.drawable.wbw_forest_rounded_bottom_corners
            ColorType.RUBY_RED.value  -> R.drawable.ruby_red_rounded_bottom_corners
            ColorType.SALMON.value    -> R.drawable.salmon_rounded_bottom_corners
            ColorType.SKY.value       -> R.drawable.sky_rounded_bottom_corners
            else                      -> R.drawable.eggplant_rounded_bottom_corners
        }
    }

    /**
     * All child views are looked up once at construction; background, layout and imageView are
     * declared non-null, so their ids must exist in the inflated layout.
     */
    class WeekByWeekViewHolder(view: View): FeedItemViewHolder(view) {
        val context = view.context
        val mRootView = view
        val curveShape = view.findViewById<BumpWaveBackgroundView>(R.id.guide_bump_shape)
        val background: View = view.findViewById(R.id.guide_color)
        val titleView = view.findViewById<TextView>(R.id.tv_guide_title)
        val teaserView = view.findViewById<TextView>(R.id.tv_guide_teaser)
        val layout: CardView = view.findViewById(R.id.ll_guide)
        val imageView: ImageView = view.findViewById(R.id.iv_guide_hero_image)
        // 20dp in pixels
        val roundedCornerRadius: Float = view.resources.displayMetrics.density * 20f
        
        override fun bindViewHolder(feedItem: FeedItem) {
            // The cast throws ClassCastException if another FeedItem subclass is bound to this
            // holder.
            feedItem as WeekByWeekFeedItem
            curveShape.setColor(feedItem.primaryColor())
            background.setBackgroundResource(feedItem.gradientResource())
            titleView.text = feedItem.title
            teaserView.text = feedItem.teaser
            t.h().m(feedItem.imageUrl).apply {
                f()
                a()
                m(R.drawable.card_border)
                h(imageView)
            }

            // round top corners only
            imageView.outlineProvider = object : ViewOutlineProvider() {
                // The outline extends one radius below the view's bottom, so the lower rounded
                // corners fall outside the visible area. Example: at density 2 the radius is 40px,
                // so a 100px-tall image gets an outline 140px tall.
                override fun getOutline(view: View?, outline: Outline?) {
                    if (view == null) return
                    outline?.setRoundRect(0, 0, view.width, (view.height + roundedCornerRadius).toInt(), roundedCornerRadius)
                }
            }
            // Without this flag the outline would shape only the shadow, not the drawn image.
            imageView.clipToOutline = true

            // The listener is replaced on each bind and captures the current feedItem, so a
            // recycled holder opens the item it now shows.
            layout.setOnClickListener {
                EventTracker.Provider2.getInstance().trackFeedItemSelected(feedItem)
                val intent = Intent(context, ReadOnlyBrowserActivity::class.java)
                intent.putExtra("title", feedItem.title)
                intent.putExtra("mode", ReadOnlyBrowserActivity.Mode.GUIDE.value)
                // Both callbacks start the same intent and differ only in the url extra. The cast
                // to Activity for the transition requires the view's context to be an Activity.
                AuthHelper.fetchAuthenticatedUrl(feedItem.postUrl, object : AuthCallback {
                    override fun onAuthenticated(authenticatedUrl: String?) {
                        intent.putExtra("url", authenticatedUrl)
                        context.startActivity(intent)
                        (context as Activity).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
                    }

                    // Falls back to the unauthenticated postUrl, so a failed auth still opens the
                    // post.
                    override fun onFailure() {
                        intent.putExtra("url", feedItem.postUrl)
                        context.startActivity(intent)
                        (context as Activity).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
                    }
                })
            }
        }
    }
}
