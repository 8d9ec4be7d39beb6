/*
 * Pairs a string key with a saved-state Bundle and adds nothing to KeyedBundle.
 */
package unnamed

import android.os.Bundle

public class SavedStateData(key: String, savedState: Bundle) : KeyedBundle(key, savedState)
