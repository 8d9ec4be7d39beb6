package unnamed

import androidx.compose.runtime.MutableState

/**
 * A MutableState of Float.
 */
interface MutableFloatState : State<Float>, MutableState {
    /**
     * Current value of the state.
     */
    override var value: Float
        get() = readFloat()
        set(value) = setFloat(value)

    /**
     * Setting value goes through setFloat, so an override of setFloat also changes plain
     * assignment.
     */
    fun setFloat(value: Float) = writeFloat(value)
    fun writeFloat(value: Float)
    fun readFloat(): Float
}
