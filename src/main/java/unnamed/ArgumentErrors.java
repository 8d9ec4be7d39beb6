/*
 * Holds a helper that always throws IllegalArgumentException, and a listener event whose invoke
 * only checks that its listener is a non-null PlaybackListener.
 */
package unnamed;

public final class ArgumentErrors implements ListenerRegistry.Event {

    /**
     * Throws an exception for malformed arguments.
     */
    public static void throwWithMessage(String startingMessage, Object arg0, Object arg1, Object arg2, Object arg3) {
        // Each argument is appended in its string form, so a null argument shows as null in the
        // message.
        StringBuilder builder = new StringBuilder(startingMessage);
        builder.append(arg0).append(arg1).append(arg2).append(arg3);
        throw new IllegalArgumentException(builder.toString());
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackListener) listener).getClass();
    }
}
