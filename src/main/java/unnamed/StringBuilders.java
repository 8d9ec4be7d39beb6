/*
 * Appends number, infix, suffix and tail to prefix, in that order, and returns the open
 * StringBuilder.
 */
package unnamed;

public final class StringBuilders {
    public static StringBuilder buildString(int number, String prefix, String infix, String suffix, String tail) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(number);
        sb.append(infix);
        sb.append(suffix);
        sb.append(tail);
        return sb;
    }
}
