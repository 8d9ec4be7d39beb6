/*
 * Shared contract for item attributes: each one exposes its value as a string.
 */
package st.babyli.babylist.model.catalog

interface ItemAttribute {
    val value: String
}
