/*
 * Catalog filter choices, each holding its display text.
 */
package st.babyli.babylist.data.catalog

enum class LegacyCatalogFilterOption constructor(val value: String) {
    NONE("None"),
    IN_STOCK("In Stock");
}
