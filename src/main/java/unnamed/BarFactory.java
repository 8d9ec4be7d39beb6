/*
 * Factory that builds a new BarView for each context it is given.
 */
package unnamed;

import android.content.Context;

public final class BarFactory implements ComponentFactories.Factory {
    @Override
    public final BarView create(Context context) {
        return new BarView(context);
    }
}
