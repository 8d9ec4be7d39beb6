/*
 * Joins five strings, in argument order, into a new StringBuilder.
 */
package unnamed;

public final class FiveStringConcat {
    public static StringBuilder concat(String tag, String updateId, String userId, String scene, String extra) {
        return new StringBuilder(tag).append(updateId).append(userId).append(scene).append(extra);
    }
}
