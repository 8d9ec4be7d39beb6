/*
 * Holds four colour channels as longs. Its copy keeps any channel passed as 16L, and equality
 * compares each channel through ColorLong.isSame rather than with plain ==.
 */
package unnamed

class ColorSet(val red: Long, val green: Long, val blue: Long, val alpha: Long) {
    public fun copy(red: Long, green: Long, blue: Long, alpha: Long): ColorSet {
        // a value of 16L keeps the current colour
        return ColorSet(
            if (red != 16L) red else this.red,
            if (green != 16L) green else this.green,
            if (blue != 16L) blue else this.blue,
            if (alpha != 16L) alpha else this.alpha
        )
    }

    /**
     * Channels are checked in order red, green, blue, alpha, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ColorSet) {
            return false
        }
        var otherColorSet: ColorSet = other
        if (!ColorLong.isSame(red, otherColorSet.red)) {
            return false
        }
        if (!ColorLong.isSame(green, otherColorSet.green)) {
            return false
        }
        if (!ColorLong.isSame(blue, otherColorSet.blue)) {
            return false
        }
        return ColorLong.isSame(alpha, otherColorSet.alpha)
    }

    /**
     * Red, green and blue are folded through HashMix.mix with multiplier 31, and alpha's hash is
     * added last.
     */
    override fun hashCode(): Int {
        val partial = HashMix.mix(HashMix.mix(red.hashCode() * 31, 31, green), 31, blue)
        return alpha.hashCode() + partial
    }
}
