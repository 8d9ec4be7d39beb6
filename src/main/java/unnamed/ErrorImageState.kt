/*
 * Holds the outcome of a failed image request, meaning an optional drawable, the request and the
 * thrown error, with value equality over all three.
 */
package unnamed

import android.graphics.drawable.Drawable

class ErrorImageState internal constructor(
    private val drawable: Drawable?,
    request: ImageRequest,
    throwable: Throwable,
) : ScrollStateProvider() {

    val request: ImageRequest = request

    val throwable: Throwable = throwable

    fun getDrawable(): Drawable? = drawable

    override fun getScrollState(): ImageRequest = request

    override fun equals(other: Any?): Boolean =
        this === other ||
            other is ErrorImageState &&
            drawable == other.drawable &&
            request == other.request &&
            throwable == other.throwable

    /**
     * Combines the three hashes with multiplier 31 and counts a null drawable as 0, matching
     * equals.
     */
    override fun hashCode(): Int =
        31 * (31 * (drawable?.hashCode() ?: 0) + request.hashCode()) +
            throwable.hashCode()
}
