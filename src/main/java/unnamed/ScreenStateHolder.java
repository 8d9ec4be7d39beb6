/*
 * Immutable pair of a screen state and its config keys, set once in the constructor.
 */
package unnamed;

public final class ScreenStateHolder {
    public final ScreenConfig.State state;
    public final ConfigKeys params;

    public ScreenStateHolder(ScreenConfig.State state, ConfigKeys configKeys) {
        this.state = state;
        this.params = configKeys;
    }
}
