package util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property that holds its value (none at first) and tells the listener each time a new value is set. */
class StateDelegate<T>(private val onChanged: (T?) -> Unit) : ReadWriteProperty<Any?, T?> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.value = value
        onChanged(value)
    }
}
