/*
 * Random-access list of boxed floats, marked as a float list and built on a modifiable-list base
 * created with a false flag.
 */
package unnamed;

import java.util.RandomAccess;

public final class FloatArrayList2 extends AbstractModifiableList<Float> implements RandomAccess, FloatListMarker {
    public final void addFloat(float f) {
        throw null;
    }

    public final void removeAtIndex(int i) {
        throw null;
    }

    protected FloatArrayList2() {
        super(false);
    }
}
