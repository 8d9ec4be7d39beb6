package unnamed

class OffsetMapper(
  val scale: ScaleByTenth
) : (PackedOffset) -> PackedSize {
  override fun invoke(offset: PackedOffset): PackedSize {
    // The upper 32 bits hold the first coordinate.
    val value = scale((offset.packedValue shr 32).toInt())
    // Only the upper half is set, so with a scaled value of 5 the result is 5 shl 32 and the lower
    // 32 bits are zero.
    val result = value.toLong() shl 32
    return PackedSize(result)
  }
}
