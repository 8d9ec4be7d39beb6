/*
 * Two small type callbacks, chosen by kind. Kind 0 passes the given KotlinType to the stored
 * AbstractTypeConstructor and returns Unit. Any other kind casts and null-checks its
 * ModuleDescriptor argument, and otherwise ignores it, then returns the stored KotlinType.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TypeFunction implements Function1 {
    public final int kind;
    public final Object target;

    public TypeFunction(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            // default is written first, but Java matches case 0 by value, so only non-zero kinds
            // get here.
            default: {
                final KotlinType type = (KotlinType)this.target;
                ((ModuleDescriptor)o).getClass();
                return type;
            }
            case 0: {
                ((AbstractTypeConstructor)this.target).i((KotlinType)o);
                return Unit.INSTANCE;
            }
        }
    }
}
