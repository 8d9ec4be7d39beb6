/*
 * A lazy supplier for reflection data, with the branch chosen by classId. Id 0 wraps each
 * constructor descriptor of a KClassImpl in a DescriptorKFunction and returns them as a list. Any
 * other id treats the target as a PrimitiveType and passes one of its fields to a StandardNames
 * call, whose result it returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.DescriptorKFunction;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;

public final class ReflectionLazyProvider implements Function0 {
    public final int classId;
    public final Object target;

    /**
     * The id selects the branch in invoke, and the target must match that branch's cast.
     */
    public ReflectionLazyProvider(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                {
                    KClassImpl kClass = (KClassImpl) obj;
                    KProperty<Object>[] kPropertyArr = KClassImpl.Data.$$delegatedProperties;
                    Iterable iterable = (Iterable) kClass.getConstructorDescriptors();
                    ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
                    // Keeps descriptor order, one DescriptorKFunction per constructor, all tied to
                    // the same KClassImpl.
                    for (ConstructorDescriptor constructorDescriptor : (Iterable<ConstructorDescriptor>) iterable) {
                        arrayList.add(new DescriptorKFunction(kClass, constructorDescriptor));
                    }
                    // A class with no constructor descriptors gives an empty list.
                    return arrayList;
                }
            default:
                {
                    PrimitiveType primitiveType = (PrimitiveType) obj;
                    Set<PrimitiveType> set = PrimitiveType.e;
                    return StandardNames.l.a(primitiveType.b);
                }
        }
    }
}
