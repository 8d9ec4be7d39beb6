package unnamed

/**
 * Masks clear one field and keep the rest. Field edges fall at bits 25, 50 and 60, and
 * LOW_50_BITS_SET also clears bits 60 to 63.
 */
object UnsignedConstants {
    /**
     * All bits set except bits 50 to 59: `0xF003FFFFFFFFFFFF`
     */
    @JvmField
    val CLEAR_BITS_50_TO_59: Long = -1151795604700004353L

    /**
     * All bits set except bits 25 to 49: `0xFFFC000001FFFFFF`
     */
    @JvmField
    val CLEAR_BITS_25_TO_49: Long = -1125899873288193L

    /**
     * Zero in bits 50 to 59, all of the lower 50 bits set
     */
    @JvmField
    val LOW_50_BITS_SET: Long = (minOf(0, 1023).toLong() shl 50) or 0x3ffffffffffffL
}
