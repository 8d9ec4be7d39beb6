/*
 * Models a product attribute value as either plain text or an image that also carries a thumbnail
 * URL. Each variant is tagged with a Type that supplies a key string and a label string resource.
 * Both variants are parcelable, so they can be passed through bundles.
 */
package st.babyli.babylist.model.catalog

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.R

sealed interface ProductAttributeValue : Parcelable {
    @Parcelize
    data class Text(override val value: String, override val type: Type) : ProductAttributeValue

    @Parcelize
    data class Image(override val value: String, override val type: Type, val thumbnailUrl: String) : ProductAttributeValue

    val value: String
    val type: Type

    companion object {
        const val VALUE_KEY = "value"

        const val THUMBNAIL_URL_KEY = "thumbnail_url"
    }

    /**
     * Each constant's key is the same as its name, and labelRes must reference a string resource.
     */
    enum class Type(val key: String, @field:StringRes val labelRes: Int) {
        Color("Color", R.string.item_attribute_title_color),
        Style("Style", R.string.item_attribute_title_style),
        Size("Size", R.string.item_attribute_title_size),
        Stage("Stage", R.string.item_attribute_title_stage),
        Scent("Scent", R.string.item_attribute_title_scent),
        Count("Count", R.string.item_attribute_title_count),
        Amount("Amount", R.string.item_attribute_title_amount),
    }
}
