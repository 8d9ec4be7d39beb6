/*
 * Function1 with two variants. Variant 0 accepts a debug registry event and returns Unit; any
 * other variant rebuilds an xkg from a two-item list.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.debug.registry.DebugRegistryScreen;

public final class RegistryMappingFunction implements Function1 {
    public final int variant;

    public RegistryMappingFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                DebugRegistryScreen.DebugRegistryEvent it = (DebugRegistryScreen.DebugRegistryEvent) obj;
                it.getClass();
                return Unit.INSTANCE;
            default:
                // Index 0 must hold a Float and index 1 a Boolean. For example, [0.5f, true] gives
                // xkg(Vertical, 0.5f), and [0.5f, false] gives Horizontal.
                List it2 = (List) obj;
                Object value = xkg.g;
                Object obj2 = it2.get(1);
                // A null item fails here with NullPointerException, and a list shorter than two
                // fails at get(1).
                obj2.getClass();
                w0c orientation = ((Boolean) obj2).booleanValue() ? w0c.Vertical : w0c.Horizontal;
                Object obj3 = it2.get(0);
                obj3.getClass();
                return new xkg(orientation, ((Float) obj3).floatValue());
        }
    }
}
