package unnamed

class IntPairMapper(val mapper: Function1<Int, Int>) : Function1<PackedOffset, PackedOffset> {
    override fun invoke(packedInt: PackedOffset): PackedOffset {
        val v = packedInt.packed
        // Only the high 32 bits are mapped; the low 32 bits are kept.
        val x = mapper.invoke((v shr 32).toInt())
        // Example: packed 0x00000002_00000005 with a +1 mapper gives 0x00000003_00000005.
        return PackedOffset((x.toLong() shl 32) or (v and 0xffffffffL))
    }
}
