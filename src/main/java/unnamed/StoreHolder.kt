/*
 * Owns a single Store created when the holder is constructed.
 */
package unnamed

internal class StoreHolder {
    val store = Store()
}
