package st.babyli.babylist.model.catalog

import java.net.URL

/**
 * Simple struct for the color of a catalog item.
 */
class CatalogItemColor(value: String, private var popularity: Double, var thumbnailURL: URL): ItemAttribute {

    override var value:String = ""

    companion object {
        const val STYLE_KEY = "Style"
        const val COLOR_KEY = "Color"
    }

    /**
     * Copies the constructor argument into the overridden property, replacing its empty default.
     */
    init {
        this.value = value
    }
}
