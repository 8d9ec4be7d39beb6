/*
 * Shows a filtered catalog in a RecyclerView with several row kinds: an optional brand card first,
 * then product rows, category headers, guides rows, banner markers and a Compose tile for one cash
 * fund item. getItemViewType maps each element's runtime class to a type constant,
 * onCreateViewHolder builds the matching holder (checking that the inflated layouts contain their
 * required child views), and onBindViewHolder fills it. Binding a header also stores its
 * sort/filter buttons in adapter fields, and creating one stores it in headerViewHolder, so other
 * code can reach the header's controls after it is bound. The row list is built once in init from
 * the constructor arguments.
 */
package unnamed

import android.graphics.Paint
import unnamed.ApiErrorUtils.logImageLoadError
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import java.util.Objects
import st.babyli.babylist.feature.placements.BannerAdPresenter
import st.babyli.babylist.feature.placements.BannerViewHolder
import st.babyli.babylist.feature.placements.renderBanner
import st.babyli.babylist.model.catalog.Brand
import st.babyli.babylist.model.catalog.CatalogCategory
import st.babyli.babylist.model.catalog.CatalogGuides
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.filter.CatalogFilters

/**
 * The constructor's items list is only read in init; the items property below holds the list
 * actually displayed.
 */
class CatalogSearchResultsAdapter(
    items: ArrayList<CatalogItem>,
    var filters: CatalogFilters,
    val clickListener: ItemClickListener,
    coreBrand: Brand?,
    val placements: BannerAdPresenter,
    val placementFactory: PlacementFactory,
    val brandCallback: AnalyticsEvents.EventLocation,
    val brandBinder: DeeplinkNavigator
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds elements of mixed classes (Brand, CatalogItem, CatalogCategory, CatalogGuides,
     * MarkerItem), and each element's class alone decides its row type.
     */
    var items: List<Any?> = emptyList()
    /**
     * Set each time onCreateViewHolder builds a header, so it refers to the most recently created
     * header holder; the header bind checks isInitialized before using it.
     */
    lateinit var headerViewHolder: HeaderViewHolder
    /**
     * These four button fields stay null until a header row is bound, and each header bind
     * overwrites them with that header's buttons.
     */
    var fsaButton: Button? = null
    var headerDivider: Button? = null
    var headerButton: Button? = null
    var fsaHsaButton: Button? = null

    /**
     * Passed into every CatalogItemViewHolder; the product bind writes callout text only when this
     * is true.
     */
    val showCallouts: Boolean = true

    interface ItemClickListener {
        fun onItemClick(catalogItem: CatalogItem)
    }

    class CatalogItemViewHolder(
        val binding: CatalogItemBinding,
        val showCallouts: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for the cash fund tile; its content is set once at creation, and the bind only
     * attaches a click handler.
     */
    class ComposeViewHolder(
        val composeView: ComposeView,
        clickListener: ItemClickListener
    ) : RecyclerView.ViewHolder(composeView) {
        val clickListener: ItemClickListener = clickListener
    }

    /**
     * Example: with a non-null coreBrand and three items of which the filters keep two, items
     * becomes [brand, item, item], and the brand card sits at position 0.
     */
    init {
        val newItems = ArrayList<Any?>()
        if (coreBrand != null) {
            newItems.add(coreBrand)
        }
        newItems.addAll(filters.applyFilters(items))
        this.items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The row type comes from the element's class; a CatalogItem gets the Compose tile type only
     * if it is a cash fund and its id is CASH_FUND_ID, so every other cash fund shows as an
     * ordinary product row.
     */
    override fun getItemViewType(position: Int): Int {
        val item: Any? = items.get(position)
        if (item is CatalogItem) {
            if (item.isCashFund && item.id == CASH_FUND_ID) {
                return UNQUIET_ITEM_TYPE
            } else {
                return ITEM_TYPE
            }
        } else if (item is CatalogCategory) {
            return HEADER_TYPE
        } else if (item is CatalogGuides) {
            return GUIDES_TYPE
        } else if (item is Brand) {
            return BRAND_CARD_ITEM_TYPE
        } else if (item is MarkerItem) {
            return MARKER_ITEM_TYPE
        }
        // Elements of any other class give -1, which create and bind handle in their else
        // branches.
        return -1
    }

    // Bind the data of the item at the given position to its view holder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts the holder and the element to the classes that onCreateViewHolder and
        // getItemViewType paired with that type.
        when (getItemViewType(position)) {
            ITEM_TYPE -> {

                val catalogItemViewHolder = holder as CatalogItemViewHolder
                val item = items.get(position) as CatalogItem

                val binding = catalogItemViewHolder.binding
                val brandText = binding.brandText
                val priceGroup = binding.priceGroup
                val badgeCallout = binding.badgeCallout
                val compareAtText = binding.compareAtText
                val priceText = binding.priceText
                val merchText = binding.merchText
                val badgeImage = binding.badgeImage
                val calloutText = binding.calloutText
                val ratingBar = binding.ratingBar
                val reviewCountText = binding.reviewCountText
                val productImage = binding.productImage
                val textCallout = binding.textCallout
                val optionsCta = binding.optionsCta
                val root = binding.root

                brandText.setText(item.brand)
                binding.titleText.setText(item.shortTitle)

                // test for optionCta
                val optionsCtaText = item.productOptionsCTA
                // A null or empty options text hides the button, so a recycled row never keeps an
                // earlier item's label.
                if (!optionsCtaText.isNullOrEmpty()) {
                    optionsCta.setVisibility(View.VISIBLE)
                    optionsCta.setText(optionsCtaText)
                } else {
                    optionsCta.setVisibility(View.GONE)
                }

                val hasNoPrice = item.hasNoPrice()
                // The star rating shows only when the rating is non-zero and the item has a price.
                if (item.rating.toFloat() == 0f || hasNoPrice) {
                    ratingBar.setVisibility(View.GONE)
                } else {
                    ratingBar.setVisibility(View.VISIBLE)
                    ratingBar.rating = item.rating.toFloat()
                }
                // The review count needs a positive count, a positive rating and a price; the
                // rating is rounded half up and formatted compactly, and the count goes through
                // formatCount before both fill the format string.
                if (item.reviewCount > 0 && item.rating.toFloat() > 0f && !hasNoPrice) {
                    reviewCountText.setVisibility(View.VISIBLE)
                    reviewCountText.setText(
                        root.context.getString(
                            R.string.rating_review_format,
                            NumberFormatter.compactFormat.format(
                                NumberFormatter.roundHalfUp(item.rating)
                            ),
                            NumberFormatter.formatCount(item.reviewCount)
                        )
                    )
                } else {
                    reviewCountText.setVisibility(View.GONE)
                }

                if (NonBlankStrings.isNotBlank(item.merchandisingMessage)) {
                    merchText.setVisibility(View.VISIBLE)
                    merchText.setText(item.merchandisingMessage)
                } else {
                    merchText.setVisibility(View.GONE)
                }
                // When showCallouts is false, calloutText's visibility is not touched here.
                if (catalogItemViewHolder.showCallouts) {
                    val callout = item.callouts.firstOrNull()?.text
                    if (!callout.isNullOrEmpty()) {
                        calloutText.setVisibility(View.VISIBLE)
                        calloutText.setText(callout)
                    } else {
                        calloutText.setVisibility(View.GONE)
                    }
                }

                val priceDisplay = item.priceDisplay
                // With no price display, all four price views are hidden together.
                if (priceDisplay == null) {
                    priceText.setVisibility(View.GONE)
                    compareAtText.setVisibility(View.GONE)
                    badgeCallout.setVisibility(View.GONE)
                    priceGroup.setVisibility(View.GONE)
                } else {
                    val context = root.context
                    priceText
                        .setVisibility(if ((priceDisplay.price != null)) View.VISIBLE else View.GONE)
                    priceText.setText(priceDisplay.price)
                    priceText.setTextColor(
                        if (priceDisplay.isSale)
                            context.getColor(R.color.imperial_red) else
                            context.getColor(R.color.grayscale100)
                    )
                    // OR-ing in the strike-through flag is idempotent, so repeated binds of a
                    // recycled row do not change the flag further.
                    compareAtText.paintFlags = compareAtText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    // setTextOrHide is used for compare-at and badge callout, each of which may be
                    // absent.
                    ColorUtils.setTextOrHide(compareAtText, priceDisplay.compareAt)
                    ColorUtils.setTextOrHide(badgeCallout, priceDisplay.badgeCallout)
                    textCallout.setText(priceDisplay.textCallout)
                    // The price group's visibility follows only whether textCallout is non-null.
                    priceGroup.setVisibility(if ((priceDisplay.textCallout != null)) View.VISIBLE else View.GONE)
                }

                // The large image is preferred, then the thumbnail; empty strings count as
                // missing, so imageUrl is either non-empty or null.
                val imageUrl = if (!item.imageLargeURL.isNullOrEmpty())
                    item.imageLargeURL
                else if (!item.imageThumbURL.isNullOrEmpty())
                    item.imageThumbURL
                else
                    null

                // Use a placeholder image if the URL is missing or empty
                if (imageUrl != null) {
                    // The catch covers exceptions thrown while the Glide request is built; it
                    // loads the placeholder instead and logs the error with the item and URL.
                    try {
                        Glide.with(root.context)
                            .load(imageUrl)
                            .into(productImage)
                    } catch (ex: Exception) {
                        Glide.with(root.context)
                            .load(R.drawable.product_no_image)
                            .into(productImage)
                        logImageLoadError(ex, item, imageUrl)
                    }
                } else {
                    Glide.with(root.context)
                        .load(R.drawable.product_no_image)
                        .into(productImage)
                }

                productImage.setContentDescription(
                    root.context.getString(
                        R.string.item_product_image_description,
                        item.title
                    )
                )

                val badge = item.productBadge
                val badgeUrl = if ((badge != null)) badge.imageUrl else null
                // A missing badge sets the view INVISIBLE rather than GONE, so the badge's layout
                // space is kept, and it clears the content description left by a recycled row.
                if (!badgeUrl.isNullOrEmpty()) {
                    badgeImage.setVisibility(View.VISIBLE)
                    Glide.with(root.context)
                        .load(item.productBadge!!.imageUrl)
                        .into(badgeImage)
                    badgeImage.setContentDescription(item.productBadge!!.title)
                } else {
                    badgeImage.setVisibility(View.INVISIBLE)
                    badgeImage.setContentDescription("")
                }

                // The listener is replaced on every bind, so a recycled row reports the item now
                // shown.
                root.setOnClickListener(
                    ProductClickLambda(clickListener, item)
                )
            }

            UNQUIET_ITEM_TYPE -> {
                val composeViewHolder = holder as ComposeViewHolder
                val item = items.get(position) as CatalogItem
                composeViewHolder.composeView.setOnClickListener(
                    ComposeItemClickLambda(composeViewHolder, item)
                )
            }

            GUIDES_TYPE -> {
                // Binding a guides row only sets the holder's guides to an empty list.
                val guidesHolder = holder as CatalogCategoryListAdapter.GuidesViewHolder
                // Pop off the old guides
                guidesHolder.setGuides(emptyList())
            }

            BRAND_CARD_ITEM_TYPE -> {
                val brandHolder = holder as BrandViewHolder
                val brand = items.get(position) as Brand

                val binding = brandHolder.binding
                val brandName = binding.brandName
                val root = binding.root

                // The brand name is placed into the item_brand_name format string.
                brandName.setText(root.context.getString(R.string.item_brand_name, brand.name))

                root.setOnClickListener(
                    BrandClickLambda(brandHolder, brand)
                )
            }

            MARKER_ITEM_TYPE -> {
                val cell = holder as BannerViewHolder
                val compose = cell.composeView
                // The banner content is set again on every bind from the holder presenter's
                // present() result.
                compose.setContent { renderBanner(cell.presenter.present()) }
            }

            else -> {
                // Covers HEADER_TYPE and any unmatched type, and treats the row as a category
                // header.
                val header = holder as HeaderViewHolder
                val item = items.get(position) as CatalogCategory
                val binding = header.binding
                val headerText = binding.title as MaterialTextView
                val sortFilterView = binding.chips as SortFilterBinding
                val fsaHsaView = sortFilterView.secondButton
                val headerTeaser = binding.teaser as MaterialTextView
                headerText.setText(item.title)
                // A null or empty teaser hides its view; otherwise the text is set and the view
                // shown.
                if (item.teaserText == null || item.teaserText!!.isEmpty()) {
                    headerTeaser.setVisibility(View.GONE)
                } else {
                    headerTeaser.setText(item.teaserText)
                    headerTeaser.setVisibility(View.VISIBLE)
                }
                // The header's first, second and third buttons are kept in adapter fields, so the
                // last header bound is the one those fields refer to.
                headerDivider = sortFilterView.firstButton
                headerButton = sortFilterView.thirdButton
                fsaHsaButton = fsaHsaView
                // The third button is hidden only for the BABY_CASH_CATEGORY_ID category.
                headerButton?.setVisibility(if (BABY_CASH_CATEGORY_ID == item.id) View.GONE else View.VISIBLE)
                // The FSA/HSA button is hidden in the FSA_HSA_CATEGORY_ID category itself or when
                // the filters report it should not be shown.
                fsaHsaView.setVisibility(
                    (if ((FSA_HSA_CATEGORY_ID == item.id)
                            || !filters.shouldShowFsaHsaFilter()
                    ) View.GONE else View.VISIBLE)
                )
                // The fourth button, like the first, is shown only while the header being bound is
                // expanded.
                fsaButton = sortFilterView.fourthButton
                val isExpanded = header.isExpanded
                if (this::headerViewHolder.isInitialized) {
                    fsaButton?.setVisibility(if (isExpanded) View.VISIBLE else View.GONE)
                    if (headerDivider != null) {
                        headerDivider!!.setVisibility(if (isExpanded) View.VISIBLE else View.GONE)
                    }
                    // The bound holder's expanded state is copied into headerViewHolder, which may
                    // be a different holder if more than one header has been created.
                    headerViewHolder.isExpanded = isExpanded
                }
            }
        }
    }

    /**
     * Carries the deeplink navigator and event location given to the adapter, for the brand click
     * handler to use.
     */
    class BrandViewHolder(
        val binding: BrandItemBinding,
        val handler: DeeplinkNavigator,
        val callback: AnalyticsEvents.EventLocation
    ) : RecyclerView.ViewHolder(binding.root)

    // Inflate a list item view and put it in a viewholder object.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // Every product row gets the adapter's showCallouts value.
            ITEM_TYPE ->                 // item view
                return CatalogItemViewHolder(
                    CatalogItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent
                    ),
                    showCallouts
                )

            GUIDES_TYPE -> {
                val binding =
                    RecyclerBinding.inflate(LayoutInflater.from(parent.getContext()), parent)
                return CatalogCategoryListAdapter.GuidesViewHolder(binding)
            }

            BRAND_CARD_ITEM_TYPE -> {
                // The brand layout is bound by hand; missingId tracks the first required view not
                // found, so the failure message names that ID.
                val view = ViewInflater.inflate(parent, R.layout.brand_item, parent, false)
                var missingId = R.id.catalog_adapter_0217
                // The first lookup only checks that the image child exists; the binding itself
                // keeps just the root and the name text.
                if ((ViewBindingUtils.findChildViewById(view, R.id.catalog_adapter_0217) as ImageView?) != null) {
                    missingId = R.id.brand_name
                    val brandName = ViewBindingUtils.findChildViewById(view, R.id.brand_name) as MaterialTextView?
                    if (brandName != null) {
                        return BrandViewHolder(
                            BrandItemBinding(view as ConstraintLayout, brandName),
                            brandBinder,
                            brandCallback
                        )
                    }
                }
                // Reached only when a required child view is missing.
                Assertions.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            MARKER_ITEM_TYPE ->
                return BannerViewHolder(
                    ComposeView(Objects.requireNonNull(parent.context)),
                    placements,
                    placementFactory,
                    false
                )

            // The cash fund tile's content is set once here, since the bind never calls setContent
            // for this type.
            UNQUIET_ITEM_TYPE ->
                return ComposeViewHolder(
                    ComposeView(Objects.requireNonNull(parent.context)).apply {
                        // The composition is disposed when the view detaches from the window.
                        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                        setContent { Box(Modifier.padding(10.dp)) { CashFundShopTile() } }
                    },
                    clickListener
                )

            else -> {
                // Header layout checks run in order: chips view, teaser, then second_text_view as
                // the title; missingId names the first one not found.
                val view = ViewInflater.inflate(parent, R.layout.catalog_category_header_view, parent, false)
                var missingId = R.id.chips_view
                val chipsView = ViewBindingUtils.findChildViewById(view, R.id.chips_view)
                if (chipsView != null) {
                    val chips = SortFilterBinding.bind(chipsView)
                    missingId = R.id.teaser
                    val teaser = ViewBindingUtils.findChildViewById(view, R.id.teaser) as MaterialTextView?
                    if (teaser != null) {
                        missingId = R.id.second_text_view
                        val title = ViewBindingUtils.findChildViewById(view, R.id.second_text_view) as MaterialTextView?
                        if (title != null) {
                            // Each newly created header replaces the adapter's headerViewHolder
                            // reference before it is returned.
                            headerViewHolder = HeaderViewHolder(
                                HeaderBinding(view as LinearLayout, chips, teaser, title)
                            )
                            return headerViewHolder
                        }
                    }
                }
                Assertions.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    inner class HeaderViewHolder(val binding: HeaderBinding) :
        RecyclerView.ViewHolder(binding.root as LinearLayout) {
        /**
         * Headers start expanded, so a fresh header shows the first and fourth buttons when bound.
         */
        var isExpanded: Boolean = true
    }

    /**
     * View type constants only need to be distinct, because getItemViewType, onCreateViewHolder
     * and onBindViewHolder match on them; the IDs below are compared against item and category
     * ids.
     */
    companion object {
        private const val HEADER_TYPE = 0
        private const val ITEM_TYPE = 1
        private const val GUIDES_TYPE = 4
        private const val BRAND_CARD_ITEM_TYPE = 5
        private const val UNQUIET_ITEM_TYPE = 6
        private const val MARKER_ITEM_TYPE = 7

        private const val CASH_FUND_ID = 338537
        private const val BABY_CASH_CATEGORY_ID = 278
        private const val FSA_HSA_CATEGORY_ID = 1144

        /**
         * Changes the selection only of a non-null, visible button; null or hidden buttons keep
         * their state.
         */
        @JvmStatic
        fun setButtonSelected(button: Button?, isSelected: Boolean) {
            if (button != null) {
                if (button.getVisibility() == View.VISIBLE) {
                    button.setSelected(isSelected)
                }
            }
        }
    }
}
