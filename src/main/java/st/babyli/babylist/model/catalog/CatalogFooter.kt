/*
 * Declares an empty, deprecated class with no fields or behavior.
 */
package st.babyli.babylist.model.catalog

@Deprecated("Getting count was one-off hack for folks who hated infinite scroll")
class CatalogFooter
