/*
 * Adds a value() accessor returning a nullable Any to NodeProvider.
 */
package unnamed

interface ValueSource : NodeProvider {
    fun value(): Any?
}
