/*
 * ListAdapter diffs each submitted list off the main thread with GuideDiff and rebinds only the
 * rows that changed. Each row is inflated from the guide item layout, loads its image with Glide,
 * and on a tap passes the guide's URL to the deep link navigator, tagged with the shop location.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import st.babyli.babylist.model.CatalogCategoryGuide

/**
 * The guides row of a catalog category page: a card per guide (image and title) that opens the
 * guide's page when tapped.
 */
class GuidesAdapter : ListAdapter<CatalogCategoryGuide, GuidesAdapter.GuideViewHolder>(GuideDiff) {

    class GuideViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the layout lacks the id, so a layout missing this view fails
         * when the holder is created, not later at bind time.
         */
        val image: ImageView = view.requireViewById(R.id.guideImage)
        val title: TextView = view.requireViewById(R.id.guideTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder =
        GuideViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.catalog_guide_item, parent, false))

    override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
        val guide = getItem(position)
        holder.title.text = guide.title
        // Loading into the same ImageView replaces any earlier request, so a recycled row does not
        // show the previous guide's image once this load lands.
        Glide.with(holder.itemView.context).load(guide.featuredImageUrl).into(holder.image)
        // The listener is set again on every bind, so a recycled row opens the guide it now shows.
        holder.itemView.setOnClickListener { view ->
            DeeplinkNavigator(view.context).navigate(guide.url, AnalyticsEvents.EventLocation.SHOP)
        }
    }

    private object GuideDiff : DiffUtil.ItemCallback<CatalogCategoryGuide>() {
        /**
         * A guide's URL is its identity: two guides with the same URL count as the same row, and a
         * changed title then rebinds that row in place.
         */
        override fun areItemsTheSame(oldItem: CatalogCategoryGuide, newItem: CatalogCategoryGuide) =
            oldItem.url == newItem.url

        override fun areContentsTheSame(oldItem: CatalogCategoryGuide, newItem: CatalogCategoryGuide) =
            oldItem == newItem
    }
}
