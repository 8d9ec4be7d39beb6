/*
 * Shows a pending review photo in a view holder's image view. It reuses a file cached in the
 * holder's files map under the photo tag or writes one with ImageUploader, and falls back to a
 * placeholder drawable.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import st.babyli.babylist.App
import st.babyli.babylist.model.catalog.PendingReviewPhoto

class ReviewPhotoLoader(
    private val viewHolder: ReviewPhotoAdapter.PhotoViewHolder,
    private val photo: PendingReviewPhoto,
) {
    fun load() {
        val files = viewHolder.files
        val binding = viewHolder.binding

        var file = files[photo.tag]
        if (file == null) {
            val imageUploader = ImageUploader(App.instance)
            file = imageUploader.saveOrientedImageToFile(photo.image).getOrNull()
        }

        // A failed save stores null, so a later load for this tag tries to save again.
        files[photo.tag] = file
        if (file != null) {
            Glide.with(binding.root.context).`as`(Drawable::class.java).load(file)
                .h().b().into(binding.image)
        } else {
            Glide.with(binding.root.context).load(R.drawable.sple)
                .h().b().into(binding.image)
        }
    }
}
