/*
 * Appends both objects to the builder, then always throws IllegalArgumentException carrying that
 * text.
 */
package unnamed;

public final class ErrorThrower {

    public static void throwIllegalArgument(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }
}
