/*
 * Single-method contract for objects that can be told to refresh.
 */
package st.babyli.babylist.model.interfaces

interface Refreshable {
    fun refresh()
}
