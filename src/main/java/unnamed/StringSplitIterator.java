/*
 * Lazily splits a string on one character, separator.matchedChar, yielding the pieces between
 * separators in order. hasNext drives a small state machine: when no token is ready it calls
 * computeNext, caches the result in nextToken and marks it ready. next hands out the cached token
 * and resets the state so the following hasNext computes a new one. offset is the scan position
 * and becomes -1 once the last piece has been returned. When the flag copied from the splitter is
 * set, empty pieces are skipped. For example, "a,,b" split on ',' yields "a", "", "b", or "a", "b"
 * with the flag set.
 */
package unnamed;

import java.util.Iterator;

public final class StringSplitIterator implements Iterator {
    // 1 = token ready, 2 = not ready, 3 = exhausted, 4 = computing
    public int state;
    /**
     * Remaining pieces allowed; when it reaches 1, the last piece takes the rest of the input.
     */
    public int limit;
    public int offset;
    public String nextToken;
    public final String input;
    public final UnicodeEscapeMatcher separator;
    public final boolean trimResults;

    public StringSplitIterator(final TaggedValue splitter, final String input, final UnicodeEscapeMatcher separator) {
        this.separator = separator;
        this.state = 2;
        this.offset = 0;
        this.trimResults = splitter.flag;
        this.limit = Integer.MAX_VALUE;
        this.input = input;
    }

    @Override
    public final boolean hasNext() {
        // State 4 means a computation is in progress, so a call arriving now is treated as an
        // error.
        if (state == 4) {
            OverflowHandler.throwNoSuchElement();
            return false;
        }
        switch (this.state) {
            case 0:
                throw null;
            case 1:
                return true;
            case 3:
                return false;
            default:
                this.state = 4;
                String next = computeNext();
                if (next == null && this.state == 4) {
                    // the size check failed without throwing
                    return false;
                }
                nextToken = next;
                // computeNext sets state 3 itself when it finds the input exhausted; any other
                // outcome means a token is cached.
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Resetting to 2 makes the next hasNext compute a fresh token instead of returning
            // this one again.
            this.state = 2;
            String result = (String) this.nextToken;
            this.nextToken = null;
            return result;
        } else {
            Assertions2.throwUnreachable();
            return null;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    private String computeNext() {
        int start = this.offset;
        while (true) {
            int end = this.offset;
            // An offset of -1 marks that the final piece was already returned, which ends
            // iteration.
            if (end != -1) {
                String input = this.input;
                int length = input.length();
                if (end < 0 || end > length) {
                    String message;
                    if (end >= 0) {
                        if (length < 0) {
                            ErrorReporter.report(MessageBuilder.withValue(length, "negative size: "));
                            return null;
                        }
                        message = LenientFormat.format("%s (%s) must not be greater than size (%s)", "index", end, length);
                    } else {
                        message = LenientFormat.format("%s (%s) must not be negative", "index", end);
                    }
                    throw new IndexOutOfBoundsException(message);
                }

                // Scans forward from offset for the separator. end becomes -1 when none remains,
                // e.g. in "a,b" starting at 2.
                while (true) {
                    if (end >= length) {
                        end = -1;
                        break;
                    }
                    if (input.charAt(end) == separator.matchedChar) {
                        break;
                    }
                    end++;
                }

                int nextOffset;
                // With no separator left, the piece runs to the end of the input and offset is set
                // to -1, so the next call ends iteration.
                if (end == -1) {
                    end = input.length();
                    this.offset = -1;
                    nextOffset = -1;
                } else {
                    nextOffset = end + 1;
                    this.offset = nextOffset;
                }

                if (nextOffset == start) {
                    nextOffset = nextOffset + 1;
                    this.offset = nextOffset;
                    if (nextOffset > input.length()) {
                        this.offset = -1;
                    }
                } else {
                    if (start < end) {
                        input.charAt(start);
                    }

                    if (start < end) {
                        input.charAt(end - 1);
                    }

                    // An empty piece (start equals end) is dropped only when the flag is set. The
                    // loop then restarts from the offset already past its separator.
                    if (!this.trimResults || start != end) {
                        int limit = this.limit;
                        if (limit == 1) {
                            end = input.length();
                            this.offset = -1;
                            if (end > start) {
                                input.charAt(end - 1);
                            }
                        } else {
                            this.limit = limit - 1;
                        }

                        return input.subSequence(start, end).toString();
                    }

                    // Continue scanning for the next non-empty piece from the position after the
                    // skipped one.
                    start = this.offset;
                }
            } else {
                this.state = 3;
                return null;
            }
        }
    }
}
