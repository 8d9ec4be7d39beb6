package unnamed

class UnsupportedMessageInfoFactory: MessageInfoFactory {
    /**
     * Always false, so callers must never reach messageInfoFor.
     */
    override fun isSupported(clazz: Class<*>?): Boolean {
        return false
    }

    override fun messageInfoFor(clazz: Class<*>?): MessageInfo {
        // Throws unconditionally, because isSupported never reports support.
        throw IllegalStateException("This should never be called.")
    }

    companion object {
        /**
         * Zero-length, so one shared instance has nothing to mutate.
         */
        @JvmField
        val EMPTY_BYTE_ARRAY: ByteArray = ByteArray(0)

        /**
         * Packs two floats into one long. One of them is stored in the upper 32 bits and the other is
         * stored in the lower 32 bits of the long.
         *
         * @param leftValue  the float to be stored in the upper 32 bits
         * @param rightValue the float to be stored in the lower 32 bits
         * @return the two packed floats as a single long
         */
        fun packFloats(leftValue: Float, rightValue: Float): Long {
            val val1: Int = java.lang.Float.floatToRawIntBits(leftValue)
            val val2: Int = java.lang.Float.floatToRawIntBits(rightValue)
            // The mask stops sign extension. -1.0f has raw bits 0xBF800000, which would otherwise
            // fill the upper half with ones. packFloats(1f, 2f) gives 0x3F80000040000000.
            return ((val1.toLong()) shl 32) or (val2.toLong() and 0xffffffffL)
        }
    }
}
