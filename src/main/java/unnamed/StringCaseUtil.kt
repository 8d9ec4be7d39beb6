/*
 * Converts and compares case for ASCII letters only, and holds helpers that look up a
 * transformer's default among a state's items and move packed values between the states of a
 * ThemeColors2. The conversion methods copy the string only once a letter needs changing, so input
 * with none comes back as the same instance.
 */
package unnamed

object StringCaseUtil {

    fun toUpperAscii(s: String): String {
        for (i in s.indices) {
            if (s[i] in 'a'..'z') {
                val chars = s.toCharArray()
                for (j in i..chars.lastIndex) {
                    if (chars[j] in 'a'..'z') {
                        // Flipping bit 0x20 turns 'a' (0x61) into 'A' (0x41); characters outside
                        // a–z, non-ASCII letters included, are left as they are.
                        chars[j] = (chars[j].code xor 0x20).toChar()
                    }
                }
                return String(chars)
            }
        }
        return s
    }

    fun toLowerAscii(s: String): String {
        for (i in s.indices) {
            if (s[i] in 'A'..'Z') {
                val chars = s.toCharArray()
                for (j in i..chars.lastIndex) {
                    if (chars[j] in 'A'..'Z') {
                        chars[j] = (chars[j].code xor 0x20).toChar()
                    }
                }
                return String(chars)
            }
        }
        return s
    }

    fun equalsIgnoreCase(s: String, other: String): Boolean {
        if (s === other) return true
        if (s.length != other.length) return false
        for (i in s.indices) {
            val a = s[i]
            val b = other[i]
            if (a == b) continue
            // OR with 0x20 folds A–Z onto a–z and maps other codes to -1, so '@' (0x40) and '`'
            // (0x60), which fold alike, still compare unequal.
            val aLower = (a.code or 0x20).let { if (it - 'a'.code in 0..25) it else -1 }
            val bLower = (b.code or 0x20).let { if (it - 'a'.code in 0..25) it else -1 }
            if (aLower != bLower || aLower == -1) return false
        }
        return true
    }

    /**
     * Returns transformer.getDefault() when any item of the state holds an equal transformer, and
     * null when transformer is null or no item does.
     */
    fun findMatch(state: ContentPresenceState, transformer: IntrinsicsTransformer?): LayoutIntrinsics? {
        if (transformer == null) return null
        val sub = state.getAllItems()
        var i = 0
        while (i < sub.size) {
            val item = sub[i]
            if (item.transformer == transformer) {
                return transformer.getDefault()
            }
            i++
        }
        return null
    }

    fun updateRange(
        colors: ThemeColors2,
        location: Long,
        hintLocation: Long,
        contentColor: Long,
        shadowElevation: Boolean,
    ) {
        val containerColor = colors.containerColor
        val borderColor = colors.borderColor
        val contentAlpha = colors.contentColor
        val shadowColor = colors.shadowColor
        // Writes the border and container states, and the content state when shadowElevation is
        // set, if the container differs from contentColor, the border differs from location, or
        // shadowElevation is set; the shadow state is updated afterwards in every case.
        if (!(DelayTimer.equalsPacked(containerColor.value.packedValue, contentColor) &&
                SizeUtils.equalsPacked(borderColor.value.packedValue, location)) || shadowElevation) {
            borderColor.value = SizeUtils(location)
            RangeStates.update(
                contentColor,
                colors.containerColor,
            )
            if (shadowElevation) {
                RangeStates.update(
                    DelayTimer.subtract(
                        DelayTimer.subtract(hintLocation, contentColor),
                        DelayTimer.subtract(
                            shadowColor.value.packedValue,
                            contentAlpha.value.packedValue,
                        ),
                    ),
                    colors.contentColor,
                )
            }
        }
        RangeStates.update(
            DelayTimer.subtract(hintLocation, contentColor),
            colors.shadowColor,
        )
    }

    /**
     * Built from the sum of the content and container packed values, together with the border
     * value.
     */
    fun currentRange(colors: ThemeColors2): LayoutIntrinsics = RangeIntrinsics.create(DelayTimer.add(
        colors.contentColor.value.packedValue,
        colors.containerColor.value.packedValue,
    ), colors.borderColor.value.packedValue)
}
