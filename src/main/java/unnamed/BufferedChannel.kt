/*
 * Channel contract whose default buffer size comes from a system property, defaulting to 64.
 */
package unnamed

public interface BufferedChannel<E> : SendPort<E> , ReceivePort<E> {

    companion object Defaults {
        /**
         * The upper bound lies below Int.MAX_VALUE, so a value within the bounds is unchanged by
         * toInt.
         */
        val DEFAULT_BUFFER_SIZE: Int = SystemProps.longProperty(
            "kotlinx.coroutines.channels.defaultBuffer",
            64L,
            1L,
            2147483646L
        ).toInt()

    }
}
