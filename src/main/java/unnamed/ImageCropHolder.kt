/*
 * Holds an optional mutable crop, and a value type pairing a crop with its aspect ratio.
 */
package unnamed

class ImageCropHolder {
    var imageCrop: ImageCrop? = null

    data class Image2(val imageCrop: ImageCrop, val aspectRatio: Float) {
        override fun toString(): String = "Image(imageCrop=$imageCrop, aspectRatio=$aspectRatio)"
    }
}
