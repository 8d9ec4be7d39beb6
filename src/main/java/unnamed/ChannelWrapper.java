/*
 * Passes its d5j straight to the j4j constructor and adds s7j.
 */
package unnamed;

public final class ChannelWrapper extends j4j implements s7j {
    public ChannelWrapper(d5j generatedMessage) {
        super(generatedMessage);
    }
}
