/*
 * A shared map that is always empty and ignores writes: put and remove return null without storing
 * anything, clear and putAll do nothing, and every query reports absence. Its entries, keys and
 * values views all reuse EmptySetLValue.
 */
package unnamed

object EmptyMap : MutableMap<Any, Any> {
    override val entries: MutableSet<MutableEntry<Any, Any>> =
        EmptySetLValue as MutableSet<MutableEntry<Any, Any>>
    override val keys: MutableSet<Any> = EmptySetLValue
    override val values: MutableCollection<Any> = EmptySetLValue
    override val size: Int = 0
    override fun containsKey(key: Any): Boolean = false
    override fun containsValue(value: Any): Boolean = false
    override fun isEmpty(): Boolean = true
    override fun get(key: Any): Any? = null
    override fun clear() = Unit
    override fun putAll(from: Map<out Any, Any>) = Unit
    override fun remove(key: Any): Any? = null
    override fun put(key: Any, value: Any): Any? = null
}
