/*
 * Supplies message info only for LiteMessage subclasses: isMessageType tests assignability, and
 * createMessageInfo asks the class's default instance through dynamicMethod(3). Other classes go
 * to throwIllegal, and reflection failures go to ComposeRuntimeHelper.fail with the class name.
 */
package unnamed;

public final class MessageInfoFactory implements MessageInfoSource {
    /**
     * Shared instance; the class keeps no state.
     */
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    @Override
    public boolean isMessageType(Class clazz) {
        return LiteMessage.class.isAssignableFrom(clazz);
    }

    @Override
    public ServiceInfoProvider createMessageInfo(Class clazz) {
        if (LiteMessage.class.isAssignableFrom(clazz)) {
            try {
                return (ServiceInfoProvider) LiteMessage.defaultInstanceOf(clazz.asSubclass(LiteMessage.class)).dynamicMethod(3);
            } catch (Exception e) {
                ComposeRuntimeHelper.fail("Unable to get message info for ".concat(clazz.getName()), e);
                return null;
            }
        }
        IllegalArgumentErrors.throwIllegal("Unsupported message type: ".concat(clazz.getName()));
        return null;
    }
}
