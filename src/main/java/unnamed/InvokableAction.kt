/*
 * A no-argument action that can be called like a function.
 */
package unnamed

fun interface InvokableAction {
    operator fun invoke()
}
