/*
 * Supplies a new, empty ArrayList with initial capacity 2 on every get call, so no list is shared
 * between calls.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier<V> implements Provider3, Serializable {
    public final int expectedValuesPerKey;

    public ArrayListSupplier() {
        ArgumentChecks.checkNonnegative(2, "expectedValuesPerKey");
        this.expectedValuesPerKey = 2;
    }

    @Override
    public final Object get() {
        return new ArrayList<V>(this.expectedValuesPerKey);
    }
}
