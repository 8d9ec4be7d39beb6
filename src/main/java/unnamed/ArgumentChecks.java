/*
 * Throws an IllegalArgumentException whose message is str, then obj, then i appended as a single
 * char.
 */
package unnamed;

public final class ArgumentChecks
{
    public static void fail(final String str, final int i, final Object obj) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append((char)i).toString());
    }
}
