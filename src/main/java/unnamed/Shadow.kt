/*
 * Immutable shadow value made of a blur radius, a packed color and a packed offset, with value
 * equality, a readable toString and a shared Default.
 */
package unnamed

class Shadow(
    val blurRadius: Float,
    val color: Long,
    val offset: Long,
) {

    /**
     * The no-argument form has no blur and a zero packed offset, with the color built from an ARGB
     * constant.
     */
    constructor() : this(0f, ColorFactory.fromArgb(4278190080L), 0L)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shadow) return false
        // Color and offset are compared through their helpers rather than by raw Long equality.
        return ColorValue2.areEqual(color, other.color) &&
                PackedOffset2.areEqual(offset, other.offset) &&
                blurRadius == other.blurRadius
    }

    override fun hashCode(): Int {
        // The hash folds color and offset through HashMixer, then adds the blur radius hash.
        val result = HashMixer.mix(color.hashCode() * 31, 31, offset)
        return blurRadius.hashCode() + result
    }

    override fun toString(): String {
        return "Shadow(color=${ColorValue2.asString(color)}, " +
                "offset=${PackedOffset2.asString(offset)}, blurRadius=$blurRadius)"
    }

    companion object {
        /**
         * Built once from the no-argument constructor and shared.
         */
        val Default: Shadow = Shadow()
    }
}
