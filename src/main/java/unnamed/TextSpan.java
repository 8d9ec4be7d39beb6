/*
 * Span over a character buffer, with inclusive start and end offsets, an optional parent container
 * and value-based equality. An end of Long.MAX_VALUE marks the span as open; close() sets the end
 * once and notifies the parent. The covered-text and string forms cut the buffer using the
 * offsets. Score and depth come from FloatValue when a subclass implements it, with NaN and 0
 * otherwise.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public class TextSpan implements Cloneable {
    /**
     * Holds -1 until it is assigned.
     */
    public long start = -1;
    /**
     * Long.MAX_VALUE marks an open span, and close() acts only while the field holds that value.
     */
    public long end = Long.MAX_VALUE;
    /**
     * Clones share this array with the original, because super.clone() copies fields shallowly.
     */
    public final char[] text;
    public SpanContainer parent;

    public TextSpan(final char[] text) {
        this.text = text;
    }

    @Override
    public TextSpan clone() {
        try {
            return (TextSpan)super.clone();
        }
        catch (final CloneNotSupportedException e) {
            InternalErrors.preventInstantiation();
            return null;
        }
    }
    
    public final String getCoveredText() {
        final String text = new String(this.text);
        // An empty buffer gives an empty string, whatever the offsets are.
        if (text.length() < 1) {
            return "";
        }
        // The end is inclusive, hence end + 1; for example, start 2 and end 4 on "abcdefg" gives
        // "cde". An open span, or one whose end is before its start, gives only the character at
        // start.
        if (this.end != Long.MAX_VALUE && this.end >= this.start) {
            return text.substring((int)this.start, (int)this.end + 1);
        }
        return text.substring((int)this.start, (int)this.start + 1);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextSpan)) {
            return false;
        }
        final TextSpan textSpan = (TextSpan)o;
        if (this.start != textSpan.start) {
            return false;
        }
        if (this.end != textSpan.end) {
            return false;
        }
        if (!Arrays.equals(this.text, textSpan.text)) {
            return false;
        }
        if (!Objects.equals(this.parent, textSpan.parent)) {
            return false;
        }
        return true;
    }
    
    public float getScore() {
        // Only subclasses that implement FloatValue supply a score; all others report NaN.
        if (this instanceof FloatValue) {
            return ((FloatValue)this).getScore();
        }
        return Float.NaN;
    }
    
    @Override
    public int hashCode() {
        // Mixes the same four fields that equals compares, using the 31 multiplier, so equal spans
        // get equal hashes.
        final int hashCode = 31 * Arrays.hashCode(this.text);
        final long start = this.start;
        final long end = this.end;
        final SpanContainer parent = this.parent;
        return (((hashCode + (int)(start ^ start >>> 32)) * 31 + (int)(end ^ end >>> 32)) * 31 + (parent != null ? parent.hashCode() : 0)) * 31;
    }
    
    public int getDepth() {
        // Only FloatValue subclasses supply a depth; all others report 0.
        if (this instanceof FloatValue) {
            return ((FloatValue)this).getDepth();
        }
        return 0;
    }
    
    public final String getTypeName() {
        final String value = this.getClass().toString();
        // 46 is '.', so this keeps what follows the last dot of Class.toString(); for example,
        // "class a.b.Token" gives "Token".
        return value.substring(value.lastIndexOf(46) + 1);
    }
    
    public final void close(final long end) {
        // Only an open span closes. A second call keeps the first end and does not notify the
        // parent again.
        if (Long.MAX_VALUE == this.end) {
            this.end = end;
            if (this.parent != null) {
                this.parent.onSpanClosed(this);
            }
        }
    }
    
    @Override
    public String toString() {
        String string;
        // A closed, ordered span prints its type name, range and covered text, such as Token (2 :
        // 4) <<cde>>. Any other span prints its class and raw offsets marked INVALID.
        if (this.start <= this.end && this.end != Long.MAX_VALUE) {
            final String value = new String(this.text).substring((int)this.start, (int)this.end + 1);
            string = this.getTypeName() + " (" + this.start + " : " + this.end + ") <<" + value + ">>";
        }
        else {
            final StringBuilder append = new StringBuilder().append(this.getClass()).append(" (INVALID, ").append(this.start).append("-");
            string = StringAppender.appendKeyed(this.end, ")", append);
        }
        return string;
    }
}
