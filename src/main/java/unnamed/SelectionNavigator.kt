/*
 * Moves a caret over text held as a packed Long selection, whose low 32 bits the code reads as the
 * end, which is the cursor. Layout queries take transformed offsets, so each method maps the
 * cursor with offsetMapping.toTransformed and maps results back with toOriginal before calling
 * setSelection. Names describe moves loosely: getNextWordEnd and getPreviousWordStart return line
 * boundaries, while getNextLineEnd and getPreviousLineStart return word boundaries. Every select
 * method clears horizontalState, so only a run of moveVertically calls keeps the remembered x
 * position.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

/**
 * T is the self type. The constructor takes the text, the packed starting selection, an optional
 * layout, the offset mapping and the holder for the remembered horizontal position.
 */
abstract class SelectionNavigator<T : SelectionNavigator<T>>(
    val text: AnnotatedString,
    val initialSelection: Long,
    val textLayout: TextLayoutResult?,
    val offsetMapping: TextSelectionRange,
    val horizontalState: FloatHolder
) {
    /**
     * Starts as initialSelection and changes only through setSelection and extendSelectionStart.
     */
    var selection: Long = initialSelection
        public set

    /**
     * The same object as text, so both lengths always match.
     */
    public final val transformedText: AnnotatedString = this.text

    /**
     * Finds the line of the offset that BitUtils.max gives for the selection and returns that
     * line's boundary with the true flag, mapped back to original offsets; it returns null when
     * there is no layout.
     */
    public fun getNextWordEnd(): Int? {
        val layout = this.textLayout ?: return null
        val paragraph = layout.multiParagraph
        val lineBoundary = paragraph.getLineBoundary(paragraph.lineForOffset(
            this.offsetMapping.toTransformed(
                BitUtils.max(this.selection)
            )
        ), true)
        return this.offsetMapping.toOriginal(lineBoundary)
    }

    /**
     * Returns the start offset of the line that holds the offset BitUtils.end gives for the
     * selection, mapped back; null without a layout.
     */
    public fun getPreviousWordStart(): Int? {
        val layout = this.textLayout ?: return null
        val transformed = this.offsetMapping.toTransformed(BitUtils.end(this.selection))
        val lineForOffset = layout.multiParagraph.lineForOffset(transformed)
        return this.offsetMapping.toOriginal(layout.getLineStartOffset(lineForOffset))
    }

    /**
     * Scans forward from the cursor for the first word whose end lies past the scan offset. For
     * example, a boundary packed as 0x0000000300000005 spans 3 to 5, and its end 5 beats offset 3.
     */
    public fun getNextLineEnd(): Int? {
        val layout = this.textLayout ?: return null
        var offset = getCursorOffset()
        while (offset < this.text.text.length) {
            val lastIndex = this.transformedText.text.length - 1
            // The scan offset can reach the text length, so min clamps the lookup to the last
            // valid index; with length 5, offset 5 looks up index 4.
            val boundary = layout.getWordBoundary(java.lang.Math.min(offset, lastIndex))
            // The low 32 bits hold the end of the word
            val wordEnd = (boundary and 0xffffffffL).toInt()
            if (wordEnd > offset) {
                return this.offsetMapping.toOriginal(wordEnd)
            }
            offset++
        }
        // Reached when no word ends past the cursor: the caret goes to the end of the text.
        return this.text.text.length
    }

    /**
     * The mirror of getNextLineEnd: it scans backward for the first word start before the scan
     * offset, and returns 0 if it reaches the start of the text.
     */
    public fun getPreviousLineStart(): Int? {
        val layout = this.textLayout ?: return null
        var offset = getCursorOffset()
        while (offset > 0) {
            val lastIndex = this.transformedText.text.length - 1
            val boundary = layout.getWordBoundary(java.lang.Math.min(offset, lastIndex))
            // The high 32 bits hold the start of the word
            val wordStart = (boundary shr 32).toInt()
            if (wordStart < offset) {
                return this.offsetMapping.toOriginal(wordStart)
            }
            offset--
        }
        return 0
    }

    /**
     * Also true when there is no layout, because null is never equal to Rtl.
     */
    public fun isLtr(): Boolean {
        return this.textLayout?.getDirection(getCursorOffset()) != TextDirection.Rtl
    }

    /**
     * Returns the offset reached by moving lineDelta lines from the cursor, keeping the horizontal
     * position where the first vertical move began.
     */
    public fun moveVertically(layout: TextLayoutResult, lineDelta: Int): Int {
        val offset = getCursorOffset()
        // The x position is recorded only on the first move after a reset, so repeated up or down
        // presses stay in the same column.
        if (this.horizontalState.value == null) {
            horizontalState.value = layout.getHorizontalPosition(offset).value
        }
        val multiParagraph = layout.multiParagraph
        val targetLine = multiParagraph.lineForOffset(offset) + lineDelta
        if (targetLine < 0) {
            return 0
        }
        val lineCount = multiParagraph.lineCount
        if (targetLine >= lineCount) {
            return this.transformedText.text.length
        }
        // One pixel below the line top keeps the hit test inside the target line rather than on
        // its edge.
        val y = multiParagraph.lineTop(targetLine) + 1.0f
        val x = horizontalState.value!!
        // When x lies beyond the target line's trailing edge (right in LTR, left in RTL), the
        // caret goes to that line's boundary instead of a hit-tested offset.
        if (isLtr() && x >= layout.getLineRight(targetLine) || !isLtr() && x <= layout.getLineLeft(targetLine)) {
            return multiParagraph.getLineBoundary(targetLine, true)
        }
        // Pack x into the high and y into the low 32 bits of the position
        val packedY = java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL
        val packedX = java.lang.Float.floatToRawIntBits(x).toLong()
        val transformed = multiParagraph.getOffsetForPosition(packedY or (packedX shl 32))
        return offsetMapping.toOriginal(transformed)
    }

    /**
     * In LTR text it moves the caret to the preceding character boundary, otherwise to the
     * following one; a result of -1 leaves the selection unchanged.
     */
    public fun selectWordAtCursor() {
        this.horizontalState.value = null
        if (this.transformedText.text.length > 0) {
            if (this.isLtr()) {
                this.selectPreviousWordStart()
                return
            }
            this.horizontalState.value = null
            val text = this.transformedText.text
            if (text.length > 0) {
                val end = (this.selection and 0xffffffffL).toInt()
                val boundary = EmojiTextUtils.followingCharacterBoundary(end, text)
                if (boundary != -1) {
                    this.setSelection(boundary, boundary)
                }
            }
        }
    }

    /**
     * If the word search returns the current offset and that offset isn't the end, it searches
     * again one character later, so the caret advances; for example, 4 returning 4 leads to a
     * search from 5.
     */
    public fun selectNextWord() {
        this.horizontalState.value = null
        val text = this.transformedText.text
        if (text.length > 0) {
            var nextWordOffset = TextBoundaries.nextWordOffset(BitUtils.max(this.selection), text)
            if (nextWordOffset == BitUtils.max(this.selection) && nextWordOffset != text.length) {
                nextWordOffset++
                nextWordOffset = TextBoundaries.nextWordOffset(nextWordOffset, text)
            }
            setSelection(nextWordOffset, nextWordOffset)
        }
    }

    public fun selectPreviousWordStart() {
        this.horizontalState.value = null
        val text = this.transformedText.text
        if (text.length > 0) {
            val end = (this.selection and 0xffffffffL).toInt()
            val precedingCharacterBoundary = EmojiTextUtils.precedingCharacterBoundary(end, text)
            if (precedingCharacterBoundary != -1) {
                setSelection(precedingCharacterBoundary, precedingCharacterBoundary)
            }
        }
    }

    /**
     * The mirror of selectNextWord: a search that returns the current offset, when that offset
     * isn't 0, is retried one character earlier.
     */
    public fun selectPreviousWord() {
        this.horizontalState.value = null
        val text = transformedText.text
        if (text.length > 0) {
            var previousWordOffset = TextBoundaries.previousWordOffset(BitUtils.end(this.selection), text)
            if (previousWordOffset == BitUtils.end(this.selection) && previousWordOffset != 0) {
                previousWordOffset--
                previousWordOffset = TextBoundaries.previousWordOffset(previousWordOffset, text)
            }
            this.setSelection(previousWordOffset, previousWordOffset)
        }
    }

    /**
     * The mirror of selectWordAtCursor: it uses the following character boundary in LTR text and
     * the preceding one otherwise.
     */
    public fun selectWordAtCursorDirectional() {
        this.horizontalState.value = null
        if (this.transformedText.text.length > 0) {
            if (this.isLtr()) {
                this.horizontalState.value = null
                val text = this.transformedText.text
                if (text.length > 0) {
                    val end = (this.selection and 0xffffffffL).toInt()
                    val boundary = EmojiTextUtils.followingCharacterBoundary(end, text)
                    if (boundary != -1) {
                        this.setSelection(boundary, boundary)
                        return
                    }
                }
            } else {
                this.selectPreviousWordStart()
            }
        }
    }

    /**
     * Collapses the caret to the end boundary of the current line, found by getNextWordEnd.
     */
    public fun selectLineStart() {
        this.horizontalState.value = null
        if (this.transformedText.text.length > 0) {
            val nextWordEnd = this.getNextWordEnd()
            if (nextWordEnd != null) {
                this.setSelection(nextWordEnd, nextWordEnd)
            }
        }
    }

    /**
     * Collapses the caret to the start of the current line, found by getPreviousWordStart.
     */
    public fun selectLineEnd() {
        this.horizontalState.value = null
        if (this.transformedText.text.length > 0) {
            val previousWordStart = this.getPreviousWordStart()
            if (previousWordStart != null) {
                this.setSelection(previousWordStart, previousWordStart)
            }
        }
    }

    /**
     * Keeps the anchor from the high 32 bits of initialSelection and the end from the current
     * selection; it does nothing on empty text.
     */
    public fun extendSelectionStart() {
        if (this.transformedText.text.length > 0) {
            selection = FontResolverImpl.packRange(
                (this.initialSelection shr 32).toInt(),
                (this.selection and 0xffffffffL).toInt()
            )
        }
    }

    /**
     * Equal start and end give a collapsed caret, which is how every move method here uses it.
     */
    public final fun setSelection(start: Int, end: Int) {
        selection = FontResolverImpl.packRange(start, end)
    }

    /**
     * Returns the selection end converted to transformed offsets, the form the layout queries
     * expect.
     */
    public final fun getCursorOffset(): Int {
        val end = (selection and 0xffffffffL).toInt()
        return this.offsetMapping.toTransformed(end)
    }
}
