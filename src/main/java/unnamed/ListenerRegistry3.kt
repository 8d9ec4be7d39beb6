/*
 * Contract for finding SearchIndex lists by name and adding SearchIndex listeners.
 */
package unnamed

interface ListenerRegistry3 {
    fun findByName(name: String): ArrayList<SearchIndex>?

    fun addListener(listener: SearchIndex)
}
