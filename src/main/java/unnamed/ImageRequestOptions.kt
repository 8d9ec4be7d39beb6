/*
 * An immutable set of image decoding and caching options with value-based equality, so two option
 * sets built from the same inputs compare and hash as equal. equals checks the fields one after
 * another and stops at the first mismatch. hashCode folds every field into the result with the
 * usual multiplier of 31. Nullable fields count as 0 when hashed.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build
import okhttp3.Headers

class ImageRequestOptions(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val size: RatingRequest,
    val scale: ScaleType2,
    val allowRgb565: Boolean,
    val premultiplied: Boolean,
    val allowHardware: Boolean,
    val tag: String?,
    val headers: Headers,
    val transformations: TransformationList,
    val parameters: ParameterMap,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
) {

    override fun equals(other: Any?): Boolean {
        // A reference match returns true at once without comparing any field.
        if (this === other) {
            return true
        }
        return other is ImageRequestOptions &&
            context == other.context &&
            config == other.config &&
            // Color spaces are only compared on API 26 and above.
            (Build.VERSION.SDK_INT < 26 || colorSpace == other.colorSpace) &&
            size == other.size &&
            scale == other.scale &&
            allowRgb565 == other.allowRgb565 &&
            premultiplied == other.premultiplied &&
            allowHardware == other.allowHardware &&
            tag == other.tag &&
            headers == other.headers &&
            transformations == other.transformations &&
            parameters == other.parameters &&
            memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy
    }

    /**
     * Each step multiplies the running value by 31 and adds the hash of the next field. For
     * example, a first hash of 1 followed by a hash of 2 gives 31 * 1 + 2 = 33. The order of the
     * fields therefore changes the result.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + config.hashCode()
        // A null colorSpace adds 0, and so does a null tag further down.
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + premultiplied.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + headers.hashCode()
        result = 31 * result + transformations.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }
}
