/*
 * Single-method interface turning a StateHolderBase into any value or null.
 */
package unnamed

fun interface ResultHandler2 {
    fun handle(state: StateHolderBase): Any?
}
