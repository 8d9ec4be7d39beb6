/*
 * Shows each candidate image URL of an external product as a tappable cell in a RecyclerView and
 * passes the tapped URL to a listener. The adapter reads the product's URL list and hands the
 * product and listener to every view holder it creates. Binding loads the image with Picasso, or a
 * placeholder when there is no URL. Exceptions thrown while starting a load are sent to
 * Crashlytics as non-fatal reports instead of crashing.
 */
package st.babyli.babylist.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Picasso
import st.babyli.babylist.R
import st.babyli.babylist.data.ExternalProduct
import st.babyli.babylist.databinding.ImageCellBinding
import st.babyli.babylist.fragments.FragmentErrors

class AddItemImageAdapter(
    private val context: Context,
    private val product: ExternalProduct,
    private val listener: OnImageSelectedListener
) : RecyclerView.Adapter<AddItemImageAdapter.ImageViewHolder>() {

    /**
     * Read once here; the item count and binding both index this list, so cell positions follow
     * its order.
     */
    private val images = product.potentialImageURLs

    override fun getItemCount() = images.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bindImage(images[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            LayoutInflater.from(context).inflate(R.layout.image_cell, parent, false),
            product,
            listener
        )
    }

    class ImageViewHolder(
        private val view: View,
        private val product: ExternalProduct,
        private val listener: OnImageSelectedListener
    ) : RecyclerView.ViewHolder(view) {

        private val binding = ImageCellBinding.bind(view)
        private val imageView: ImageView = binding.itemImage

        fun bindImage(imageUrl: String?, index: Int) {
            // The adapter position is shifted by one, so the first cell is described with number
            // 1.
            imageView.contentDescription =
                view.context.getString(R.string.cd_image_option_num, index + 1)
            // Null or blank entries get the placeholder and lose their click listener, because a
            // recycled holder may still hold a listener for an earlier URL.
            if (imageUrl.isNullOrBlank()) {
                Picasso.get().load(R.drawable.category_placeholder).into(imageView)
                imageView.setOnClickListener(null)
            } else {
                imageView.setOnClickListener {
                    listener.onImageSelected(imageUrl)
                }
                // Only exceptions thrown while the request is built or started reach this catch,
                // not later download failures.
                try {
                    Picasso.get().load(imageUrl)
                        .fit()
                        .centerCrop()
                        .placeholder(R.drawable.category_placeholder)
                        .into(imageView)
                } catch (exception: Exception) {
                    // Includes both the image URL and the product page URL so a report can be
                    // traced to its source.
                    val msg =
                        "Unable to load item image URL $imageUrl added from URL: ${product.url} - $exception"
                    FirebaseCrashlytics.getInstance().recordException(FragmentErrors.NonFatalException(msg))
                }
            }
        }
    }

    interface OnImageSelectedListener {
        fun onImageSelected(imageUrl: String)
    }
}
