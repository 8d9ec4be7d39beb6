/*
 * Binds one catalog product into a feed card and lets the user add it to the current registry from
 * that card. configureViewHolderForProduct stores the product and fills the text, rating, image
 * and accessibility labels. It then calls configureAddButton, which asks RegistryCache whether the
 * product is already on the registry and passes the answer to checkAddButton. A not-yet-added
 * button launches addItemToRegistry on the given coroutine scope, and the repository result goes
 * to itemAddedListener. Tapping the card may record a click event and always opens the catalog
 * screen; product must be set before the button, the listener or the add run.
 */
package st.babyli.babylist.model.feed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import cache.RegistryCache
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.willy.ratingbar.ScaleRatingBar
import dialog.ItemAddedDialog
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.RegistryActivity
import st.babyli.babylist.model.AddItemAttribution
import st.babyli.babylist.model.AddItemSource
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.interfaces.ItemAddedListener
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.UniversalProductParent
import st.babyli.babylist.ui.activity.BaseActivity
import st.babyli.babylist.ui.activity.CatalogActivity
import st.babyli.babylist.utility.EventTracker

open class FeedProductViewHolder(
    private val view: View,
    private val scope: CoroutineScope,
    open val parentItem: UniversalProductParent?,
    private val attribution: AddItemAttribution
) : RecyclerView.ViewHolder(view) {

    /**
     * Shows the full-screen adding state only when the context is a BaseActivity that is still
     * alive, then records the source and starts the add on scope. The repository receives the URI
     * as a string, the product's generic id and its large image URL. Both success and failure go
     * to itemAddedListener, so the overlay is cleared on either path.
     */
    open fun addItemToRegistry(uri: Uri, addSource: AddItemSource) {
        val activity = view.context as? BaseActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.showAddingItemFullScreen(true)
        }
        addItemSource = addSource

        scope.launch {
            App.getInstance().registryRepository().addItem(
                addSource,
                uri.toString(),
                product.genericProductId,
                product.imageLargeURL, 1
            ).onSuccess { item ->
                itemAddedListener.onSuccess(item)
            }.onFailure {
                itemAddedListener.onFailure()
            }
        }
    }

    val density: Float = view.resources.displayMetrics.density
    private val roundedCornerRadius: Float = view.context.resources
        .getDimension(R.dimen.feed_card_corner_rounded)
    private val softCornerRadius: Float = view.context.resources
        .getDimension(R.dimen.feed_card_corner_soft)

    // Product details
    lateinit var product: CatalogItem

    // Layout
    val cardViewProduct: MaterialCardView = view.findViewById(R.id.feed_product_layer)
    private val brand: TextView = view.findViewById(R.id.brand)
    val button: ImageView = view.findViewById(R.id.saveItemButton)
    val price: TextView = view.findViewById(R.id.price)
    private val productImage: ShapeableImageView = view.findViewById(R.id.productImage)
    private val ratingBar: ScaleRatingBar = view.findViewById(R.id.rating_bar)
    private val reviewCount: TextView = view.findViewById(R.id.review_count)
    private val title: TextView = view.findViewById(R.id.title)

    // Registry data
    var addItemSource: AddItemSource = AddItemSource.FEED

    /**
     * Shared by every add started from this holder. Both callbacks repeat the alive-activity check
     * because the activity may have finished while the coroutine ran.
     */
    val itemAddedListener = object : ItemAddedListener {
        override fun onSuccess(regItem: RegItem) {
            val activity = view.context as? BaseActivity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.hideAddingItemFullScreen()
            }
            // Switches the button to its added look and removes its click listener, so the same
            // card cannot start a second add.
            checkAddButton(true)

            ItemAddedDialog(view.context, regItem).show()
            // Notify any other screens that need to be updated
            LocalBroadcastManager.getInstance(App.getInstance()).c(
                Intent("st.babyli.babylist.REGISTRY_ITEM_UPDATED")
            )
            LocalBroadcastManager.getInstance(App.getInstance()).c(
                Intent("ITEM_ADDED_TO_REGISTRY")
            )
            // RegistryActivity is told directly about the new item, in addition to the two intents
            // built above.
            RegistryActivity.onItemAdded(regItem)
        }

        // Only clears the overlay and logs at debug level. The button keeps its not-added state,
        // so the user can tap it again.
        override fun onFailure() {
            val activity = view.context as? BaseActivity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.hideAddingItemFullScreen()
            }
            Timber.d(
                "Error encountered while attempting to add ${product.id} to registry!"
            )
        }
    }

    /**
     * In the added state the button gets the success icon and no listener. Otherwise it gets a
     * listener that adds product.catalogUri() with source FEED, so a subclass that overrides
     * addItemToRegistry also changes what this button does.
     */
    fun checkAddButton(isAdded: Boolean) {
        if (isAdded) {
            button.setImageResource(R.drawable.ic_add_item_success)
            button.contentDescription = view.context.getString(R.string.item_added_to_registry)
            button.setOnClickListener(null)
        } else {
            button.setImageResource(R.drawable.ic_add_item)
            button.contentDescription = view.context.getString(R.string.product_add_button)
            button.setOnClickListener {
                addItemToRegistry(product.catalogUri(), AddItemSource.FEED)
            }
        }
    }

    open fun configureAddButton() {
        // This guard makes the call a no-op before configureViewHolderForProduct has set product,
        // which would otherwise throw UninitializedPropertyAccessException. The added state is
        // looked up by product.id.
        if (::product.isInitialized) {
            checkAddButton(RegistryCache.currentRegistry().containsItemWithProductId(product.id))
        }
    }

    /**
     * Rebinds a recycled view for a new product. Each field is set on every path (price cleared,
     * visibility set either way), so nothing from a previously bound product stays on screen.
     */
    open fun configureViewHolderForProduct(product: CatalogItem, flag: Boolean) {
        this.product = product

        // Configure product details
        brand.text = product.brand
        // Zero or negative prices show an empty field. Positive prices are formatted as US
        // currency with at least two decimals, so 24.5 becomes $24.50.
        if (product.currentPrice > 0) {
            val currencyInstance = NumberFormat.getCurrencyInstance(Locale.US)
            currencyInstance.minimumFractionDigits = 2
            price.text = currencyInstance.format(product.currentPrice)
        } else {
            price.text = ""
        }
        ratingBar.rating = product.rating.toFloat()
        // The rating is truncated for the spoken label, so a 4.7 rating is announced with the
        // quantity 4 while the bar still draws 4.7.
        val rating = product.rating.toInt()
        ratingBar.contentDescription = App.getInstance().resources.getQuantityString(
            R.plurals.accessibility_product_rating,
            rating,
            rating
        )
        // With no reviews, the bar and the count become INVISIBLE rather than GONE, so the card
        // keeps its layout space.
        if (product.reviewCount > 0) {
            ratingBar.visibility = View.VISIBLE
            reviewCount.visibility = View.VISIBLE
            reviewCount.text = product.reviewCount.toString()
            reviewCount.contentDescription = view.context.resources.getQuantityString(
                R.plurals.accessibility_review_count,
                product.reviewCount,
                product.reviewCount
            )
        } else {
            ratingBar.visibility = View.INVISIBLE
            reviewCount.visibility = View.INVISIBLE
        }
        // Falls back to the full title when the short title is null or empty.
        title.text = if (product.shortTitle.isNullOrEmpty()) {
            product.title
        } else {
            product.shortTitle
        }
        cardViewProduct.setOnClickListener {
            openCatalogItemActivity(product)
        }

        // Image
        Glide.with(view.context).load(product.imageLargeURL)
            .o(R.drawable.search_item_placeholder)
            .j()
            .b()
            .into(productImage)
        // Uses "item" only when shortTitle is null; an empty short title leaves the label followed
        // by a trailing space.
        productImage.contentDescription =
            "${App.getInstance().getString(R.string.accessibility_image_label)} ${product.shortTitle ?: "item"}"

        // Runs last so the button state reflects the product assigned above.
        configureAddButton()
    }

    /**
     * Tracking happens only when parentItem is a FeedItem with a non-null feedItem, and
     * EventTracker.instance is filled from Provider2 on first use. The catalog screen opens in
     * every case, with this holder's attribution.
     */
    open fun openCatalogItemActivity(product: CatalogItem) {
        val feedItem = (parentItem as? UniversalProductParent.FeedItem)?.feedItem
        if (feedItem != null) {
            if (EventTracker.instance == null) {
                EventTracker.instance = EventTracker.Provider2.getInstance()
            }
            (EventTracker.instance as EventTracker).trackFeedProductClicked(
                feedItem,
                product
            )
        }
        val intent = CatalogActivity.createIntent(
            view.context,
            product.title,
            product.id,
            attribution
        )
        view.context.startActivity(intent)
    }


}
