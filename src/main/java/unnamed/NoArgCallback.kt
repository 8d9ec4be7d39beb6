/*
 * Functional interface for a callback with no arguments, called as callback().
 */
package unnamed

public fun interface NoArgCallback {
    public operator fun invoke()
}
