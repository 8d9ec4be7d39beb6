package unnamed

/**
 * A [ValueHolder] which can be modified by changing its [value] property.
 */
interface MutableValue<T> : ReadableValue<T>, ValueHolder<T> {
    /**
     * The current value of this [MutableValue].
     */
    override var value: T

}
