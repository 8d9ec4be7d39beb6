/*
 * Holds one color or style choice with its popularity and thumbnail, plus constants for the Color
 * and Style keys.
 */
package st.babyli.babylist.data.catalog

import java.net.URL

class CatalogItemColor(
    override val value: String,
    var popularity: Double,
    var thumbnailURL: URL
) : ItemAttribute {
    companion object {
        const val COLOR_KEY = "Color"
        const val STYLE_KEY = "Style"
    }
}
