/*
 * Shows an item's description as one list row holding a highlight text block and a WebView loaded
 * from the item's description URL. The content view is inflated and the page starts loading once,
 * from the constructor. getView only places that same view into a container the first time it
 * builds a row. Touch moves on the WebView are thinned out in time, and every link the page tries
 * to open is taken over. Catalog product links open a CatalogItemFragment in the hosting
 * CatalogActivity, and any other link opens ReadOnlyBrowserActivity in guide mode.
 */
package st.babyli.babylist.data.catalog.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.TextView
import java.util.regex.Pattern
import st.babyli.babylist.R
import st.babyli.babylist.activities.ReadOnlyBrowserActivity
import st.babyli.babylist.activities.catalog.CatalogActivity
import st.babyli.babylist.activities.catalog.CatalogItemFragment
import st.babyli.babylist.data.catalog.CatalogGenericItem

class ContentDescriptionAdapter(private val mContext: Context, private val mItem: CatalogGenericItem) : BaseAdapter() {
    private val mUrl: String = "${mItem.descriptionURL}"
    lateinit var contentView: View
    /**
     * Matches /gp/ followed by any text, a slash and digits, then a slash with optional digits, as
     * in "/gp/crib/123/456". find() lets the match sit anywhere in the URL, so the host and query
     * do not matter.
     */
    private val BABYLIST_PRODUCT_REGEX: Pattern = Pattern.compile("\\/gp\\/.*\\/\\d+(\\/\\d*)")
    /**
     * Event time of the last forwarded move event in milliseconds; the initial -1 lets the first
     * move through.
     */
    var lastMoveEventTime = -1L
    /**
     * Minimum gap in milliseconds between forwarded move events.
     */
    val eventTimeInterval = 40

    init {
        loadContent()
    }

    private fun isBabylistProductUrl(requestUrl: String): Boolean {
        return BABYLIST_PRODUCT_REGEX
                .matcher(requestUrl)
                .find()
    }

    override fun getViewTypeCount(): Int = 1

    override fun getItemViewType(position: Int): Int = 0

    override fun getCount(): Int = 1

    override fun getItem(position: Int): Any? = null

    override fun getItemId(position: Int): Long = 0

    @SuppressLint("InflateParams")
    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {
        var cellView: View? = view

        if (null == cellView) {
            val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            cellView = inflater.inflate(R.layout.catalog_item_description_container, viewGroup, false)
            val container = cellView.findViewById<FrameLayout>(R.id.fl_item_description_container)
            // contentView is the single view built in loadContent, so it is attached only when a
            // row is first inflated and is not re-added for recycled rows.
            container.addView(contentView)
        }

        return cellView as View
    }

    @SuppressLint("ClickableViewAccessibility")
    fun loadContent() {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        contentView = inflater.inflate(R.layout.catalog_browser_cell, null, false)
        val whatWeLoveDescr: TextView? = contentView.findViewById(R.id.tv_what_we_love_descr)
        // The block shows only when highlight has visible text and is not the literal string
        // "null".
        if (!mItem.highlight.isNullOrBlank() && mItem.highlight != "null") {
            contentView.findViewById<View>(R.id.ll_what_we_love_container)?.visibility = View.VISIBLE
            whatWeLoveDescr?.text = mItem.highlight

        } else {
            contentView.findViewById<View>(R.id.ll_what_we_love_container)?.visibility = View.GONE
        }

        val webView = contentView.findViewById<View>(R.id.webview) as WebView
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.setOnTouchListener(View.OnTouchListener { v, event ->
            val currentTime = event.eventTime
            if (event.action == MotionEvent.ACTION_MOVE) {
                // We received a rapid ACTION_MOVE events. Throttle it using Time Intervals.
                if (currentTime - lastMoveEventTime > eventTimeInterval) {
                    lastMoveEventTime = currentTime
                    return@OnTouchListener v?.onTouchEvent(event) ?: true
                }
                return@OnTouchListener true
            }
            // Non-move events return false, so the WebView handles taps and other gestures itself.
            return@OnTouchListener false
        })

        webView.loadUrl(mUrl)

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning true below keeps the WebView from following the link, and stopLoading
                // also halts the current page load.
                view.stopLoading()

                when {
                    isBabylistProductUrl(url) -> {
                        val args = url.substringBefore('?').substringBefore('#').trimEnd('/').split("/")
                        // The last path segment is the product id: "/gp/crib/123/456" gives "456".
                        // Any query string, fragment and trailing slash are dropped before splitting.
                        val catalogItemId = args[args.size-1]

                        try {
                            // A non-numeric last segment throws NumberFormatException, which is
                            // logged, and the page stays where it is.
                            val productId = catalogItemId.toInt()

                            // Babylist Product URL
                            (mContext as CatalogActivity).navigateTo(CatalogItemFragment.newInstance(productId))
                        } catch (e: java.lang.NullPointerException) {
                            e.printStackTrace()
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                    }
                    else -> {
                        try {
                            val myIntent = Intent(mContext, ReadOnlyBrowserActivity::class.java)
                            // The URL is passed as both the title and the url extra.
                            myIntent.putExtra("title", url)
                            myIntent.putExtra("mode", ReadOnlyBrowserActivity.Mode.GUIDE.value)
                            myIntent.putExtra("url", url)

                            mContext.startActivity(myIntent)
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                }

                return true
            }
        }
    }
}
