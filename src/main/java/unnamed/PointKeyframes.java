/*
 * Keyframe list for PointF values that chooses which animation object to build from it.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class PointKeyframes implements ry<PointF, PointF> {
    public final ArrayList keyframes;

    public PointKeyframes(ArrayList arrayList) {
        this.keyframes = arrayList;
    }

    @Override
    public final boolean f() {
        ArrayList arrayList = this.keyframes;
        // f is true only for a list of exactly one keyframe whose c() is true.
        return arrayList.size() == 1 && ((sq9) arrayList.get(0)).c();
    }

    @Override
    public final hg1<PointF, PointF> g() {
        ArrayList arrayList = this.keyframes;
        // The first keyframe's c() chooses inc over nbc. An empty list throws from get(0).
        return ((sq9) arrayList.get(0)).c() ? new inc(arrayList) : new nbc(arrayList);
    }

    @Override
    public final List<sq9<PointF>> l() {
        // Returns the stored list itself.
        return this.keyframes;
    }
}
