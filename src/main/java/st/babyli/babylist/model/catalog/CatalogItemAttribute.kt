/*
 * Item attribute holding only text; SIZE_KEY names the size attribute.
 */
package st.babyli.babylist.model.catalog

data class CatalogItemAttribute(override val value: String) : ItemAttribute {

    companion object {
        const val SIZE_KEY = "Size"
    }
}
