/*
 * Declares an empty class with no fields, constructor parameters or behavior.
 */
package st.babyli.babylist.model.catalog

class CatalogGuides
