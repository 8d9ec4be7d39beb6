/*
 * Renders the single title row of a catalog item's detail list: brand, name, price, a
 * struck-through retail price, availability, rating and review count. getView inflates the layout
 * only when no view is passed in, and it caches the TextViews in lateinit fields that updateView
 * and the click handlers reuse later. A variation given to setVariation before the row exists is
 * stored and applied at the end of getView. A variation given after that updates the cached views
 * directly. Taps start a brand search, open the reviews in an in-app browser after authentication,
 * or send an availability subscription request.
 */
package st.babyli.babylist.data.catalog.adapters

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.willy.ratingbar.ScaleRatingBar
import retrofit2.Call
import retrofit2.Response
import st.babyli.babylist.R
import st.babyli.babylist.activities.BaseActivity
import st.babyli.babylist.activities.ReadOnlyBrowserActivity
import st.babyli.babylist.activities.catalog.CatalogActivity
import st.babyli.babylist.activities.catalog.CatalogSearchParams
import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.api.AuthCallback
import st.babyli.babylist.data.catalog.CatalogGenericItem
import st.babyli.babylist.data.catalog.CatalogItemVariation
import st.babyli.babylist.helpers.AuthHelper
import st.babyli.babylist.helpers.ColorHelper
import java.util.Locale

class TitleAdapter(
  private val mContext: Context,
  private val mItem: CatalogGenericItem,
) : BaseAdapter() {
  /**
   * Last variation passed to setVariation, kept so getView can apply it again once the views
   * exist.
   */
  private var mVariation: CatalogItemVariation? = null
  /**
   * These views are assigned only in getView, and updateView checks this field's initialization
   * before touching any of them.
   */
  private lateinit var mBrandTextView: TextView
  private lateinit var mTitleTextView: TextView
  private lateinit var mPriceTextView: TextView
  private lateinit var mPriceRetailTextView: TextView
  private lateinit var mAvailableTextView: TextView
  private lateinit var mGetNotificationsText: TextView
  private var mReviewTapListener: ReviewTapListener? = null

  /**
   * Does nothing unless the context is a BaseActivity; otherwise it passes the URL and item name
   * to the browser screen through the intent bundle.
   */
  fun openReviewInBrowser(reviewUrl: String) {
    val activity = mContext as? BaseActivity ?: return
    val intent = Intent(activity, ReadOnlyBrowserActivity::class.java)
    intent.putExtras(ReadOnlyBrowserActivity.createBundle(reviewUrl, mItem.name))
    activity.startActivity(intent)
    activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
  }

  /**
   * Always exactly one row, built from mItem instead of a data list, so getItem returns null and
   * getItemId returns 0.
   */
  override fun getCount() = 1

  override fun getItem(position: Int): Any? {
    return null
  }

  override fun getItemId(position: Int): Long {
    return 0
  }

  override fun getItemViewType(position: Int) = 0

  override fun getViewTypeCount() = 1

  /**
   * Maps a null or empty price to "" and returns any other value unchanged.
   */
  private fun priceText(price: String?): String {
    return if (TextUtils.isEmpty(price)) "" else price!!
  }

  private fun showProductNotificationSuccessDialog() {
    AlertDialog.Builder(mContext, R.style.AlertDialog)
      .setTitle(R.string.catalog_notify_success_title)
      .setMessage(R.string.catalog_notify_success)
      .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }.show()
  }

  /**
   * A null id sends no request. A successful response swaps the link text for the success message
   * and installs an empty listener, so later taps do nothing. Any other response leaves the link
   * as it was.
   */
  private fun subscribeToProductNotifications(variationId: Int?) {
    variationId?.let {
      ApiClient.DeepLinkRouter.subscribeToAvailability(it).enqueue(object : ApiCallback<Void>() {
        override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
          super.onResponse(call, response)
          if (response.isSuccessful) {
            mGetNotificationsText.text = mContext.getString(R.string.catalog_notify_success)
            mGetNotificationsText.setOnClickListener { }
            showProductNotificationSuccessDialog()
          }
        }
      })
    }
  }

  /**
   * Returns early if getView has not run yet; the variation stays in mVariation and getView
   * applies it. A brand stored as the literal text "null", in any case, is treated the same as a
   * missing brand.
   */
  private fun updateView(catalogItemVariation: CatalogItemVariation) {
    if (!this::mBrandTextView.isInitialized) return

    val brand = mItem.brand
    if (brand.isNullOrEmpty() || brand.equals("null", ignoreCase = true)) {
      mBrandTextView.setOnClickListener(null)
      mBrandTextView.text = ""
    } else {
      mBrandTextView.text = mItem.brand
      mBrandTextView.setOnClickListener { openSearchByBrand() }
    }
    mPriceTextView.text = catalogItemVariation.price
    // display out of stock text
    if (!catalogItemVariation.availableOnBabylist && !mItem.isCashFund) {
      if (catalogItemVariation.name.lowercase(Locale.getDefault()).contains("pampers")) {
        mAvailableTextView.text =
          mContext.getString(R.string.catalog_available_at_other_stores)
      } else {
        mAvailableTextView.text =
          mContext.getString(R.string.catalog_in_stock_soon)
      }
      mAvailableTextView.visibility = View.VISIBLE
    } else {
      mAvailableTextView.visibility = View.GONE
    }

    // Hide the "Get Notifications" link if the item is available
    if (catalogItemVariation.availableOnBabylist || mItem.isCashFund) {
      mGetNotificationsText.visibility = View.GONE
      mAvailableTextView.visibility = View.GONE
    } else if (catalogItemVariation.allowsAvailabilitySubscription) {

      // Set color and bold
      val colorHighlight: Int =
        ColorHelper.getColor(R.color.eggplant)
      val spannableString =
        SpannableStringBuilder().append(mContext.getString(R.string.catalog_want_to_be_notified))
      // Both spans cover the first N characters, where N is the length of the emphasis string, so
      // the highlight matches only if that string is the start of the notify text. For example, a
      // 10-character emphasis string colors and bolds characters 0 to 9.
      spannableString.setSpan(
        ForegroundColorSpan(colorHighlight), 0,
        mContext.getString(
          R.string.catalog_get_notified_emphasis
        ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
      )
      spannableString.setSpan(
        StyleSpan(Typeface.BOLD), 0,
        mContext.getString(
          R.string.catalog_get_notified_emphasis
        ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
      )
      mGetNotificationsText.visibility = View.VISIBLE
      mGetNotificationsText.text = spannableString
      // The tap subscribes with the id of the variation that was current when this listener was
      // set.
      mGetNotificationsText.setOnClickListener {
        subscribeToProductNotifications(
          catalogItemVariation.id
        )
      }
    } else {
      mGetNotificationsText.visibility = View.GONE
    }
  }

  /**
   * A recycled view is returned without being bound again, and the cached fields keep pointing at
   * the views from the first inflation.
   */
  override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View {
    if (view != null) return view

    val vi = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val v = vi.inflate(R.layout.catalog_item_title_cell, viewGroup, false)

    mBrandTextView = v.findViewById<View>(R.id.brandTextView) as TextView
    mTitleTextView = v.findViewById<View>(R.id.titleTextView) as TextView
    mPriceTextView = v.findViewById<View>(R.id.priceTextView) as TextView
    mPriceRetailTextView = v.findViewById<View>(R.id.priceRetailTextView) as TextView
    mAvailableTextView = v.findViewById<View>(R.id.availableTextView) as TextView
    mGetNotificationsText = v.findViewById<View>(R.id.tv_notify) as TextView
    val ratingCountBracket1 = v.findViewById<View>(R.id.ratingCountTextViewBracket1)
    val ratingCountBracket2 = v.findViewById<View>(R.id.ratingCountTextViewBracket2)
    val ratingBar = v.findViewById<View>(R.id.ratingBar) as ScaleRatingBar
    val ratingCountTextView =
      v.findViewById<View>(R.id.ratingCountTextView) as TextView
    val ratingContainer = v.findViewById<View>(R.id.ratingContainer)

    // Title
    mTitleTextView.text = mItem.name

    // cash funds show no price
    if (mItem.isCashFund) {
      mPriceTextView.visibility = View.GONE
    } else {
      mPriceTextView.visibility = View.VISIBLE
      mPriceTextView.text = mItem.priceDisplay
    }
    // The retail price is shown struck through only when both prices are positive and price / msrp
    // is at most 0.95. For example, price 18 and msrp 20 shows it, while price 20 and msrp 20
    // leaves the text empty.
    if (mItem.price > 0 &&
      mItem.msrp > 0 &&
      mItem.price / mItem.msrp <= .95
    ) {
      mPriceRetailTextView.text = mItem.msrpDisplay
      mPriceRetailTextView.setPaintFlags(mPriceRetailTextView.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
    } else {
      mPriceRetailTextView.text = ""
    }

    // hide ratings for items with $0 price
    if (!mItem.hasNonZeroPrice()) {
      ratingContainer.visibility = View.GONE
    } else {
      ratingContainer.visibility = View.VISIBLE
      val averageRating = mItem.averageRating
      ratingBar.setRating(averageRating!!.toFloat())
      val reviews = mItem.reviews
      // A null review list counts as zero reviews, so the row shows the no-reviews text without
      // brackets.
      val reviewCount = if (reviews == null) 0 else reviews.size
      val reviewStr =
        "$reviewCount " + mContext.resources.getQuantityString(R.plurals.reviews, reviewCount)
      if (reviewCount == 0) {
        ratingCountTextView.text = mContext.getString(R.string.no_reviews)
        ratingCountBracket1.visibility = View.GONE
        ratingCountBracket2.visibility = View.GONE
      } else {
        ratingCountTextView.text = reviewStr
        ratingCountBracket1.visibility = View.VISIBLE
        ratingCountBracket2.visibility = View.VISIBLE
      }
      // With reviews, the tap goes to the listener and does nothing if no listener is set. With no
      // reviews, it opens the review page.
      ratingCountTextView.setOnClickListener {
        if (reviewCount != 0) {
          if (mReviewTapListener != null) {
            mReviewTapListener!!.onReviewTap()
          }
        } else {
          openReview()
        }
      }
    }

    // re-render item variation if available
    if (mVariation != null) {
      updateView(mVariation!!)
    }
    return v
  }

  /**
   * Skips items with id 0 and uses the variation's review URI before the item's own. On success it
   * opens the returned URL, or the unauthenticated URI if that URL is null. On failure it opens
   * the item's URI, even when a variation is set. It requires a BaseActivity context.
   */
  fun openReview() {
    if (mItem.id == 0) return
    val reviewUri =
      mVariation?.reviewUri(mItem) ?: mItem.reviewUri
    val act = mContext as? BaseActivity ?: return
    act.showProgress(true)
    AuthHelper.authenticate(reviewUri, object : AuthCallback {
      override fun onAuthenticated(reviewUrl: String?) {
        act.hideProgress()
        openReviewInBrowser(if (reviewUrl != null) reviewUrl else reviewUri.toString())
      }

      override fun onFailure() {
        act.hideProgress()
        openReviewInBrowser(mItem.reviewUri.toString())
      }
    })
  }

  /**
   * Searches by the brand text currently shown, and only when hosted by a CatalogActivity.
   */
  fun openSearchByBrand() {
    val activity = mContext as? CatalogActivity ?: return
    activity.navigateTo(CatalogSearchParams.newInstance(mBrandTextView.text.toString()))
  }

  fun setReviewTapListener(reviewTapListener: ReviewTapListener?) {
    mReviewTapListener = reviewTapListener
  }

  /**
   * Updates the cached views at once when they exist, then notifies the list so that it asks for
   * the row again.
   */
  fun setVariation(variation: CatalogItemVariation?) {
    mVariation = variation
    if (mVariation != null) {
      updateView(mVariation!!)
    }
    notifyDataSetInvalidated()
    notifyDataSetChanged()
  }
}
