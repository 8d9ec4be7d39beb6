/*
 * Mutable three-component float vector whose indexed accessors map 0, 1 and 2 onto v1, v2 and v3.
 * It reports size 3, creates zeroed instances, and compares and hashes by all three components.
 */
package unnamed

public class AnimationVector3D(
    public var v1: Float,
    public var v2: Float,
    public var v3: Float,
) : AnimationVector() {
    override val size: Int
        get() = dimension

    override fun get(index: Int): Float =
        when (index) {
            0 -> v1

            1 -> v2

            2 -> v3

            else -> 0f
        }

    override fun set(
        index: Int,
        value: Float,
    ) {
        // Writes to any other index are silently ignored.
        when (index) {
            0 -> v1 = value
            1 -> v2 = value
            2 -> v3 = value
        }
    }

    override fun newVector(): AnimationVector = AnimationVector3D(0f, 0f, 0f)

    override fun reset() {
        v1 = 0f
        v2 = 0f
        v3 = 0f
    }

    override fun equals(other: Any?): Boolean =
        other is AnimationVector3D &&
            other.v1 == v1 &&
            other.v2 == v2 &&
            other.v3 == v3

    override fun hashCode(): Int {
        var result = v1.hashCode()
        result = 31 * result + v2.hashCode()
        result = 31 * result + v3.hashCode()
        return result
    }

    override fun toString(): String = "AnimationVector3D: v1 = $v1, v2 = $v2, v3 = $v3"

    private val dimension: Int get() = 3
}
