/*
 * Reads and writes a Boolean tag on a View through ViewCompatHolder.Api, and decides whether two
 * stored tag values count as different.
 */
package unnamed;

import android.view.View;

public final class BooleanTagAccessor extends ViewCompatHolder.TagAccessor {
    @Override // unnamed.ViewCompatHolder.TagAccessor
    public final Object getValue(View view) {
        return ViewCompatHolder.Api.getTag(view);
    }

    @Override // unnamed.ViewCompatHolder.TagAccessor
    public final void setValue(View view, Object obj) {
        ViewCompatHolder.Api.setTag(view, (Boolean) obj);
    }

    @Override // unnamed.ViewCompatHolder.TagAccessor
    public final boolean valuesDiffer(Object obj, Object other) {
        // Null is read as false on both sides, so null against false reports no difference, while
        // null against true reports one.
        Boolean bool = (Boolean) obj;
        Boolean otherBool = (Boolean) other;
        boolean otherValue = false;
        boolean booleanValue = bool == null ? false : bool.booleanValue();
        if (otherBool != null) {
            otherValue = otherBool.booleanValue();
        }
        return !(booleanValue == otherValue);
    }

    public BooleanTagAccessor(int i, Class cls, int i2, int i3) {
        super(i, cls, i2, i3);
    }
}
