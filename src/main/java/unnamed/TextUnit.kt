package unnamed

/**
 * Unit type of a text size (unspecified, sp or em), packed into a [Long].
 */
@JvmInline
value class TextUnit internal constructor(private val unit: Long) {
    /**
     * Only the three encodings below have names; any other packed value prints as Invalid.
     */
    override fun toString(): String {
        return when (unit) {
            0L -> "Unspecified"
            0x100000000L -> "Sp"
            0x200000000L -> "Em"
            else -> "Invalid"
        }
    }
}
