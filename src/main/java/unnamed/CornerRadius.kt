package unnamed

class PackedCornerRadius : FlagValue {

    override fun value(): Any? {
        val defaults = FlagDefaults.values
        return FlagStore.supplier.get().readFlag()
    }

    companion object {
        @JvmStatic
        fun isEqual(first: Long, second: Long): Boolean {
            return first == second
        }

        // The packed value holds the x radius in the high 32 bits and the y radius in the low 32 bits.
        @JvmStatic
        fun asString(packed: Long): String {
            val xBits = (packed shr 32).toInt()
            val x = Float.fromBits(xBits)
            val yBits = (packed and 0xffffffffL).toInt()
            // Equal halves print the circular form with one value, e.g. 2f and 2f give
            // "CornerRadius.circular(...)". A NaN half never compares equal, so it prints the
            // elliptical form.
            if (x == Float.fromBits(yBits)) {
                return "CornerRadius.circular(" + FloatFormat.format(Float.fromBits(xBits)) + ")"
            }
            return "CornerRadius.elliptical(" + FloatFormat.format(Float.fromBits(xBits)) + ", " +
                FloatFormat.format(Float.fromBits(yBits)) + ")"
        }
    }
}
