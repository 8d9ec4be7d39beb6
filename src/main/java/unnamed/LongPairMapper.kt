package unnamed

/**
 * Helper class to map one of the packed 32-bit integers to a new value.
 */
class LongPairMapper(val transform: (Int) -> Int) : (PackedSize) -> PackedSize {
    /** Applies the transform to the low 32 bits of a [PackedSize], keeping the high 32 bits. */
    override fun invoke(size: PackedSize): PackedSize {
        val packed = size.packed
        val low = (packed and 0xffffffffL).toInt()
        // Masking the new low half keeps a negative result from spilling into the high half.
        // Example: packed 0x0000000500000003 with transform +1 gives 0x0000000500000004.
        val result = (transform(low).toLong() and 0xffffffffL) or ((packed shr 32).toInt().toLong() shl 32)
        return PackedSize(result)
    }
}
