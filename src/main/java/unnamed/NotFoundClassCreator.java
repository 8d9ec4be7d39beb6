/*
 * Builds a placeholder class descriptor for a class that could not be resolved. The key pairs a
 * ClassId with a list of type-parameter counts. The container is the descriptor obtained from
 * owner.a for the outer class, or, failing that, the result of owner.c for the class's package,
 * and the first count becomes the placeholder's type-parameter count.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class NotFoundClassCreator implements Function1 {
    public final NotFoundClasses owner;

    public NotFoundClassCreator(NotFoundClasses owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        final NotFoundClasses.a key = (NotFoundClasses.a) obj;
        key.getClass();
        ClassId classId = key.a;
        List<Integer> typeParametersCount = key.b;
        // When classId.c_4 is set, Failures.raise is called and null is returned; no descriptor is
        // built.
        if (classId.c_4) {
            Failures.raise(classId, "Unresolved local class: ");
            return null;
        }
        ClassId classId2 = classId.e();
        NotFoundClasses notFoundClasses = owner;
        // owner.a is consulted only when classId.e() gives an outer id. It receives the count list
        // passed through CollectionsKt.I with argument 1.
        ClassOrPackageFragmentDescriptor container = classId2 != null ? notFoundClasses.a(classId2, CollectionsKt.I((Iterable) typeParametersCount, 1)) : null;
        // Reached when there is no outer id or owner.a returned null.
        if (container == null) {
            container = notFoundClasses.c.invoke(classId.a);
        }
        boolean isNested = classId.g();
        // For counts [2, 1] the placeholder gets 2; an empty list gives 0.
        Integer num = CollectionsKt.firstOrNull(typeParametersCount);
        return new NotFoundClasses.MockClassDescriptor(notFoundClasses.a_5, container, classId.f(), isNested, num != null ? num.intValue() : 0);
    }
}
