/*
 * Produces a rendered classifier name for the built-in "Array" class. It looks up that class's
 * descriptor through the built-ins, renders it with the renderer's classifier name policy, and
 * returns the result of StringsKt.Z applied to that name and "Array".
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.renderer.ClassifierNamePolicy;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl;
import kotlin.text.StringsKt;

public final class ArrayTypeNameProvider implements Function0<String> {
    public final DescriptorRendererImpl renderer;
    public final KotlinBuiltIns builtIns;

    public ArrayTypeNameProvider(DescriptorRendererImpl renderer, KotlinBuiltIns builtIns) {
        this.renderer = renderer;
        this.builtIns = builtIns;
    }

    @Override
    public final String invoke() {
        int flags = DescriptorRendererImpl.g;
        DescriptorRendererImpl r1 = this.renderer;
        ClassifierNamePolicy t = r1.t();
        String arrayString = "Array";
        ClassDescriptor arrayClass = this.builtIns.k(arrayString);
        // Throws a NullPointerException if the built-ins return no descriptor for "Array", before
        // any rendering happens.
        arrayClass.getClass();
        String classifierName = t.a(arrayClass, r1);
        return StringsKt.Z(classifierName, arrayString);
    }
}
