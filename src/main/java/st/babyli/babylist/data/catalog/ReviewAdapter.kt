/*
 * Feeds a list view with one header row followed by catalog reviews, revealed in batches of
 * REVIEW_BATCH_COUNT. Position 0 is the header and position n shows review n-1. Each body row
 * binds rating, name, date and text. The last visible row shows a read-more button when more
 * reviews remain, and tapping it grows the visible count and refreshes the list. Tapping the
 * header authenticates the review URL and opens it in ReadOnlyBrowserActivity. The variation set
 * through updateVariation decides which URL is tried first.
 */
package st.babyli.babylist.data.catalog

import android.content.Intent
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.TextView
import com.willy.ratingbar.ScaleRatingBar
import java.text.SimpleDateFormat
import java.util.Locale
import st.babyli.babylist.R
import st.babyli.babylist.activities.BaseActivity
import st.babyli.babylist.activities.ReadOnlyBrowserActivity
import st.babyli.babylist.api.AuthCallback
import st.babyli.babylist.helpers.AuthHelper
import st.babyli.babylist.helpers.ColorHelper

/**
 * Review Adapter for reviews in the catalog item
 */
class ReviewAdapter(private val mContext: Context,
    internal val mItem: CatalogGenericItem, private var variation: CatalogItemVariation?) : BaseAdapter() {
    private var mReviews: List<CatalogItemReview> = listOf()
    /**
     * Number of review rows currently exposed, never more than the number of reviews.
     */
    private var mVisibleReviewCount: Int = 0

    init {
        this.mReviews = listOf()
        if (mItem.reviews != null) {
            mReviews = mItem.reviews ?: listOf()
            // With 25 reviews this starts at 10, and with 4 reviews it starts at 4.
            mVisibleReviewCount =
                if (mReviews.size <= REVIEW_BATCH_COUNT) mReviews.size else REVIEW_BATCH_COUNT
        }
    }

    override fun getCount(): Int {
        // Adds one for the header, so an item with no reviews still shows a header row.
        return mVisibleReviewCount + 1
    }

    private fun addSpanToReviewHeader(header: TextView) {

        val cta = mContext.resources.getString(R.string.review_cta).uppercase(Locale.getDefault())
        val headerComplete = mContext.resources.getString(R.string.review_header) + " " + cta

        val s = SpannableString(headerComplete)
        val len = s.length
        val color = ColorHelper.getColor(R.color.babylist_blue)
        // Colors only the trailing CTA text. For a 20-character string ending in a 5-character
        // CTA, the span covers 15 to 20.
        s.setSpan(ForegroundColorSpan(color), len - cta.length, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        header.text = s

    }

    private fun configureReviewBody(position: Int, view: View) {
        // Shifts by one because the header occupies position 0.
        val review = getItem(position - 1) as CatalogItemReview

        val ratingStarView = view.findViewById<ScaleRatingBar>(R.id.ratingBar)
        val nameTextView = view.findViewById<TextView>(R.id.usernameTextView)
        val dateTextView = view.findViewById<TextView>(R.id.dateTextView)
        val bodyTextView = view.findViewById<TextView>(R.id.reviewBodyTextView)

        if (review.rating != null) {
            ratingStarView.rating = review.rating!!.toFloat()
        } else {
            // A missing rating shows as zero stars.
            ratingStarView.rating = 0f
        }
        nameTextView.text = review.username

        // On API 24 and later the first configured locale is used, and on older versions the
        // single locale field is used.
        val locale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) mContext.resources.configuration.locales[0] else mContext.resources.configuration.locale

        //Format the review date in the device's locale
        dateTextView.text = SimpleDateFormat("MMMM d, yyyy", locale).format(review.createdOn.time)

        //Set the body text
        bodyTextView.text = review.content

        updateReadMoreButtonState(position, view)

    }

    /**
     * Runs only when a header view is freshly inflated. A recycled header keeps its earlier text
     * and click listener.
     */
    private fun configureReviewHeader(view: View) {

        val reviewLabel = view.findViewById<TextView>(R.id.reviewCountLabel)
        val reviewHeader = view.findViewById<TextView>(R.id.reviewHeaderTextView)

        addSpanToReviewHeader(reviewHeader)
        // Shows the total review count, not the visible count.
        reviewLabel.text = "(" + mReviews.size + ")"

        view.setOnClickListener { openReview() }
    }

    /**
     * The index goes straight into mReviews. Callers in this class pass position minus one.
     */
    override fun getItem(position: Int): Any {
        return mReviews[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) REVIEW_HEADER else REVIEW_BODY
    }

    /**
     * A view is inflated only when none is recycled. Body rows are rebound on every call, while
     * the header is set up only when inflated.
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        var view = view
        if (null == view) {
            val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            if (getItemViewType(position) == REVIEW_BODY) {
                view = inflater.inflate(R.layout.catalog_review_cell, parent, false)

            } else if (getItemViewType(position) == REVIEW_HEADER) {
                view = inflater.inflate(R.layout.catalog_item_review_header_cell, parent, false)
                configureReviewHeader(view)
            }
        }

        if (getItemViewType(position) == REVIEW_BODY && null != view) {
            configureReviewBody(position, view)
        }

        return view!!
    }

    /**
     * Two types, so the list recycles header and body views separately and getView gets back a
     * view of the right layout.
     */
    override fun getViewTypeCount(): Int {
        return 2
    }

    /**
     * Store the variation used to build the review link
     */
    fun updateVariation(variation: CatalogItemVariation?) {
        this.variation = variation
    }

    private fun isLastReview(position: Int): Boolean {
        // True for the row of the final review. With 12 reviews, position 12 shows index 11.
        return position == mReviews.size
    }

    private fun isLastVisibleReview(position: Int): Boolean {
        return position == mVisibleReviewCount
    }

    private fun openReview() {

        // Returns without opening anything when the item id is 0.
        if (mItem.id == 0) return

        val variation = this.variation

        // Prefers the variation's review URI and falls back to the item's own.
        val productUrl = variation?.reviewUri(mItem) ?: mItem.reviewUri

        // A BaseActivity is needed for the progress indicator and navigation, and with any other
        // context nothing happens.
        val activity = mContext as? BaseActivity ?: return

        activity.showProgress(true)

        AuthHelper.authenticate(productUrl, object : AuthCallback {

            override fun onAuthenticated(url: String?) {
                activity.hideProgress()
                // Uses the authenticated URL when one is returned, otherwise the URL that was
                // requested.
                openReviewInBrowser(url ?: productUrl.toString())
            }

            override fun onFailure() {
                activity.hideProgress()

                // On failure the item's reviewUri is opened even when a variation URI was tried.
                val unAuthUrl = this@ReviewAdapter.mItem.reviewUri.toString()

                openReviewInBrowser(unAuthUrl)
            }
        })

    }

    internal fun openReviewInBrowser(url: String) {
        val activity = mContext as? BaseActivity

        if (activity != null) {
            val intent = Intent(activity, ReadOnlyBrowserActivity::class.java)
            val extras = ReadOnlyBrowserActivity.createBundle(url, mItem.name)
            intent.putExtras(extras)

            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }
    }

    private fun updateReadMoreButtonState(position: Int, view: View) {
        val button = view.findViewById<Button>(R.id.readMoreButton)
        // Only the last visible row shows the button, and only while reviews remain. With 25
        // reviews and 10 visible, position 10 shows it and position 25 never does.
        if (isLastVisibleReview(position) && !isLastReview(position)) {
            button.visibility = View.VISIBLE
        } else {
            button.visibility = View.GONE
        }

        button.setOnClickListener {
            // Adds a full batch or just the remainder. With 25 reviews the count goes 10, 20, 25.
            mVisibleReviewCount += if (mVisibleReviewCount + REVIEW_BATCH_COUNT > mReviews.size) mReviews.size - mVisibleReviewCount else REVIEW_BATCH_COUNT
            notifyDataSetChanged()
        }
    }

    companion object {

        private val REVIEW_HEADER = 0
        private val REVIEW_BODY = 1
        /**
         * Size of each batch of revealed reviews, both at first display and on each read-more tap.
         */
        private val REVIEW_BATCH_COUNT = 10
    }
}
