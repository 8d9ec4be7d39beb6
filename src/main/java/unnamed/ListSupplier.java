/*
 * Returns the list instance it was built with on every call, so later changes to that list show
 * through.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ListSupplier implements Function0 {
    public final ArrayList list;

    public ListSupplier(ArrayList arrayList) {
        this.list = arrayList;
    }

    @Override
    public final Object invoke() {
        return this.list;
    }
}
