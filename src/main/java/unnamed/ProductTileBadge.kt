/*
 * Badge value holding an optional title and an image URL. Equality, hashing and text output are
 * written by hand over those two fields.
 */
package unnamed

class ProductTileBadge(
    val title: String?,
    val imageUrl: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductTileBadge) return false
        return title == other.title &&
            imageUrl == other.imageUrl
    }

    override fun hashCode(): Int {
        // A null title hashes as 0, so badges that are equal also hash equally.
        return (title?.hashCode() ?: 0) * 31 + imageUrl.hashCode()
    }

    override fun toString(): String {
        return "ProductTileModelBadge(title=$title, imageUrl=$imageUrl)"
    }
}
