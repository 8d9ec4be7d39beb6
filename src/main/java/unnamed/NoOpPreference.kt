/*
 * Reports every key as not ready and throws IllegalStateException on any read. INSTANCE shares one
 * object built with id 17.
 */
package unnamed

class NoOpPreference(id: Int) : BaseEncoder(id) {
    override fun <T> readValue(key: ModifierLocalKey<T>): T = throw IllegalStateException("")
    override fun isReady(key: ModifierLocalKey<*>): Boolean = false

    companion object {
        @JvmField
        val INSTANCE: NoOpPreference = NoOpPreference(17)
    }
}
