/*
 * Always throws a SecurityException whose message is str followed by key's string form, with cause
 * attached; it never returns normally.
 */
package unnamed;

public final class ExceptionThrower2 {
    public static void throwSecurityException(String str, Object key, Throwable cause) {
        StringBuilder stringBuilder = new StringBuilder(str);
        stringBuilder.append(key);

        throw new SecurityException(stringBuilder.toString(), cause);
    }
}
