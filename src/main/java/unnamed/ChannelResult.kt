/*
 * Holds a channel operation's outcome in one untyped value: either the element itself or a Failed
 * marker, where Closed is a Failed that carries the close cause. unwrapValue turns any Failed into
 * null.
 */
package unnamed

@JvmInline
value class ChannelResult<out T>(@PublishedApi internal val value: Any?) {

    companion object BoxFail {

        fun unwrapValue(value: Any?): Any? {
            if (value is Failed) {
                return null
            }
            return value
        }

        val FAILED: Failed = Failed()
    }

    open class Failed() {

        override fun toString(): String =
            "Failed"
    }

    class Closed(
        val cause: Throwable?,
    ) : Failed() {
        /**
         * Two Closed values are equal when their causes are equal, so two Closed with null causes
         * are equal.
         */
        override fun equals(other: Any?): Boolean =
            other is ChannelResult.Closed && this.cause == other.cause

        override fun hashCode(): Int =
            cause?.hashCode() ?: 0

        override fun toString(): String =
            "Closed($cause)"
    }

    override fun toString(): String =
        when (value) {
            is ChannelResult.Closed -> value.toString()
            else -> "Value($value)"
        }
}
