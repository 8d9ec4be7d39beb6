/*
 * Shows a week-by-week pregnancy guide card whose colours come from a gradient name in the feed
 * response; tapping it opens the guide post as a web page. The constructor copies the gradient,
 * image URL and post URL from the response and turns nulls into empty strings. The gradient name
 * is matched against ColorType values twice, once for the background drawable and once for the
 * decoration line colour, with eggplant as the fallback for both. The holder loads the image with
 * Glide and clips it to rounded corners. On a tap it records the selection through EventTracker
 * before navigating.
 */
package st.babyli.babylist.model.feed

import navigator.ActivityNavigator

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

import com.bumptech.glide.Glide

import databinding.WeekByWeekBinding

import destination.Destination
import destination.DestinationGroup.DetailDestination

import st.babyli.babylist.R
import st.babyli.babylist.api.model.FeedItemResponse
import st.babyli.babylist.model.interfaces.FeedItemViewHolder
import st.babyli.babylist.utility.EventTracker

class WeekByWeekFeedItem(response: FeedItemResponse) : GuideFeedItem(response) {

    /**
     * Empty when the response has no gradient, which makes both colour lookups fall back to
     * eggplant.
     */
    private var gradientString = ""

    init {
        gradientString = response.gradient ?: ""
        imageUrl = response.imageUrl ?: ""
        postUrl = response.postUrl ?: ""
    }

    /**
     * Any string not equal to one of the listed ColorType values, an empty one included, gives the
     * eggplant gradient; this mapping has to stay in step with primaryColor.
     */
    private fun gradientResource() = gradientString.let {
        when (it) {
            ColorType.BUBBLEGUM.value -> R.drawable.gradient_bubblegum
            ColorType.EGGPLANT.value -> R.drawable.gradient_eggplant
            ColorType.FOREST.value -> R.drawable.gradient_forest
            ColorType.RUBY_RED.value -> R.drawable.gradient_ruby
            ColorType.SALMON.value -> R.drawable.gradient_salmon
            ColorType.SKY.value -> R.drawable.gradient_sky
            else -> R.drawable.gradient_eggplant
        }
    }

    override fun feedItemType() = FeedItem.TYPE.PREGNANCY_WBW.value

    override val iconDrawable: Int
        get() = R.drawable.ic_icon_pregnancy_feed_hero

    override fun impressionData(): HashMap<String, String> {
        val data = super.impressionData()
        data["item_type"] = "WeekByWeek"
        return data
    }

    override fun interactionData(): HashMap<String, String> {
        val data = impressionData()
        data["event_type"] = "itemSelected"
        return data
    }

    /**
     * Always supported, whatever the response holds.
     */
    override fun isSupported() = true

    /**
     * Mirrors gradientResource with colour resources, so a gradient name picks the same palette
     * entry for the line as for the background.
     */
    fun primaryColor() = gradientString.let {
        when (it) {
            ColorType.BUBBLEGUM.value -> R.color.gradient_bubblegum
            ColorType.EGGPLANT.value -> R.color.gradient_eggplant
            ColorType.FOREST.value -> R.color.gradient_forest
            ColorType.RUBY_RED.value -> R.color.gradient_ruby
            ColorType.SALMON.value -> R.color.gradient_salmon
            ColorType.SKY.value -> R.color.gradient_sky
            else -> R.color.gradient_eggplant
        }
    }

    override fun viewType() = FeedItem.TYPE.PREGNANCY_WBW.ordinal

    class WeekByWeekViewHolder(
        private val binding: WeekByWeekBinding
    ) : FeedItemViewHolder(binding.root) {

        /**
         * Twenty density-independent pixels expressed in pixels, e.g. 40f on a display of density
         * 2.
         */
        private val roundedCornerRadius =
            binding.root.resources.displayMetrics.density * 20f

        override fun bind(feedItem: FeedItem) {
            val item = feedItem as WeekByWeekFeedItem

            binding.apply {
                decorationLine.setColor(item.primaryColor())
                gradientBackground.setBackgroundResource(item.gradientResource())
                description.text = item.title
                headline.text = item.teaser
                Glide.with(root.context)
                    .load(item.imageUrl)
                    .h()
                    .b()
                    .m(R.drawable.bkgd_rounded_corners_16dp)
                    .into(image)
                // Computed from the view's current size each time its outline is requested.
                image.outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View?, outline: Outline?) {
                        if (view == null) return
                        // The rectangle reaches one radius below the view's bottom, so only the
                        // top corners show as rounded: e.g. a 300 by 200 view at density 2 gets 0,
                        // 0, 300, 240 with radius 40, and the rounded bottom lies outside the
                        // view.
                        outline?.setRoundRect(
                            /* left = */ 0,
                            /* top = */ 0,
                            /* right = */ view.width,
                            /* bottom = */ (view.height + roundedCornerRadius).toInt(),
                            /* radius = */ roundedCornerRadius
                        )
                    }
                }
                // Without this, the outline only shapes shadows and the image is not cut to it.
                image.clipToOutline = true
                contentContainer.setOnClickListener {
                    // Creates the shared tracker on first use if nothing has set it yet, so the
                    // cast below finds a value.
                    if (EventTracker.instance == null)
                        EventTracker.instance = EventTracker.Provider2.getInstance()
                    (EventTracker.instance as EventTracker).trackFeedItemSelected(item)

                    // Opens the post URL under the item's title; an empty URL coming from a null
                    // response value is passed on unchanged.
                    val wbwDestination =
                        DetailDestination.WebPage(item.postUrl, item.title)
                    ActivityNavigator(binding.root.context)
                        .navigate(Destination(wbwDestination), null)
                }
            } // binding
        } // bind
    } // WbWViewHolder
} // WbWFeedItem
