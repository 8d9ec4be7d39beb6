/*
 * Kind 0 writes a layout's width and a zero into two default values. Any other kind builds a
 * SessionStore3 from the first two numbers of a list.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DimensionMapper implements Function1 {
    public final int kind;

    public DimensionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        int iv = this.kind;
        Object v = p0;
        switch (iv) {
            case 0: {
                LayoutScope it =  (LayoutScope) v;
                // the high 32 bits of the packed size hold the width
                int width = (int)(it.getSize().getPackedValue() >> 32);
                it.setValue(DefaultsHolder3.defaultModifiers, (float) width);
                it.setValue(DefaultsHolder3.defaultCallbacks, (float) 0 );
                return Unit.INSTANCE;
            }
            default: {
                List it = (List) v;
                // Elements are read as Number, so both Integer and Long work; a list [3, 7] gives
                // SessionStore3(3, 7). A list with fewer than two elements throws.
                return new SessionStore3(((Number) it.get(0)).intValue(), ((Number) it.get(1)).intValue());
            }
        }
    }
}
