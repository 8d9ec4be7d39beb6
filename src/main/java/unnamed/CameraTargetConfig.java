/*
 * Declares config keys for a camera target's name and class, plus default methods that read the
 * name from the forwarded options, with or without a fallback.
 */
package unnamed;

public interface CameraTargetConfig<T> extends OptionsForwarder {
    public static final ConfigKey TARGET_NAME_KEY = ConfigKeys.INSTANCE.create(String.class, "camerax.core.target.name");
    public static final ConfigKey TARGET_CLASS_KEY = ConfigKeys.INSTANCE.create(Class.class, "camerax.core.target.class");

    default String getTargetName() {
        return (String) getOrDefault(TARGET_NAME_KEY);
    }

    default String getTargetNameOr(String fallback) {
        return (String) getOptionValue(TARGET_NAME_KEY, fallback);
    }
}
