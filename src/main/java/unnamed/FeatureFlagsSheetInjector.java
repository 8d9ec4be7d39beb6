package unnamed;

/**
 * The fragment component's injection of the bundled shipping opt-out sheet (FeatureFlagsSheet),
 * which its Hilt base (BaseSheetFragment) calls on attach.
 */
public interface FeatureFlagsSheetInjector {
    void injectFeatureFlagsSheet(FeatureFlagsSheet featureFlagsSheet);
}
