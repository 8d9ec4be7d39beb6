package unnamed;

import java.util.HashSet;

/**
 * Holds a mutable set of MergePathsMode values, empty when constructed.
 */
public final class LottieFeatureFlags
{
    public final HashSet<MergePathsMode> listeners;
    
    public LottieFeatureFlags() {
        this.listeners = new HashSet<MergePathsMode>();
    }
}
