/*
 * Two catalog filter choices, each paired with a fixed string value.
 */
package st.babyli.babylist.model.catalog

enum class LegacyCatalogFilterOption(val value: String) {
    NONE("None"),
    IN_STOCK("In Stock")
}
