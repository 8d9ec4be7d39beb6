/*
 * Holds a kind code and an untyped values object, and for animation treats that object as a list
 * of keyframes. The two-argument constructor stores whatever it is given, while the three-argument
 * one sets kind 2 and stores an identity-based set.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;

public abstract class AbstractSetWrapper implements AnimatableValue {
    public final int kind;
    public final Object values;

    public AbstractSetWrapper(TrimRegistry registry, PoolParams params, PoolStatsTracker statsTracker) {
        this.kind = 2;
        // Each getClass call throws NullPointerException if its argument is null, so all three
        // arguments must be non-null.
        registry.getClass();
        params.getClass();
        statsTracker.getClass();
        SparseArray sparseArray = new SparseArray();
        new SparseIntArray(0);
        synchronized (this) {
            sparseArray.clear();
        }
        // Set members are compared by reference identity, not equals, because the set is backed by
        // an IdentityHashMap.
        this.values = Collections.newSetFromMap(new IdentityHashMap());
    }

    @Override
    public boolean isStatic() {
        List list = (List) this.values;
        // An empty list is static, and so is a single static keyframe; two or more keyframes are
        // never static.
        return list.isEmpty() || (list.size() == 1 && ((Keyframe) list.get(0)).isStatic());
    }

    @Override
    public List getKeyframes() {
        return (List) this.values;
    }

    public AbstractSetWrapper(Object values, int kind) {
        this.kind = kind;
        this.values = values;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                List list = (List) this.values;
                // An empty list gives an empty string rather than "values=[]".
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
