/*
 * Renders the shop's category page from one mixed list, picking a row type from each item's class:
 * category, full or compact header, footer, guides strip, or banner marker. onCreateViewHolder
 * inflates a layout per type. For the two header layouts it checks each required child id and
 * calls Assertions.fail with the resource name of the first id it does not find. Binding passes
 * category taps to the presenter fragment, header promo banners and promoted products to Compose
 * content, and guides to a horizontal list.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import st.babyli.babylist.feature.placements.BannerViewHolder
import st.babyli.babylist.feature.placements.renderBanner
import st.babyli.babylist.model.CatalogCategoryGuide
import st.babyli.babylist.model.catalog.CatalogCategory
import st.babyli.babylist.model.catalog.CatalogFooter
import st.babyli.babylist.model.catalog.CatalogGuides
import st.babyli.babylist.model.catalog.CatalogHeader
import st.babyli.babylist.ui.activity.CatalogActivity
import st.babyli.babylist.utility.EventTracker
import unnamed.ApiErrorUtils.logImageLoadError

/**
 * items may hold any mix of the classes tested in getItemViewType. compactHeader decides for the
 * whole adapter whether a CatalogHeader gets the promo layout or the plain one.
 */
@Deprecated("")
class CatalogCategoryListAdapter(
  val activity: CatalogActivity,
  val items: ArrayList<out Any>,
  val guides: List<CatalogCategoryGuide>,
  val compactHeader: Boolean,
  val actionHandler: PromotionalProductsPresenter,
  val settings: EventTracker
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Assigned after construction. While it is null, category rows are still bound and their click
   * action receives null.
   */
  var presenter: CatalogCategoryFragment? = null

  override fun getItemCount(): Int {
    return items.size
  }

  override fun getItemViewType(position: Int): Int {
    val item = items[position]
    // The order of the checks matters: a CatalogHeader is tested together with compactHeader
    // first, so the same item class maps to COMPACT_HEADER or HEADER. Any class not listed here
    // maps to CATEGORY.
    return when {
      item is CatalogCategory -> CATEGORY
      item is CatalogHeader && compactHeader -> COMPACT_HEADER
      item is CatalogHeader -> HEADER
      item is CatalogFooter -> FOOTER
      item is CatalogGuides -> GUIDES
      item is MarkerItem -> MARKER
      else -> CATEGORY
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = items[position]
    // The branch is chosen by holder class, and the holder class follows the view type, so each
    // cast matches what getItemViewType saw. Footer holders match no branch and get nothing bound.
    when {
      holder is CategoryViewHolder -> {
        holder.bind(item as CatalogCategory, presenter)
      }

      holder is CategoryHeaderViewHolder -> {
        holder.bind(item as CatalogHeader)
      }

      holder is PromoViewHolder -> {
        holder.bind(item as CatalogHeader)
      }

      holder is GuidesViewHolder -> {
        // The guides come from the constructor, not from the item at this position.
        holder.setGuides(guides)
      }

      holder is BannerViewHolder -> {
        // The banner content is set again from the holder's presenter on every bind.
        holder.composeView.setContent {
          renderBanner(holder.presenter.present())
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    when (viewType) {
      CATEGORY -> {
        val itemBinding: CategoryItemBinding =
          CategoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
          )
        return CategoryViewHolder(itemBinding)
      }

      HEADER -> {
        val view = ViewInflater.inflate(
          parent,
          R.layout.header,
          parent,
          false
        )
        // Id of the child view that is looked up next, reported when it is missing.
        var missingId = R.id.teaser
        val firstTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.teaser)
        if (firstTextView != null) {
          missingId = R.id.second_text_view
          val secondTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.second_text_view)
          if (secondTextView != null) {
            val itemBinding = PlainCategoryHeaderBinding(view as LinearLayout, firstTextView, secondTextView)
            return CategoryHeaderViewHolder(itemBinding)
          }
        }
        // This branch returns no holder, and nothing follows the when, so Assertions.fail must
        // never return normally.
        Assertions.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
      }

      FOOTER -> {
        val view = ViewInflater.inflate(
          parent,
          R.layout.footer,
          parent,
          false
        )
        // A null inflation result goes to Assertions.fail with the text rootView.
        if (view != null) {
          return FooterViewHolder(view as ConstraintLayout)
        }
        Assertions.fail("rootView")
      }

      COMPACT_HEADER -> {
        val view = ViewInflater.inflate(
          parent,
          R.layout.promo_header_view,
          parent,
          false
        )
        // Id of the child view that is looked up next, reported when it is missing.
        var missingId = R.id.catalog_adapter
        // Six children are checked, but only the three compose views go into ContentViews. The
        // other three are only checked for presence.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.catalog_adapter) != null) {
          missingId = R.id.first_compose_view
          val firstComposeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.first_compose_view)
          if (firstComposeView != null) {
            missingId = R.id.second_compose_view
            val secondComposeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.second_compose_view)
            if (secondComposeView != null) {
              missingId = R.id.third_compose_view
              val thirdComposeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.third_compose_view)
              if (thirdComposeView != null) {
                missingId = R.id.catalog_adapter_01fc
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.catalog_adapter_01fc) != null) {
                  missingId = R.id.item_binding
                  if (ViewBindings.findChildViewById<TextView>(view, R.id.item_binding) != null) {
                    val itemBinding = ContentViews(
                      view as ConstraintLayout,
                      firstComposeView,
                      secondComposeView,
                      thirdComposeView
                    )
                    // The promo holder receives the activity, used for link navigation, plus the
                    // promoted-products presenter and event tracker given to this adapter.
                    return PromoViewHolder(activity, itemBinding, actionHandler, settings)
                  }
                }
              }
            }
          }
        }
        Assertions.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
      }

      GUIDES -> {
        val binding: RecyclerBinding = RecyclerBinding.inflate(
          LayoutInflater.from(parent.context),
          parent
        )
        return GuidesViewHolder(binding)
      }

      MARKER -> {
        val composeView = ComposeView(parent.context)
        // A marker row is a banner placement built on a bare ComposeView, using the activity's
        // lazyHelper value and shop banner presenter. compactHeader is passed along.
        return BannerViewHolder(
          composeView,
          activity.lazyHelper.value,
          activity.shopBannerPresenter,
          compactHeader,
        )
      }

      else -> {
        // View type ids outside the constants also get a category row.
        val itemBinding: CategoryItemBinding =
          CategoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
          )
        return CategoryViewHolder(itemBinding)
      }
    }
  }

  internal class CategoryViewHolder(val binding: CategoryItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * presenter may be null and is handed to CategoryClickAction as it is.
     */
    internal fun bind(category: CatalogCategory, presenter: CatalogCategoryFragment?) {
      val title = binding.title
      val image = binding.image
      val rootView = binding.root

      title.text = category.title

      // If starting the Glide request throws, the placeholder drawable is loaded directly instead.
      // The error is logged with the category and its image URL, which is empty when null.
      try {
        Glide.with(rootView.context)
          .load(category.imageUrl)
          .placeholder(R.drawable.category_image_placeholder)
          .into(image)
      } catch (any: Exception) {
        Glide.with(rootView.context)
          .load(R.drawable.category_image_placeholder)
          .into(image)
        logImageLoadError(any, category, category.imageUrl.orEmpty())
      }

      // The category title is formatted into content_description_image on each bind, so recycled
      // rows get the right description.
      image.contentDescription =
        rootView.context.getString(R.string.content_description_image, category.title)

      // Each bind creates a new click action that carries this row's category, so a recycled view
      // never opens the category it showed before.
      rootView.setOnClickListener(CategoryClickAction(presenter, category))
    }
  }

  /**
   * The callback shape for a category tap, taking the tapped category.
   */
  interface CategoryClickListener {
    fun onCategoryClick(category: CatalogCategory)
  }

  internal class CategoryHeaderViewHolder(val binding: PlainCategoryHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    internal fun bind(catalogHeader: CatalogHeader) {
      val category = catalogHeader.category
      val title = binding.titleView
      val teaser = binding.teaserView

      // A header without a category leaves the title empty and hides the teaser.
      title.text = category?.title
      val teaserText =
        category?.teaserText

      // A null or empty teaser sets GONE, so the view takes no space. Otherwise VISIBLE is set
      // again, which restores a recycled holder that was hidden before.
      if (teaserText?.isNotEmpty() == true) {
        teaser.text = teaserText
        teaser.visibility = View.VISIBLE
      } else {
        teaser.visibility = View.GONE
      }
    }
  }

  internal class PromoViewHolder(
    val activity: CatalogActivity,
    val binding: ContentViews,
    val actionHandler: PromotionalProductsPresenter,
    val settings: EventTracker
  ) : RecyclerView.ViewHolder(binding.rootLayout) {

    /**
     * Banners matching isTopBanner go to thirdComposeView and the rest go to firstComposeView.
     * For example, 3 banners with 1 match give 1 and 2. A null list hides both views.
     */
    fun bind(header: CatalogHeader) {
      bindPromoBanners(
        binding.thirdComposeView,
        header.promoBanners.orEmpty().filterTo(ArrayList<CatalogPromoBannerTileModel>()) { it.isTopBanner() }
      )
      bindPromoBanners(
        binding.firstComposeView,
        header.promoBanners.orEmpty().filterNotTo(ArrayList<CatalogPromoBannerTileModel>()) { it.isTopBanner() }
      )
      // Visibility is toggled from inside composition, so it follows the presenter's state every
      // time the content recomposes.
      binding.secondComposeView.setContent {
        BlTheme {
          // The promoted products' view shows only while the presenter has products to show.
          val state = actionHandler.present()
          if (state is PromoState.Shown) {
            PromoContent(Modifier.padding(top = 24.dp), state)
            binding.secondComposeView.isVisible = true
          } else {
            binding.secondComposeView.isVisible = false
          }
        }
      }
    }

    fun bindPromoBanners(view: ComposeView, banners: ArrayList<CatalogPromoBannerTileModel>) {
      // An empty list hides the view and does not call setContent, so any earlier content stays
      // inside the hidden view.
      if (banners.isEmpty()) {
        view.isVisible = false
        return
      }
      view.isVisible = true
      view.setContent {
        BlTheme { PromoBanners(banners) }
      }
    }

    /** The banners one under the other; a banner's call to action and links open in the app. */
    @Composable
    fun PromoBanners(banners: List<CatalogPromoBannerTileModel>) {
      // Banners are stacked 16dp apart, each padded 16dp at the sides.
      Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // A banner without a ctaUrl ignores taps on its call to action. Taps on its links always
        // navigate.
        banners.forEach { banner ->
          PromoBanner(
            Modifier.padding(horizontal = 16.dp),
            banner.bannerModel,
            { banner.ctaUrl?.let { open(it) } },
            { url -> open(url) },
          )
        }
      }
    }

    private fun open(url: String) {
      // Every URL goes through the activity navigator with the STORE event location, whatever
      // screen hosts the list.
      activity.activityNavigator.navigate(url, AnalyticsEvents.EventLocation.STORE)
    }

  }

  class FooterViewHolder(rootView: View) : RecyclerView.ViewHolder(
      rootView
  )

  internal class GuidesViewHolder(val binding: RecyclerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    internal fun setGuides(guides: List<CatalogCategoryGuide>) {
      // The layout manager and a new GuidesAdapter are installed on every bind, so each bind
      // submits its guides to a fresh adapter.
      binding.recycler.setLayoutManager(
        LinearLayoutManager(
          binding.root.context,
          LinearLayoutManager.HORIZONTAL,
          false
        )
      )
      binding.recycler.setHasFixedSize(true)
      binding.recycler.setAdapter(GuidesAdapter())
      // Reads back the adapter just set, so the cast always holds.
      val guideAdapter: GuidesAdapter = binding.recycler.getAdapter() as GuidesAdapter
      guideAdapter.submitList(guides)
    }
  }

  companion object {
    /**
     * These view type ids are private, and only getItemViewType and onCreateViewHolder compare
     * against them.
     */
    private const val CATEGORY = 0
    private const val HEADER = 1
    private const val FOOTER = 2
    private const val COMPACT_HEADER = 3
    private const val GUIDES = 4
    private const val MARKER = 5
  }
}
