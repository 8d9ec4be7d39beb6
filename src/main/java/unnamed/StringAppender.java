/*
 * Appends a number and then a string to the given builder and returns its whole text, including
 * anything already in it; for example 5 and "px" on an empty builder give "5px".
 */
package unnamed;

public final class StringAppender {
    public static String appendKeyed(long j, String str, StringBuilder sb) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }
}
