/*
 * Moves an offset through the navigator's positions, skipping those bordered by whitespace, and
 * returns the first acceptable one or -1 when the navigator runs out or reaches an edge of the
 * text.
 */
package unnamed

/**
 * Finder for locating whitespace boundaries using an [IndexNavigator].
 */
class WhitespaceBoundaryFinder(private val text: CharSequence, private val navigator: IndexNavigator) : IntResolver {
    override fun resolveEnd(offset: Int): Int {
        var pos = offset
        while (true) {
            pos = navigator.next(pos)
            // The check reads the character before pos; at 0 there is none, so 0 ends the search.
            if (pos == -1 || pos == 0) return -1
            if (!Character.isWhitespace(text[pos - 1])) return pos
        }
    }

    /**
     * Unlike resolveStart, this tests the character at pos, so text.length is rejected as out of
     * range.
     */
    override fun resolveHeight(end: Int): Int {
        var pos = end
        while (true) {
            pos = navigator.previous(pos)
            if (pos == -1) return -1
            if (pos == text.length) return -1
            val c = text[pos]
            if (!Character.isWhitespace(c)) return pos
        }
    }

    override fun resolveStart(offset: Int): Int {
        var pos = offset
        while (true) {
            pos = navigator.previous(pos)
            if (pos == -1 || pos == 0) return -1
            // For example, if previous returns 5 and text[4] is a space, the loop continues from
            // 5.
            if (!Character.isWhitespace(text[pos - 1])) return pos
        }
    }

    override fun resolveWidth(pos: Int): Int {
        var next = pos
        while (true) {
            next = navigator.next(next)
            if (next == -1 || next == text.length) return -1
            val c = text[next]
            if (!Character.isWhitespace(c)) return next
        }
    }
}
