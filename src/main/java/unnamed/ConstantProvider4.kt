/*
 * Always resolves to the fixed RatingRequest, whatever the continuation; equality and hash follow
 * that value alone.
 */
package unnamed

class ConstantProvider4(val value: RatingRequest) : ImageTarget {
    override fun resolve(continuation: LoaderContinuation): RatingRequest = value

    override fun equals(other: Any?): Boolean {
        return this === other ||
            other is ConstantProvider4 && this.value == other.value
    }

    override fun hashCode(): Int = value.hashCode()
}
