/*
 * Holds six checkbox colors as packed Long values and compares them field by field through
 * ColorValue.equalsValue. copy can replace only the checked and disabled-checked colors; the other
 * four are always carried over unchanged.
 */
package unnamed

class ColorSet2(
    val checkedColor: Long,
    val uncheckedColor: Long,
    val disabledCheckedColor: Long,
    val disabledUncheckedColor: Long,
    val checkmarkColor: Long,
    val disabledCheckmarkColor: Long
) {

    // 16L is an unspecified color, which keeps the current value
    fun copy(checkedColor: Long, disabledCheckedColor: Long = this.disabledCheckedColor) =
        ColorSet2(
            if (checkedColor != 16L) checkedColor else this.checkedColor,
            uncheckedColor,
            if (disabledCheckedColor != 16L) disabledCheckedColor else this.disabledCheckedColor,
            disabledUncheckedColor,
            checkmarkColor,
            disabledCheckmarkColor
        )

    /**
     * Two sets are equal only when all six colors match under ColorValue.equalsValue, checked in
     * declaration order; the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ColorSet2) {
            return false
        }
        if (!ColorValue.equalsValue(checkedColor, other.checkedColor)) {
            return false
        }
        if (!ColorValue.equalsValue(uncheckedColor, other.uncheckedColor)) {
            return false
        }
        if (!ColorValue.equalsValue(disabledCheckedColor, other.disabledCheckedColor)) {
            return false
        }
        if (!ColorValue.equalsValue(disabledUncheckedColor, other.disabledUncheckedColor)) {
            return false
        }
        if (!ColorValue.equalsValue(checkmarkColor, other.checkmarkColor)) {
            return false
        }
        if (!ColorValue.equalsValue(disabledCheckmarkColor, other.disabledCheckmarkColor)) {
            return false
        }
        return true
    }

    /**
     * Folds the colors through nested HashMixer.mix calls, each taking the running value, the
     * multiplier 31 and the next color; the innermost seed is checkedColor's hash times 31.
     */
    override fun hashCode(): Int {
        val result = HashMixer.mix(
            HashMixer.mix(
                HashMixer.mix(
                    HashMixer.mix(checkedColor.hashCode() * 31, 31, uncheckedColor),
                    31, disabledCheckedColor
                ),
                31, disabledUncheckedColor
            ),
            31, checkmarkColor
        )
        // disabledCheckmarkColor is added last without a mix step, so its hash enters the result
        // unscaled.
        return disabledCheckmarkColor.hashCode() + result
    }
}
