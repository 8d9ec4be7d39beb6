/*
 * Rebuilds a RestorableState from a bundle whose type entry must be 3; a missing entry reads as -1
 * and fails the check. Without the set flag, an unset state is returned.
 */
package unnamed;

import android.os.Bundle;

public final class RestorableStateFactory implements Restorable.Factory {
    @Override
    public final Restorable restoreFromBundle(Bundle bundle) {
        Preconditions2.checkArgument(bundle.getInt(BaseRestorable.KEY_TYPE, -1) == 3);
        if (bundle.getBoolean(RestorableState.KEY_IS_SET, false)) {
            return new RestorableState(bundle.getBoolean(RestorableState.KEY_VALUE, false));
        }
        return new RestorableState();
    }
}
