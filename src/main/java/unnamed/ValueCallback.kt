/*
 * Callback with one method that receives a value of type T.
 */
package unnamed

fun interface ValueCallback<T> {

    fun onValue(value: T)
}
