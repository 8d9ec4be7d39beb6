/*
 * Shows a list of catalog products inside one ecommerce feed entry and lets the user open or add
 * each product to the default registry. When the list has exactly one product, the adapter uses
 * the featured layout and binds each holder in horizontal mode; otherwise it uses the regular
 * layout and vertical mode. Each holder binds its product's text, rating, image and corner shapes,
 * then sets the add button from the default registry's current contents. The adapter keeps every
 * holder it creates so that updateAddButtonForAllViews can re-check all add buttons later, until
 * clearViews empties that list.
 */
package st.babyli.babylist.data.feed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.squareup.picasso.Picasso
import com.willy.ratingbar.ScaleRatingBar
import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.activities.BaseActivity
import st.babyli.babylist.activities.RegistryActivity
import st.babyli.babylist.activities.catalog.CatalogActivity
import st.babyli.babylist.callbacks.RegItemCallback
import st.babyli.babylist.data.AddItemAttribution
import st.babyli.babylist.data.AddItemSource
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.data.catalog.CatalogItem
import st.babyli.babylist.data.catalog.RegistryAPIClient
import st.babyli.babylist.data.models.RegItem
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.helpers.AccessibilityHelper
import st.babyli.babylist.helpers.AddedItemDialog
import st.babyli.babylist.utility.EventTracker
class FeedProductAdapter(private val mContext: Context, private val mDataset: List<CatalogItem>, private val mFeedItem: EcommerceFeedItem) : RecyclerView.Adapter<FeedProductAdapter.FeedProductViewHolder>() {
  /**
   * Gets one entry per holder made in onCreateViewHolder. Recycled holders are rebound, not added
   * again, so the list grows only with newly created holders.
   */
  private val mViews: MutableList<FeedProductViewHolder> = mutableListOf()

  /**
   * When parentFeedItem is null, tapping the card opens the catalog screen without the ecommerce
   * tap tracking call.
   */
  open class FeedProductViewHolder(view: View, val parentFeedItem: EcommerceFeedItem?, private val attribution: AddItemAttribution) : RecyclerView.ViewHolder(view) {
    val context: Context = view.context
    val productCard: MaterialCardView = view.findViewById(R.id.product_card)
    private val brand: TextView = view.findViewById(R.id.tv_product_brand)
    val button: ImageView = view.findViewById(R.id.iv_add_item)
    val price: TextView = view.findViewById(R.id.tv_price)
    private val productImage: ShapeableImageView = view.findViewById(R.id.iv_feed_product_image)
    private val ratingBar: ScaleRatingBar = view.findViewById(R.id.rating_bar)
    private val reviewCount: TextView = view.findViewById(R.id.tv_review_count)
    private val title: TextView = view.findViewById(R.id.tv_product_title)
    val density: Float = view.resources.displayMetrics.density
    // Starts as FEED and is overwritten with the source passed to each addItemToRegistry call.
    var addItemSource: AddItemSource = AddItemSource.FEED

    private val roundedCornerRadius: Float =
        view.context.resources.getDimension(R.dimen.feed_item_corner_radius)
    private val softCornerRadius: Float =
        view.context.resources.getDimension(R.dimen.feed_item_soft_corner_radius)

    init {
      // Apply the rounded and soft corner radii to the card
      val shapeAppearanceModel = productCard.shapeAppearanceModel.toBuilder()
      shapeAppearanceModel.D(0, roundedCornerRadius)
      shapeAppearanceModel.y(0, roundedCornerRadius)
      shapeAppearanceModel.t(0, softCornerRadius)
      shapeAppearanceModel.I(0, softCornerRadius)
      productCard.shapeAppearanceModel = shapeAppearanceModel.build()
    }

    // On success the steps run in this order: hide progress, switch the button to its added state,
    // show the added-item dialog, send two local broadcasts, then notify RegistryActivity.
    val itemAddedListener: RegItemCallback= object :
      RegItemCallback {
      override fun onSuccess(regItem: RegItem) {
        // The view's context must be a BaseActivity. The nullable cast only accepts null; any
        // other context type fails the cast.
        val activity = context as BaseActivity?
        activity?.hideProgress()
        checkAddButton(true)
        AddedItemDialog(context, regItem).show()
        val registryUpdatedIntent = Intent("st.babyli.babylist.REGISTRY_ITEM_UPDATED")
        LocalBroadcastManager.getInstance(BabyListApplication.instance)
          .d(registryUpdatedIntent)
        val itemAddedToRegistryIntent = Intent("ITEM_ADDED_TO_REGISTRY")
        LocalBroadcastManager.getInstance(BabyListApplication.instance)
          .d(itemAddedToRegistryIntent)
        RegistryActivity.onItemAdded(regItem)
      }

      // Failure only hides progress and logs, so the button keeps its add state and the user can
      // tap it again.
      override fun onFailure() {
        val activity = context as BaseActivity?
        activity?.hideProgress()
        Log.e(TAG, "Error encountered while attempting to add ${product.id} to registry!")
      }
    }

    // Adds one unit of the bound product to the default registry, passing the product's thumbnail
    // URL. The result arrives through itemAddedListener. It reads product, so it must run only
    // after configureViewHolderForProduct.
    open fun addItemToRegistry(uri: Uri, addSource: AddItemSource) {
      val activity = context as BaseActivity?
      activity?.showProgress(true)
      val client = RegistryAPIClient()
      val registry = Registry.defaultRegistry()
      addItemSource = addSource
      client.addItemToRegistry(
          product.id,
          1,
          registry.registryID,
          uri,
          product.imageThumbURL,
          addSource,
          itemAddedListener
      )
    }

    // Passing true swaps in the checkmark and an empty click listener, which replaces the earlier
    // add listener so further taps do nothing.
    fun checkAddButton(added: Boolean) {
      if (added) {
        button.apply {
          setImageResource(R.drawable.confirmation_checkmark_disabled)
          // Set accessibility description
          contentDescription =
            context.getString(R.string.cd_already_added)
          setOnClickListener { }
        }
      } else {
        button.setImageResource(R.drawable.add_icon_selectable)
        // Set accessibility description
        button.contentDescription =
          context.getString(R.string.cd_add_to_registry)
        // Reads the product field when tapped, so a recycled holder adds whichever product it is
        // bound to at that moment.
        button.setOnClickListener {
          val catalogUri = product.catalogUri()
          addItemToRegistry(catalogUri, AddItemSource.FEED)
        }
      }
    }
    open fun configureAddButton() {
      // Holders that have been created but not yet bound have no product, so this skips them when
      // updateAddButtonForAllViews runs over every holder.
      if (this::product.isInitialized) {
        val registry = Registry.defaultRegistry()
        checkAddButton(registry.containsItemWithProductId(product!!.id))
      }
    }

    lateinit var product: CatalogItem

    // A price of zero or less is shown as blank. If there are no reviews, the rating bar and
    // review count are made INVISIBLE, not GONE, so they keep their space in the layout.
    open fun configureViewHolderForProduct(product: CatalogItem, isHorizontalOrientation: Boolean) {
      this.product = product
      brand.text = product.brand
      if (product.currentPrice > 0) {
        price.text = CurrencyFormatter.format(product.currentPrice)
      } else {
        price.text = ""
      }
      ratingBar.rating = product.rating.toFloat()
      AccessibilityHelper.setRatingDescription(ratingBar, product.rating.toInt())
      if (product.reviewCount > 0) {
        ratingBar.visibility = View.VISIBLE
        reviewCount.visibility = View.VISIBLE
        reviewCount.text = product.reviewCount.toString()
        reviewCount.contentDescription = context.resources.getQuantityString(R.plurals.reviews_with_number, product.reviewCount, product.reviewCount)
      } else {
        ratingBar.visibility = View.INVISIBLE
        reviewCount.visibility = View.INVISIBLE
      }
      // Falls back to the full title when the short title is null or empty.
      if (product.shortTitle.isNullOrEmpty()) {
        title.text = product.title
      } else {
        title.text = product.shortTitle
      }
      productCard.setOnClickListener {
        openCatalogItemActivity(product)
      }
      Picasso.get()
        .load(product.imageLargeURL)
        .m(R.drawable.placeholder_image_1discoe_small)
        .f()
        .a()
        .k()
        .into(productImage)
      AccessibilityHelper.setImageDescription(productImage, product.shortTitle)
      val shapeAppearanceModel: ShapeAppearanceModel
      // Both branches set two of the image's corners to the card's rounded and soft radii and the
      // other two to zero. The two orientations choose different corners, so the image's rounding
      // follows the card's shape.
      if (isHorizontalOrientation) {
        val shapeAppearanceModelBuilder =
          productImage.shapeAppearanceModel.toBuilder()
        shapeAppearanceModelBuilder.apply {
          D(0, roundedCornerRadius)
          t(0, softCornerRadius)
          y(0, 0F)
          I(0, 0F)
        }
        shapeAppearanceModel =
          shapeAppearanceModelBuilder.build()
      } else {
        val shapeAppearanceModelBuilder =
          productImage.shapeAppearanceModel.toBuilder()
        shapeAppearanceModelBuilder.apply {
          D(0, roundedCornerRadius)
          I(0, softCornerRadius)
          y(0, 0F)
          t(0, 0F)
        }
        shapeAppearanceModel =
          shapeAppearanceModelBuilder.build()
      }
      productImage.shapeAppearanceModel = shapeAppearanceModel
      // Runs last so a rebound holder's button reflects the registry's state for its new product.
      configureAddButton()
    }

    open fun openCatalogItemActivity(product: CatalogItem) {
      if (parentFeedItem != null) {
        EventTracker.Provider2.getInstance().trackEcommerceItemTap(parentFeedItem, product, true)
      }
      // The title travels in a separate Bundle that putExtras merges into the intent with the item
      // ID and attribution.
      val intent = Intent(context, CatalogActivity::class.java)
      val bundle = Bundle().apply {
        putString("st.babyli.babylist.TITLE", product.title)
      }
      intent.putExtra("st.babyli.babylist.CATALOG_ITEM_ID", product.id)
      intent.putExtra("st.babyli.attribution", attribution.value)
      intent.putExtras(bundle)
      context.startActivity(intent)
    }

    companion object {
      private const val TAG = "FEED_PRODUCT_VH"
    }
  }

  fun clearViews() {
    mViews.clear()
  }

  /**
   * Example: a dataset of 1 item gives true, so the featured layout and horizontal image corners
   * are used; a dataset of 3 gives false.
   */
  private val isFeaturedProduct: Boolean
    get() {
      return mDataset.size == 1
    }

  // Replace the contents of a view (invoked by the layout manager)
  override fun onBindViewHolder(viewHolder: FeedProductViewHolder, position: Int) {
    val currentItem = mDataset[position]
    viewHolder.configureViewHolderForProduct(currentItem, isFeaturedProduct)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedProductViewHolder {
    val layoutID = if (isFeaturedProduct) { R.layout.feed_featured_product_item } else { R.layout.feed_product_item }
    val view = LayoutInflater.from(mContext).inflate(layoutID, parent, false)
    // Every holder from this adapter gets FEED attribution and the non-null feed item, so card
    // taps here are always tracked.
    val viewHolder = FeedProductViewHolder(view, mFeedItem, AddItemAttribution.FEED)
    mViews.add(viewHolder)
    return viewHolder
  }

  override fun getItemCount(): Int {
    return mDataset.size
  }

  /**
   * Each holder reloads the default registry and re-checks its own product.
   */
  fun updateAddButtonForAllViews() {
    Log.d(TAG, "Updating ecomm products for eccom ID: ${mFeedItem.id}")
    mViews.forEach { holder ->
      holder.configureAddButton()
    }
  }

  companion object {
    /**
     * Public and separate from the holder's private tag, so adapter and holder log lines can be
     * told apart.
     */
    const val TAG = "PRODUCT_ADAPTER"
  }

}
