/*
 * Singleton that supplies message info only for subclasses of ot7. b runs that same subclass test.
 * a gets the info by calling h with BUILD_MESSAGE_INFO on the object that ot7.i returns for the
 * class.
 */
package unnamed;

public final class GeneratedMessageInfoFactory implements z2b {
    public static final GeneratedMessageInfoFactory INSTANCE = new GeneratedMessageInfoFactory();

    @Override
    public final w2b a(Class<?> clazz) {
        if (ot7.class.isAssignableFrom(clazz)) {
            try {
                return (w2b) ot7.i(clazz.asSubclass(ot7.class)).h(ot7.f.BUILD_MESSAGE_INFO);
            } catch (Exception e) {
                // Any exception from the lookup is wrapped with the class name and passed to fail.
                ComposeRuntimeHelper.fail("Unable to get message info for ".concat(clazz.getName()), e);
                return null;
            }
        }
        // Classes outside ot7 end here; calling b first reports the same check in advance.
        IllegalArgumentErrors.throwIllegal("Unsupported message type: ".concat(clazz.getName()));
        return null;
    }

    @Override
    public final boolean b(Class<?> clazz) {
        return ot7.class.isAssignableFrom(clazz);
    }
}
