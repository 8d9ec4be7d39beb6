/*
 * Models a feed entry whose inherited type string selects one of four variants (guide, sample
 * registry, sponsored guide, video), and maps that string to colors, drawables, display labels,
 * analytics item_type and a view type ordinal. The constructor copies the image URL, then either
 * the video id and provider for video items or the post URL for all others. GuideViewHolder binds
 * an item by calling these mapping methods, loads the hero image with Picasso and clips it to
 * rounded top corners. On click it records the click and then opens either the standalone video
 * screen with the video id or a read-only browser with the post URL, authenticated through
 * AuthHelper when that succeeds.
 */
package st.babyli.babylist.data.feed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import com.squareup.picasso.Picasso
import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.activities.ReadOnlyBrowserActivity
import st.babyli.babylist.activities.StandaloneVideoActivity
import st.babyli.babylist.api.AuthCallback
import st.babyli.babylist.utility.EventTracker
import st.babyli.babylist.helpers.AuthHelper
import st.babyli.babylist.helpers.SplashBackgroundView
import st.babyli.babylist.network.responses.FeedItemResponse

class GuideFeedItem(response: FeedItemResponse) : FeedItem(response) {

    /**
     * Each value is compared against the inherited type string; a string matching none of them
     * falls back to guide styling in four of the six mappings below, while impressionData reports
     * it as UNKNOWN and primaryColor uses eggplant.
     */
    private enum class Type(val value: String) {
        GUIDE("guide"),
        SAMPLE_REGISTRY("sampleRegistry"),
        SPONSORED("sponsoredGuide"),
        VIDEO("video")
    }

    /**
     * Filled only for video items; it stays empty for the other variants.
     */
    private var videoProvider: String = ""
    var imageUrl: String = ""
    var postUrl: String = ""
    var videoId: String = ""

    /**
     * These fields are declared above this block, so their empty defaults are assigned first and
     * the values set here persist; isVideo() reads type, which must already be set by FeedItem's
     * constructor, and null response fields become empty strings.
     */
    init {
        imageUrl = response.imageUrl ?: ""
        if (isVideo()) {
            videoId = response.videoId ?: ""
            videoProvider = response.videoProvider ?: ""
        }
        else {
            postUrl = response.postUrl ?: ""
        }
    }

    /**
     * True only above API 23 (Marshmallow), so API 23 and lower take the flat drawables from
     * gradientDrawableSDK23.
     */
    private val canShowGradientColors: Boolean get() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.M
    }

    /**
     * Flat rounded-bottom drawables for API 23 and below, keeping the same type-to-color pairing
     * as the gradient versions in gradientDrawable.
     */
    @DrawableRes
    private fun gradientDrawableSDK23(): Int {
        return when (type) {
            Type.GUIDE.value -> R.drawable.sky_rounded_bottom_corners
            Type.SAMPLE_REGISTRY.value -> R.drawable.salmon_rounded_bottom_corners
            Type.SPONSORED.value -> R.drawable.forest_rounded_bottom_corners
            Type.VIDEO.value -> R.drawable.bubblegum_rounded_bottom_corners
            else -> R.drawable.sky_rounded_bottom_corners
        }
    }

    /**
     * Uses the application singleton's context, so it works without a view; an unrecognized type
     * shows the guide label.
     */
    fun displayType(): String {
        val context: Context = BabyListApplication.getInstance()
        return when (type) {
            Type.GUIDE.value -> context.getString(R.string.guide_display_type)
            Type.SAMPLE_REGISTRY.value -> context.getString(R.string.sample_registry_display_type)
            Type.SPONSORED.value -> context.getString(R.string.sponsored_guide_display_type)
            Type.VIDEO.value -> context.getString(R.string.video_display_type)
            else -> context.getString(R.string.guide_display_type)
        }
    }

    /**
     * All four variants report the same GUIDE feed item type; viewType is what tells them apart.
     */
    override fun feedItemType(): String {
        return FeedItem.TYPE.GUIDE.value
    }

    @DrawableRes
    fun gradientDrawable(): Int {
        // For example, a video item gets gradient_bubblegum_rounded_bottom_corners on API 26, but
        // bubblegum_rounded_bottom_corners on API 23.
        if (canShowGradientColors) {
            return when (type) {
                Type.GUIDE.value -> R.drawable.gradient_sky_rounded_bottom_corners
                Type.SAMPLE_REGISTRY.value -> R.drawable.gradient_salmon_rounded_bottom_corners
                Type.SPONSORED.value -> R.drawable.gradient_forest_rounded_bottom_corners
                Type.VIDEO.value -> R.drawable.gradient_bubblegum_rounded_bottom_corners
                else -> R.drawable.gradient_sky_rounded_bottom_corners
            }
        }
        else {
            return gradientDrawableSDK23()
        }
    }

    /**
     * Adds item_type to the base map; unlike the display mappings, an unrecognized type is
     * reported as UNKNOWN rather than as Guide.
     */
    override fun impressionData(): HashMap<String, String> {
        val data = super.impressionData()
        data["item_type"] =
            when {
                type == Type.GUIDE.value -> {
                    "Guide"
                }
                type == Type.SAMPLE_REGISTRY.value -> {
                    "SampleRegistry"
                }
                type == Type.SPONSORED.value -> {
                    "SponsoredGuide"
                }
                type == Type.VIDEO.value -> {
                    "Video"
                }
                else -> {
                    "UNKNOWN"
                }
            }
        return data
    }

    /**
     * Built on impressionData, so a click event carries the same item_type plus event_type
     * itemSelected.
     */
    override fun interactionData(): HashMap<String, String> {
        val data = impressionData()
        data["event_type"] = "itemSelected"
        return data
    }

    fun isVideo(): Boolean {
        return type == Type.VIDEO.value
    }

    override fun itemId(): String {
        return id
    }

    /**
     * Returns a color resource id rather than a color value; the holder passes it to the curve
     * view.
     */
    @ColorRes
    fun primaryColor(): Int {
        return when (type) {
            Type.GUIDE.value -> R.color.sky
            Type.SAMPLE_REGISTRY.value -> R.color.salmon
            Type.SPONSORED.value -> R.color.forest
            Type.VIDEO.value -> R.color.bubblegum
            else -> R.color.eggplant
        }
    }

    override fun viewHolder(view: View): FeedItemViewHolder {
        return GuideViewHolder(view)
    }

    /**
     * Each variant gets a distinct ordinal of FeedItem.TYPE, although layoutResource returns the
     * same layout for all four.
     */
    override fun viewType(): Int {
        return when (type) {
            Type.GUIDE.value -> TYPE.GUIDE.ordinal
            Type.SAMPLE_REGISTRY.value -> TYPE.SAMPLE_REGISTRY.ordinal
            Type.SPONSORED.value -> TYPE.SPONSORED_GUIDE.ordinal
            Type.VIDEO.value -> TYPE.VIDEO.ordinal
            else -> TYPE.GUIDE.ordinal
        }
    }

    @LayoutRes
    override fun layoutResource(): Int {
        return R.layout.feed_item_guide
    }

    /**
     * Views are looked up once at construction and reused on every bind.
     */
    class GuideViewHolder(private val mRootView: View) : FeedItemViewHolder(mRootView) {
        /**
         * Converts 20dp to pixels; at density 3.0 this gives 60px.
         */
        val roundedCornerRadius = 20f * mRootView.resources.displayMetrics.density
        val context: Context = mRootView.context
        val imageView: ImageView = mRootView.findViewById(R.id.iv_guide_hero_image)
        val layout: CardView = mRootView.findViewById(R.id.ll_guide)
        val background: View = mRootView.findViewById(R.id.guide_color)
        private val titleView: TextView = mRootView.findViewById(R.id.tv_guide_title)
        private val teaserView: TextView = mRootView.findViewById(R.id.tv_guide_teaser)
        private val guideTypeDisplay: TextView = mRootView.findViewById(R.id.guide_type_header)

        override fun bindViewHolder(feedItem: FeedItem) {
            val guideFeedItem = feedItem as GuideFeedItem
            if (guideFeedItem.isVideo()) {
                val playIcon: ImageView = mRootView.findViewById(R.id.iv_video_play)
                playIcon.visibility = VISIBLE
            }
            // The curve shape is tinted with the variant's primary color resource.
            val curve = mRootView.findViewById<SplashBackgroundView>(R.id.guide_curve_shape)
            curve.setColor(guideFeedItem.primaryColor())

            // The background, label, title and teaser are all set on every bind, so values from an
            // earlier item are overwritten.
            background.setBackgroundResource(guideFeedItem.gradientDrawable())
            guideTypeDisplay.text = guideFeedItem.displayType()
            titleView.text = guideFeedItem.title
            teaserView.text = guideFeedItem.teaser

            // The placeholder shows while loading; fit and centerCrop scale the image to the
            // imageView's bounds, and noFade skips the fade-in.
            Picasso.
                get().
                load(guideFeedItem.imageUrl).
                apply {
                    placeholder(R.drawable.img_placeholder_dot)
                    fit()
                    centerCrop()
                    noFade()
                }.
                into(imageView)

            imageView.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    // The outline extends below the view so that only the top corners appear rounded.
                    if (outline != null) {
                        // With a 60px radius and a 300px tall view, the rectangle ends at 360px,
                        // so its rounded bottom corners lie 60px below the view and are clipped
                        // away.
                        outline.setRoundRect(0, 0, view!!.width, (view.height + roundedCornerRadius).toInt(), roundedCornerRadius)
                    }
                }
            }
            // Without this flag the outline only shapes the shadow, and the image would not be
            // clipped to the rounded top corners.
            imageView.clipToOutline = true
            layout.setOnClickListener {
                // The click is tracked before any navigation, so it is recorded for both branches.
                EventTracker.Provider2.getInstance().trackFeedItemClick(guideFeedItem)
                if (guideFeedItem.isVideo()) {
                    // The video screen receives only the video id; the provider is not passed.
                    val intent = Intent(context, StandaloneVideoActivity::class.java)
                    intent.putExtra("video_id", guideFeedItem.videoId)
                    context.startActivity(intent)
                    (context as Activity).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
                }
                else {
                    // The intent is built before authentication so that both callbacks reuse the
                    // same title and GUIDE mode, and differ only in the url extra.
                    val intent = Intent(mRootView.context, ReadOnlyBrowserActivity::class.java)
                    intent.putExtra("title", guideFeedItem.title)
                    intent.putExtra("mode", ReadOnlyBrowserActivity.Mode.GUIDE.value)

                    // Navigation happens only inside the callbacks, so the browser opens once
                    // AuthHelper reports either an authenticated URL or a failure.
                    AuthHelper.authenticateUrl(guideFeedItem.postUrl, object: AuthCallback {
                        override fun onAuthenticated(authenticatedUrl: String?) {
                            intent.putExtra("url", authenticatedUrl)
                            context.startActivity(intent)
                            (context as Activity).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
                        }

                        // On failure the plain post URL is opened instead, so the guide still
                        // loads, just without authentication.
                        override fun onFailure() {
                            intent.putExtra("url", guideFeedItem.postUrl)
                            context.startActivity(intent)
                            (context as Activity).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
                        }
                    })
                }
            }
        }
    }
}
