package unnamed

/** Applies [mapper] to the low 32 bits of a packed value and keeps its high 32 bits. */
class LowHalfMapper(private val mapper: (Int) -> Int) : (PackedSize) -> PackedSize {
    override fun invoke(o: PackedSize): PackedSize {
        val packed = o.packed
        val first = packed.toInt()
        // The mask keeps a negative result from sign-extending into the kept high half.
        return PackedSize(mapper(first).toLong() and 0xFFFFFFFFL or (packed shr 32 shl 32))
    }
}
