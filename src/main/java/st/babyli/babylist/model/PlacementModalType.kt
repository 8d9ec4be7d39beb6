/*
 * Maps each placement modal kind to its lowercase string value; only Print exists.
 */
package st.babyli.babylist.model

enum class PlacementModalType(val value: String) {
    Print(value = "print")
}
