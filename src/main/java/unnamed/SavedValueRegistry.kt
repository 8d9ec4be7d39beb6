/*
 * Keeps restored values per key and live value providers per key. consumeRestoredValue hands
 * restored values out one at a time. consumeRestoredData and saveProvider turn the providers'
 * current output into new restored entries, and do so only while saveable.canSave() is true.
 * closeAll releases every restored value and empties the store.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedHashMap

class SavedValueRegistry(saveable: ViewportCheck, restored: LinkedHashMap<String, List<Any?>>?): SavedValueProvider {
    var saveable: ViewportCheck = saveable

    /**
     * Copies the given map into a new one, so later puts and removes here do not touch the
     * caller's map.
     */
    val restoredValues: LinkedHashMap<String, List<Any?>> = if (restored != null) LinkedHashMap(restored) else LinkedHashMap()

    val registeredValues: LinkedHashMap<String, MutableList<SaveableStateEntry>> = LinkedHashMap()

    /**
     * Blank keys get a logged failure and null. A repeated key is allowed and appends its provider
     * to that key's list in registration order.
     */
    override fun registerProvider(key: String, valueProvider: SaveableStateEntry): SavedValueProvider.Registration? {
        if (!key.isBlank()) {
            registeredValues.getOrPut(key) { ArrayList() }.add(valueProvider)
            return SavedValueRegistration(this, key, valueProvider)
        }
        Logs.fail("Registered key is empty or blank")
        return null
    }

    override fun closeAll() {
        val map = restoredValues
        for (values in map.values) {
            for (value in values) {
                closeValue(value)
            }
        }
        map.clear()
    }

    /**
     * When saving is not allowed, returns AvoConfig.instance and changes nothing. Otherwise it
     * writes each registered key's collected values into restoredValues, removing keys that
     * collect to null. It then clears all registrations and returns that same map.
     */
    override fun consumeRestoredData(): Map<String, List<Any?>> {
        if (!saveable.canSave()) {
            return AvoConfig.instance
        }
        val map = restoredValues
        for ((key, providers) in registeredValues) {
            val value: List<Any?>? = collectValues(providers)

            if (value != null) {
                map.put(key, value)
            } else {
                map.remove(key)
            }
        }
        registeredValues.clear()
        return map
    }

    /**
     * Pops the first value for the key and keeps the rest for later calls. For example, [a, b, c]
     * returns a and leaves [b, c], while a one-item or empty list removes the key.
     */
    override fun consumeRestoredValue(key: String): Any? {
        val map = restoredValues
        val list: List<Any?>? = map.remove(key)
        if (list != null && !list.isEmpty()) {
            if (list.size > 1) {
                map.put(key, list.subList(1, list.size))
            }
            return list.get(0)
        }
        return null
    }

    /**
     * Snapshots one key's providers into restoredValues and drops that key's registrations. It
     * does nothing if saving is off or the key has no providers.
     */
    public fun saveProvider(key: String) {
        if (saveable.canSave()) {
            val providers: MutableList<SaveableStateEntry>? = registeredValues.get(key)
            if (providers != null) {
                val localValue: List<Any?>? = collectValues(providers)
                val map = restoredValues

                if (localValue != null) {
                    map.put(key, localValue)
                } else {
                    map.remove(key)
                }
                registeredValues.remove(key)
            }
        }
    }

    companion object {
        @JvmStatic
        fun closeValue(value: Any?) {
            if (value is ValueHolder) {
                closeValue(value.value)
                return
            }
            if (value is SavedValueProvider) {
                value.closeAll()
                return
            }
            if (value is StateHolder) {
                value.release()
            }
        }

        @JvmStatic
        fun collectValues(values: List<*>): List<Any?>? {
            val size = values.size
            if (size == 1) {
                var value: Any? = (values.get(0) as ValueProducer).invoke()
                if (!canSaveValue(value)) {
                    value = null
                }
                if (value != null) {
                    return ListFactory.single(value)
                }
                return null
            }
            val result = ArrayList<Any?>(size)
            for (i in 0 until size) {
                var value: Any? = (values.get(i) as ValueProducer).invoke()
                if (!canSaveValue(value)) {
                    value = null
                }
                result.add(value)
            }
            return result
        }

        @JvmStatic
        fun canSaveValue(value: Any?): Boolean {
            if (value is ValueHolder) {
                return canSaveValue(value.value)
            }
            return value !is SavedValueProvider || !value.consumeRestoredData().isEmpty()
        }
    }
}
