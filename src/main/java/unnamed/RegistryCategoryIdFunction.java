/*
 * One-argument function chosen by kind: kind 0 returns a registry category's id, and every other
 * kind casts its argument to ChainScope and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.model.registry.RegistryCategory;

public final class RegistryCategoryIdFunction implements Function1 {
    public final int kind;

    public RegistryCategoryIdFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                RegistryCategory registryCategory = (RegistryCategory) arg;
                // getClass makes a null category throw NullPointerException instead of passing
                // null on.
                registryCategory.getClass();
                return registryCategory.getId();
            default:
                ChainScope chain = (ChainScope) arg;
                return Unit.INSTANCE;
        }
    }
}
