/*
 * Reads two image input settings, format and dynamic range, from an options store through typed
 * keys declared here.
 */
package unnamed;

public interface ImageInputConfig extends OptionsForwarder {
    ConfigKey inputFormat = ConfigKeys.INSTANCE.key(int.class, "camerax.core.imageInput.inputFormat");
    ConfigKey inputDynamicRange = ConfigKeys.INSTANCE.key(DynamicRange.class, "camerax.core.imageInput.inputDynamicRange");

    default DynamicRange getInputDynamicRange() {
        // DynamicRange.DEFAULT is passed as the fallback, and getClass then throws if the result
        // is still null.
        DynamicRange dynamicRange = (DynamicRange) getOptionValue(inputDynamicRange, DynamicRange.DEFAULT);
        dynamicRange.getClass();
        return dynamicRange;
    }

    default int getInputFormat() {
        return (Integer) getOrDefault(inputFormat);
    }
}
