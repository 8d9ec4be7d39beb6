/*
 * Read access to a message's schema, its initialized flag and the message itself.
 */
package unnamed;

public interface MessageState {
    MessageSchema getSchema();

    boolean isInitialized();

    ProtoMessage getMessage();
}
