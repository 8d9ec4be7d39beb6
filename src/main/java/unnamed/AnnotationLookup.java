/*
 * Shared function with no state of its own that, given an annotations container and a member
 * signature, returns c.c.get(signature). Both arguments are dereferenced first, so a null for
 * either throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationAndConstantLoader;
import kotlin.reflect.jvm.internal.impl.load.kotlin.AnnotationsContainerWithConstants;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature;

public final class AnnotationLookup implements Function2 {
    public static final AnnotationLookup instance = new AnnotationLookup();

    @Override
    public final Object invoke(Object o1, Object o2) {
        AnnotationsContainerWithConstants c = (AnnotationsContainerWithConstants) o1;
        MemberSignature it = (MemberSignature) o2;
        int ignored = AbstractBinaryClassAnnotationAndConstantLoader.d;
        c.getClass();
        it.getClass();
        return c.c.get(it);
    }
}
