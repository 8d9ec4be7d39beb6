package unnamed

public class LineIterator(
    public val buffer: CharSequence,
) : Iterator<String> {
    // 0 = not computed yet, 1 = a line is ready, 2 = no more lines
    public var state: Int = 0

    // Start index of the current line
    public var bufferLength: Int = 0

    // End index of the current line
    public var nextStart: Int = 0

    // Length of the line break after the current line, -1 once the last line was found
    public var nextState: Int = 0

    /**
     * The result is cached in state until next() resets it, so repeated calls do not rescan.
     * "\r\n" counts as one break. "a\r\nb" gives "a" (end 1, break length 2), then "b". A trailing
     * break yields a final empty line, and an empty buffer yields one empty line.
     */
    override fun hasNext(): Boolean {
        val state = this.state
        if (state != 0) {
            return state == 1
        }
        // A negative break length means the last line, which had no break after it, was already
        // returned.
        if (nextState < 0) {
            this.state = 2
            return false
        }
        var end = buffer.length
        var delimiterLength = -1
        var index = bufferLength
        while (index < buffer.length) {
            val ch = buffer[index]
            if (ch == '\n' || ch == '\r') {
                delimiterLength =
                    if (ch == '\r' && index + 1 < buffer.length && buffer[index + 1] == '\n') 2 else 1
                end = index
                break
            }
            index++
        }
        this.state = 1
        nextState = delimiterLength
        nextStart = end
        return true
    }

    override fun next(): String {
        if (hasNext()) {
            state = 0
            val end = nextStart
            val start = bufferLength
            // The next line starts just past the break. After the last line this value is never
            // read, because hasNext stops first.
            bufferLength = nextState + end
            return buffer.subSequence(start, end).toString()
        }
        throw NoSuchElementException()
    }
}
