/*
 * An animation spec that builds a vectorized spec from a value-to-vector converter.
 */
package unnamed

interface ValueMapper2<T> : AnimationSpec3<T> {

    fun <V : AnimationVector> map(converter: Converter3<T, V>): VectorizedSpec<V>
}
