/*
 * Function1 that casts its argument to MutableCollectionKClass and uses it only for a getClass
 * call, which throws NullPointerException on null. It then wraps each KotlinType in the collection
 * from classDescriptor.m().l() in a DescriptorKType with a null second argument. It returns the
 * new ArrayList in the collection's iteration order, presized by CollectionUtils.sizeOrDefault
 * with 10 as the default.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.types.DescriptorKType;
import kotlin.reflect.jvm.internal.types.MutableCollectionKClass;

public final class ClassTypesMapper implements Function1 {
    public final ClassDescriptor classDescriptor;

    public ClassTypesMapper(ClassDescriptor classDescriptor) {
        this.classDescriptor = classDescriptor;
    }

    @Override
    public final Object invoke(Object obj) {
        MutableCollectionKClass classRef = (MutableCollectionKClass) obj;
        KProperty<Object>[] properties = DescriptorKType.f;
        classRef.getClass();
        Collection<KotlinType> types = this.classDescriptor.m().l();
        Iterable<KotlinType> iterable = types;
        ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
        for (KotlinType type : iterable) {
            list.add(new DescriptorKType(type, null));
        }

        return list;
    }
}
