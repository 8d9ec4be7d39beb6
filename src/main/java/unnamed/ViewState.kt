/*
 * Defines a sealed state type whose two singleton states, Empty and Ready, are declared inside it.
 */
package unnamed

sealed class ViewState : SerialKind() {
    object Empty : ViewState()
    object Ready : ViewState()
}
