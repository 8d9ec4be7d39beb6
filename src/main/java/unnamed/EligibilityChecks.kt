/*
 * Returns true unless textStyle.c and its b are both present and qg6, given that b's own b,
 * returns a result whose a is 1.
 */
package unnamed

internal object EligibilityChecks {
    @JvmStatic
    fun isEligible(textStyle: opg): Boolean {
        val platformSpan = textStyle.c
        val paragraph = platformSpan?.b
        val emojiSupportMatch = if (platformSpan != null && paragraph != null) {
            qg6(paragraph.b)
        } else {
            null
        }

        val ineligibleStyle = emojiSupportMatch != null && emojiSupportMatch.a == 1
        return !ineligibleStyle
    }
}
