package unnamed

/**
 * V must be a VectorValue subtype.
 */
interface Converter3<T, V : VectorValue> {
    /**
     * A function that converts the type T to a [VectorValue]
     */
    val forward: (T) -> V
    /**
     * A function that converts a [VectorValue] to type T
     */
    val backward: (V) -> T
}
