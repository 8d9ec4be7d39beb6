/*
 * Gson model read from the JSON keys title, images, price, url and source, with value-based
 * equality over all five fields.
 */
package unnamed

import st.babyli.babylist.model.AddItemSource
import com.google.gson.annotations.SerializedName

class WebGuideAddedProduct {
    /**
     * All fields start as null vals; Gson sets them by reflection, and any key absent from the
     * JSON stays null.
     */
    @SerializedName("title")
    val title: String? = null
    @SerializedName("images")
    val images: String? = null
    @SerializedName("price")
    val price: String? = null
    @SerializedName("url")
    val url: String? = null
    @SerializedName("source")
    val source: AddItemSource? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebGuideAddedProduct) return false
        if (title != other.title) return false
        if (images != other.images) return false
        if (price != other.price) return false
        if (url != other.url) return false
        return source == other.source
    }

    /**
     * Null fields contribute 0 and each step multiplies by 31, covering the same fields that
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        return result
    }

    /**
     * The images field is printed under the label image.
     */
    override fun toString(): String {
        return "WebGuideAddedProduct(title=$title, image=$images, price=$price, url=$url, source=$source)"
    }
}
