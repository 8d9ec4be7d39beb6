/*
 * Appends two int and string pairs to the builder in argument order; for example 2, "x", 5, "y"
 * appends "2x5y".
 */
package unnamed;

public final class StringAppendUtil {
    public static void appendAll(StringBuilder sb, int firstInt, String firstString,
                                 int secondInt, String secondString) {
        sb.append(firstInt);
        sb.append(firstString);
        sb.append(secondInt);
        sb.append(secondString);
    }
}
