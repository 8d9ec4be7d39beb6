/*
 * Shows a scrollable row of cart item thumbnails, one per CartItem, each loaded with Picasso from
 * a thumbnail URL or a placeholder drawable. The adapter creates a view holder per row and hands
 * it the item and the shared click listener on every bind. The holder picks the image source by
 * the item's concrete type, sets the accessibility description to match, and forwards thumbnail
 * taps to the optional listener.
 */
package st.babyli.babylist.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import st.babyli.babylist.R
import st.babyli.babylist.data.BLCartItem
import st.babyli.babylist.data.CartItem
import st.babyli.babylist.databinding.CartPreviewItemBinding
import st.babyli.babylist.helpers.AccessibilityHelper
import st.babyli.babylist.network.responses.AmazonCartItem

class CartItemPreviewAdapter(
    private val context: Context,
    private val items: List<CartItem>,
    private val listener: OnClickedListener?
): RecyclerView.Adapter<CartItemPreviewAdapter.CartItemPreviewViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CartItemPreviewViewHolder, position: Int) {
        holder.bind(items[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemPreviewViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = CartPreviewItemBinding.inflate(inflater)

        return CartItemPreviewViewHolder(binding.root)
    }

    class CartItemPreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = CartPreviewItemBinding.bind(itemView)

        fun bind(item: CartItem, listener: OnClickedListener?) {
            // Amazon and BL items prefer the thumbnail URL and fall back to the full image URL;
            // any other CartItem type yields an empty string and so always lands in the
            // placeholder branch below.
            val thumbnailString = when (item) {
                is AmazonCartItem -> item.imageThumbnailUrl ?: item.imageUrl
                is BLCartItem -> item.imageThumbnailUrl ?: item.imageUrl
                else -> ""
            }

            // Fall back to a placeholder image when no thumbnail is available
            if (thumbnailString.isNullOrBlank()) {
                Picasso.get()
                    .load(R.drawable.missing_thumbnail)
                    .into(binding.thumbnail)

                // The placeholder carries no description, while a loaded image is described with
                // the item title, so rebinding a recycled row never leaves a previous item's title
                // behind.
                binding.thumbnail.contentDescription = null
            } else {
                Picasso.get()
                    .load(thumbnailString)
                    .into(binding.thumbnail)

                AccessibilityHelper.setContentDescription(binding.thumbnail, item.title)
            }

            // The click listener is reassigned on every bind, replacing the one from the row's
            // previous item; with a null listener a tap does nothing.
            binding.thumbnail.setOnClickListener {
                listener?.onClicked()
            }
        }

    }

    fun interface OnClickedListener {
        fun onClicked()
    }
}
