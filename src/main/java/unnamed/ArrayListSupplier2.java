/*
 * Pool factory that returns a new, empty ArrayList on each create call.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayListSupplier2 implements ObjectPools.Factory {
    @Override
    public final Object create() {
        return new ArrayList<>();
    }
}
