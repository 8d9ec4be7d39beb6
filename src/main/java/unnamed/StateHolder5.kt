/*
 * Holds a copy of the given values; putValue stores a value by name and sets it on any
 * MutableValue registered under that name in states or derivedStates.
 */
package unnamed

class StateHolder5(map: Map<String, Any?>) {
    val _values: LinkedHashMap<String, Any?> = LinkedHashMap(map)
    val keys: LinkedHashMap<String, Any?> = LinkedHashMap()
    val states: LinkedHashMap<String, MutableValue> = LinkedHashMap()
    val derivedStates: LinkedHashMap<String, MutableValue> = LinkedHashMap()
    val writer: StateWriter = StateWriter(this)

    fun putValue(value: Any?,entry: String) {
        _values[entry] = value
        val it = states.get(entry)
        it?.setValue(value)
        val it1 = derivedStates.get(entry)
        it1?.setValue(value)
    }
}
