/*
 * Function1 that, given a KotlinTypeRefiner, calls KotlinTypeFactory.c with the stored type
 * constructor and argument list, then returns null instead of the call's result.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public final class TypeFactoryRefiner implements Function1 {
    public final TypeConstructor constructor;
    public final List arguments;

    /**
     * Only the constructor and arguments are kept; attributes and nullable are accepted but not
     * stored.
     */
    public TypeFactoryRefiner(TypeConstructor constructor, List arguments, TypeAttributes attributes, boolean nullable) {
        this.constructor = constructor;
        this.arguments = arguments;
    }

    @Override
    public final Object invoke(Object object0) {
        KotlinTypeRefiner refiner = (KotlinTypeRefiner) object0;
        KotlinTypeFactory.c(this.constructor, refiner, this.arguments);
        return null;
    }
}
