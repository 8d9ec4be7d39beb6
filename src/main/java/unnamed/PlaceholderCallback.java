package unnamed;

import java.util.List;

/**
 * Lifecycle callbacks do nothing. get() builds the current ProtoFlags value on every call.
 */
public class PlaceholderCallback implements TransitionLifecycle, FlagSource {
    public static final int NONE = 0;

    @Override
    public void onStart() {
    }

    @Override
    public Object get() {
        // reading the list makes sure FlagRegistry is initialized first
        List allFlags = FlagRegistry.ALL_FLAGS;
        return ProtoFlags.INSTANCE.get().build();
    }

    @Override
    public void onDestroy() {
    }
}
