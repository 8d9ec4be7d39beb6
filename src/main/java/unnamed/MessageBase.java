/*
 * Base parser type; loading the class first fetches the empty extension registry.
 */
package unnamed;

public abstract class MessageBase<MessageType extends ProtoMessage> implements MessageParser<MessageType> {
    static {
        ExtensionRegistries.getEmpty();
    }
}
