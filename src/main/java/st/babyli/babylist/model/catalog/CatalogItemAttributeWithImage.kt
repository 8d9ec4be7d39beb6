/*
 * Item attribute that also carries a thumbnail URL; value defaults to an empty string when not
 * given.
 */
package st.babyli.babylist.model.catalog

import java.net.URL

data class CatalogItemAttributeWithImage(
    override val value: String = "",
    val thumbnailURL: URL
) : ItemAttribute {

    companion object {

        const val COLOR_KEY = "Color"
        const val STYLE_KEY = "Style"

        /**
         * Key strings for this type's two fields, thumbnail_url and value.
         */
        const val THUMBNAIL_URL_KEY = "thumbnail_url"
        const val VALUE_KEY = "value"
    }
}
