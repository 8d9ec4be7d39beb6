package unnamed

import kotlin.jvm.JvmInline

/**
 * A two-dimensional position using [Dp] units
 */
@JvmInline
public value class DpOffset(
    public val packedValue: Long,
) {
    /**
     * The horizontal aspect of this offset in [Dp] units
     */
    public val x: Dp
        get() = Dp(Float.fromBits((packedValue shr 32).toInt()))

    /**
     * The vertical aspect of this offset in [Dp] units
     */
    public val y: Dp
        get() = Dp(Float.fromBits((packedValue and 0xffffffffL).toInt()))

    // 9205357640488583168 is the packed value of an unspecified offset.
    override fun toString(): String =
        if (packedValue != 9205357640488583168L) "($x, $y)" else "DpOffset.Unspecified"
}
