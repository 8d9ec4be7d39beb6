/*
 * Single-method check for whether some feature is currently turned on.
 */
package unnamed;

public interface FeatureFlag2 {
	boolean isEnabled();
}
