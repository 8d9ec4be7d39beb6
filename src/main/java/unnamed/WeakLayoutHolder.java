/*
 * Holds a StaticLayout through a WeakReference, so the layout can be garbage-collected while this
 * holder is still alive, and get() may then return null.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;

import java.lang.ref.WeakReference;

public final class WeakLayoutHolder {
    public final WeakReference<Layout> layoutRef;

    public WeakLayoutHolder(StaticLayout staticLayout) {
        this.layoutRef = new WeakReference<>(staticLayout);
    }
}
