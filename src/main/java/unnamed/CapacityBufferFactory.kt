/*
 * Produces a snap vectorized spec from a stored capacity. Instances with equal capacity compare
 * equal and share that capacity as their hash.
 */
package unnamed

class CapacityBufferFactory<T>(val capacity: Int) : ValueMapper<T> {

    override fun <V : HandleSource> vectorize(typeToken: Converter<T, V>): VectorizedSpec<V> {
        return SnapVectorizedSpec(capacity)
    }

    override fun equals(other: Any?): Boolean = other is CapacityBufferFactory<*> && other.capacity == capacity
    override fun hashCode(): Int = capacity
}
