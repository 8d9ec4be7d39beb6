package unnamed

import androidx.compose.runtime.MutableState

/**
 * A mutable double-valued property whose [value] is read through [readDouble]
 * and written through [writeDouble].
 */
interface DoubleValueProperty : hwf<Double>, MutableState {
    override var value: Double
        get() = readDouble()
        set(value) {
            writeDouble(value)
        }

    fun readDouble(): Double

    fun writeDouble(value: Double)
}
