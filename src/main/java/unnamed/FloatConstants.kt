package unnamed

internal object FloatConstants {
    @JvmField
    val DEFAULT_FLAGS: Int = 0

    // bit patterns computed at initialization; the results are not kept
    init {
        java.lang.Float.floatToRawIntBits(3.0f)
        java.lang.Float.floatToRawIntBits(3.0f)
    }
}
