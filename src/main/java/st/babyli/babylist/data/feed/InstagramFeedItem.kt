/*
 * Shows an Instagram embed in a card by loading the item's HTML embed code into a
 * JavaScript-enabled WebView and resizing the card to the height the page reports. After a load,
 * updateHeight reads document.body.clientHeight through evaluateJavascript, scales it by a dimen
 * factor and the display density, and writes it into the card's layout params. Measurements taken
 * when a page finishes also lower the item's maxHeight, which then rejects any larger later
 * reading. Link taps inside the WebView are handed to an external ACTION_VIEW intent instead of
 * being loaded in place.
 */
package st.babyli.babylist.data.feed

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import st.babyli.babylist.R
import st.babyli.babylist.network.responses.FeedItemResponse

class InstagramFeedItem(feedItemResponse: FeedItemResponse) : FeedItem(feedItemResponse) {

    /**
     * The item passed at construction is replaced on each bindViewHolder, so updateHeight always
     * reads and writes the maxHeight of the currently bound item.
     */
    class InstagramViewHolder(
        private var rootView: View,
        private var feedItem: InstagramFeedItem
    ) : FeedItemViewHolder(rootView) {
        private val fallbackUrl = "https://www.instagram.com/example"
        private var layout: CardView = rootView.findViewById(R.id.card_insta)

        private var webView: WebView = rootView.findViewById(R.id.web_view_insta)

        /**
         * The click listener, WebView settings and client are set once per holder rather than on
         * each bind.
         */
        init {
            layout.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View?) {
                    Toast.makeText(rootView.context, "SUP", Toast.LENGTH_SHORT).show()
                }
            })

            webView.settings.javaScriptEnabled = true
            webView.settings.displayZoomControls = false
            webView.webViewClient = object: WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                }

                // Measures only when the view is non-null, and passes true so the measured height
                // also lowers the item's maxHeight.
                override fun onPageFinished(view: WebView?, url: String?) {
                    val callback =
                        if (view != null)
                            true
                        else
                            false

                    if (callback) {
                        updateHeight(true)
                    }

                    return
                }

                // Returning true stops the WebView from loading the link itself; a null request
                // opens the fallback URL instead.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val url = request?.url ?: fallbackUrl
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()))
                    rootView.context.startActivity(intent)
                    return true
                }
            }
        }

        /**
         * For example, a clientHeight of 400 with a scale of 0.9 and a density of 2.0 gives 360
         * scaled, so the card height is set to 720.
         */
        private fun updateHeight(setMaxHeight: Boolean = false) {
            webView.evaluateJavascript("document.body.clientHeight",
                ValueCallback<String>(function = function@{ result ->
                    val clientHeight = result.toIntOrNull() ?: 0
                    val maxHeight = feedItem.maxHeight

                    // A non-numeric result becomes 0 and is ignored, as is any height above the
                    // item's current maxHeight.
                    if (clientHeight < 1 || clientHeight > maxHeight) {
                        return@function
                    }

                    if (setMaxHeight) {
                        feedItem.maxHeight = clientHeight
                    }

                    val lp = layout.layoutParams
                    val scale = TypedValue()
                    // The dimen is resolved into a TypedValue so it can be read as a float scale
                    // factor.
                    rootView.context.resources.getValue(R.dimen.instagram_feed_item_scale, scale, true)
                    val scaledHeight = clientHeight.toFloat() * scale.float
                    lp.height = (scaledHeight * rootView.resources.displayMetrics.density).toInt()
                    Log.i("INSTAGRAM_WEB_VIEW", "JS Returned clientHeight: $result, scaled Height: $scaledHeight, view height: ${lp.height} DP")

                    // Reassigning layoutParams is what makes the changed height take effect.
                    layout.layoutParams = lp
                })
            )
        }

        override fun bindViewHolder(feedItem: FeedItem) {
            if (feedItem is InstagramFeedItem) {
                this.feedItem = feedItem
                // The api_prod string resource is the base URL, so relative references in the
                // embed code resolve against it.
                webView.loadDataWithBaseURL(rootView.context.getString(R.string.api_prod), feedItem.embedCode, "text/html", "UTF-8", "")
                // Called without capping, so this early measurement only resizes the card and
                // leaves maxHeight unchanged.
                updateHeight()
            }
        }
    }


    private val embedCode: String = feedItemResponse.embedCode ?: ""
    /**
     * Starts unbounded and is kept on the item rather than the holder, so the limit persists when
     * the item is bound to another holder.
     */
    private var maxHeight: Int = Int.MAX_VALUE

    override fun feedItemType(): String = TYPE.INSTAGRAM.value

    override fun impressionData(): HashMap<String, String> {
        val data = super.impressionData()
        data["item_type"] = "Instagram"
        return data
    }

    override fun interactionData(): HashMap<String, String> {
        val data = impressionData()
        data["event_type"] = "itemSelected"
        return data
    }

    override fun itemId(): String = id

    override fun viewHolder(view: View): FeedItemViewHolder {
        return InstagramViewHolder(view, this)
    }

    override fun viewType(): Int = TYPE.INSTAGRAM.ordinal

    override fun isSupported(): Boolean {
        return true
    }

    @LayoutRes
    override fun layoutResource(): Int {
        return R.layout.feed_item_instagram
    }
}
