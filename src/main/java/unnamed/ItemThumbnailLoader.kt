/*
 * Shows a catalog item's title and thumbnail in a view holder, fetching the item through the
 * fragment's view model when the fragment has none cached, then drawing the image with Glide.
 */
package unnamed

import com.bumptech.glide.Glide

class ItemThumbnailLoader(
    private val model: ReviewMediaDialogFragment,
    private val viewHolder: ItemViewHolder
) {
    suspend fun loadThumbnail() {
        val item = model.catalogItem ?: model.viewModel.fetchItem(model.catalogItemId)?.toCatalogItem()
        // Caches the fetched item so later calls skip the fetch; a null result shows nothing.
        model.catalogItem = item
        item?.apply {
            viewHolder.titleView.text = title
            val thumbnail = viewHolder.thumbnailView
            val context = viewHolder.itemView.context

            if (imageThumbURL.isNotBlank()) {
                Glide.with(context)
                    .load(imageThumbURL)
                    .h()
                    .r(fy5.b, du2(), true)
                    .into(thumbnail)
            } else {
                // No thumbnail URL, so show the bundled placeholder drawable
                val defaultThumbnail = R.drawable.ic_create_24dp
                Glide.with(context)
                    .load(defaultThumbnail)
                    .h()
                    .r(fy5.b, du2(), true)
                    .into(thumbnail)
            }
        }
    }
}
