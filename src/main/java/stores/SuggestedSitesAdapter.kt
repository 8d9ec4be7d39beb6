package stores

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import st.babyli.babylist.R
import st.babyli.babylist.model.SuggestedSite

/**
 * One image tile per suggested site; a tap hands that site to the listener.
 */
class SuggestedSitesAdapter(
    private val sites: List<SuggestedSite>,
    private val listener: Listener?,
) : RecyclerView.Adapter<SuggestedSitesAdapter.SiteViewHolder>() {

    interface Listener {
        fun onSiteSelected(store: SuggestedSite)
    }

    class SiteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.requireViewById(R.id.image_store)
    }

    override fun getItemCount(): Int = sites.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteViewHolder =
        SiteViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.suggested_site_item, parent, false))

    override fun onBindViewHolder(holder: SiteViewHolder, position: Int) {
        val site = sites[position]
        site.imageUrl?.takeIf { it.isNotBlank() }?.let { Picasso.get().load(it).into(holder.image) }
            ?: run { Picasso.get().cancelRequest(holder.image); holder.image.setImageDrawable(null) }
        holder.image.clipToOutline = true
        // The site's name is read out by accessibility services in place of the image.
        holder.image.contentDescription = site.title
        holder.image.setOnClickListener { listener?.onSiteSelected(site) }

        // 3.5 tiles per screen width, each 90% as high as it is wide.
        val imageWidth = Resources.getSystem().displayMetrics.widthPixels / 3.5f
        holder.image.layoutParams = holder.image.layoutParams.apply {
            width = imageWidth.toInt()
            height = (imageWidth * 0.9).toInt()
        }
    }
}
