/*
 * Groups three small helpers: a StringBuilder started with a given string, a factory that rebuilds
 * a GroupArray from a Bundle, and an appender whose invoke only casts and null-checks its target.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class ParcelableRestorer implements ListenerHost.Appender, BundleRestorable.Factory {

    public static StringBuilder startBuilder(String item) {
        return new StringBuilder().append(item);
    }

    @Override
    public BundleRestorable restore(Bundle bundle) {
        ArrayList elementBundles = bundle.getParcelableArrayList(GroupArray.KEY_GROUPS);
        // A bundle without the groups list gives an empty GroupArray rather than null.
        if (elementBundles == null) {
            return new GroupArray();
        } else {
            // Each stored bundle is turned into a GroupItem through its CREATOR, and the list is
            // then copied into an array.
            GroupItem[] elements = (GroupItem[]) BundleLists.fromBundleList(GroupItem.CREATOR, elementBundles).toArray(new GroupItem[0]);
            return new GroupArray(elements);
        }
    }

    @Override
    public void invoke(Object target) {
        ((PlayerListener) target).getClass();
    }
}
