/*
 * Registry of named value callbacks; adding one returns a handle that can unregister it later.
 */
package unnamed

interface ValueRegistry {
    operator fun contains(value: Any): Boolean
    fun add(name: String, callback: () -> Any?): Registration
    fun collectValues(): Map<String, List<Any?>>
    operator fun get(name: String): Any?

    interface Registration {
        fun unregister()
    }
}
