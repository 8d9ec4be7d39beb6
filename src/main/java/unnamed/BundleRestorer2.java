/*
 * Rebuilds an nyg.a value from a Bundle by restoring the nested group bundle through sxg.h,
 * reading the flag and two arrays, and giving each missing array zero-filled defaults sized by
 * group.a.
 */
package unnamed;

import android.os.Bundle;

public final class BundleRestorer2 implements xaa.a, sy1.a
{
    @Override
    public sy1 c(final Bundle bundle) {
        final Bundle groupBundle = bundle.getBundle(nyg.a.f);
        // getClass() makes a missing nested bundle fail at once with a NullPointerException,
        // before sxg.h gets it.
        groupBundle.getClass();
        final sxg group = (sxg)sxg.h.c(groupBundle);
        int[] array;
        if ((array = bundle.getIntArray(nyg.a.g)) == null) {
            array = new int[group.a];
        }
        boolean[] array2;
        if ((array2 = bundle.getBooleanArray(nyg.a.h)) == null) {
            array2 = new boolean[group.a];
        }
        return new nyg.a(group, bundle.getBoolean(nyg.a.i, false), array, array2);
    }
    
    @Override
    public void invoke(final Object o) {
        ((rk)o).getClass();
    }
}
