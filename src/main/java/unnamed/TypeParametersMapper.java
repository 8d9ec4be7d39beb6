/*
 * Maps a MutableCollectionKClass to a new list of KTypeParameterImpl, one for each type parameter
 * of the held class descriptor and in the descriptor's order. Each call builds a fresh list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.KTypeParameterImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.types.DescriptorKType;
import kotlin.reflect.jvm.internal.types.MutableCollectionKClass;

public final class TypeParametersMapper implements Function1 {
    public final ClassDescriptor classDescriptor;

    public TypeParametersMapper(final ClassDescriptor classDescriptor) {
        this.classDescriptor = classDescriptor;
    }

    @Override
    public final Object invoke(final Object o) {
        final MutableCollectionKClass kClass = (MutableCollectionKClass) o;
        final KProperty[] properties = DescriptorKType.f;
        // The type parameters come from classDescriptor.s(), read on every call.
        final List<TypeParameterDescriptor> typeParameters = this.classDescriptor.s();
        final Iterable iterable = (Iterable) typeParameters;
        // Result is an ArrayList whose initial capacity comes from CollectionUtils.n(iterable,
        // 10).
        final Collection<Object> result = new ArrayList<Object>(CollectionUtils.n(iterable, 10));
        final Iterator iterator = iterable.iterator();
        Object item;
        while (iterator.hasNext()) {
            item = iterator.next();
            // Each wrapper gets the same kClass as its container; an element that is not a
            // TypeParameterDescriptor throws ClassCastException.
            result.add(new KTypeParameterImpl(kClass, (TypeParameterDescriptor) item));
        }
        return result;
    }
}
