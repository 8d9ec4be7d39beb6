/*
 * Reads long values by key, possibly null, and accepts a value listener.
 */
package unnamed

interface KeyValueStore2 {
    fun getLong(key: String?): Long?
    fun registerListener(listener: ValueListener2?)
}
