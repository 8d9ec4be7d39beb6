/*
 * Contract for objects that restore their state from a saved Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleRestorer {

  void restoreState(Bundle savedInstanceState);
}
