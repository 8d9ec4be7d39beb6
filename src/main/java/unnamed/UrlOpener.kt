/*
 * A single-method interface taking a string, so a lambda can implement it.
 */
package unnamed

fun interface UrlOpener {
    fun write(message: String)
}
