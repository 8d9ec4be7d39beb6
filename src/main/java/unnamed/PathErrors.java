/*
 * Static helpers that only throw: one reports a failed character write at an index, the other
 * appends " at path " and an object to a message.
 */
package unnamed;

public final class PathErrors {

    public static void throwWriteError(int delimiter, int removalPosition) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) delimiter + " at index " + removalPosition);
    }

    public static void throwWithPath(StringBuilder dateBuilder, Object adsId) {
        dateBuilder.append((Object) " at path ");
        dateBuilder.append(adsId);
        String f = dateBuilder.toString();
        throw new UnexpectedStateException(f);
    }

}
