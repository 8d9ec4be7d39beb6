/*
 * Inline value that packs two floats into one Long, with x's raw bits in the high 32 and y's in
 * the low 32. Every operator unpacks both halves, computes in Float and repacks the result.
 */
package unnamed

@JvmInline
value class PixelVelocity(val packedValue: Long) {
    val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    val y: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    fun copy(x: Float = this.x, y: Float = this.y): PixelVelocity {
        val xBits = x.toRawBits().toLong()
        // The low half is masked because a negative float's bits sign-extend when widened; without
        // the mask, -1f would fill the high 32 bits and wipe out x.
        return PixelVelocity((y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32))
    }

    operator fun minus(other: PixelVelocity): PixelVelocity {
        val dx = x - other.x
        val dy = y - other.y
        return PixelVelocity((dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL))
    }

    operator fun plus(other: PixelVelocity): PixelVelocity {
        val dx = other.x + x
        val dy = other.y + y
        return PixelVelocity((dy.toRawBits().toLong() and 0xffffffffL) or (dx.toRawBits().toLong() shl 32))
    }

    operator fun times(operand: Float): PixelVelocity {
        val scaledX = x * operand
        val scaledY = y * operand
        return PixelVelocity((scaledX.toRawBits().toLong() shl 32) or (scaledY.toRawBits().toLong() and 0xffffffffL))
    }

    override fun toString(): String = "($x, $y) px/sec"
}
