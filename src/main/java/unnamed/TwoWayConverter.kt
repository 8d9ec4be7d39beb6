/*
 * Adapts a pair of conversion lambdas to a value-to-vector converter, exposing them as forward and
 * backward.
 */
package unnamed

internal class TwoWayConverter<T, V : AnimationVector>(
    private val convertToVector: (T) -> V,
    private val convertFromVector: (V) -> T
) : Converter3<T, V> {
    override val forward: (T) -> V
        get() = convertToVector
    override val backward: (V) -> T
        get() = convertFromVector
}
