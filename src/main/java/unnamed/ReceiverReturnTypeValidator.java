/*
 * Operator check for Kotlin function descriptors that returns null when the function passes and an
 * error message string when it fails. The receiver comes from J(), or from M() if that is null,
 * and a missing receiver fails at once. The return type first has to pass TypeUtilsKt.g against
 * the receiver's type. If it does not, a receiver that is an ImplicitClassReceiver whose class
 * passes g0() is looked up by ClassId in its module, and the return type is tested again against
 * the F() type of the type alias found there.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ImplicitClassReceiver;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;
import kotlin.reflect.jvm.internal.impl.util.OperatorChecks;

public final class ReceiverReturnTypeValidator implements Function1 {
    /**
     * Shared stateless instance.
     */
    public static final ReceiverReturnTypeValidator INSTANCE = new ReceiverReturnTypeValidator();

    @Override
    public final Object invoke(Object obj) {
        CallableDescriptor callableDescriptor = (FunctionDescriptor) obj;
        callableDescriptor.getClass();
        ReceiverParameterDescriptor receiver = callableDescriptor.J();
        if (receiver == null) {
            receiver = callableDescriptor.M();
        }
        // operatorChecks is only null-checked later and takes no part in the result.
        OperatorChecks operatorChecks = OperatorChecks.a_5;
        // Both J() and M() returned null, so there is nothing to compare against.
        if (receiver == null) {
            return "receiver must be a supertype of the return type";
        }
        KotlinType returnType = callableDescriptor.getReturnType();
        // A null return type fails this first test and falls through to the alias check.
        boolean hasValidExtensionReturn =
                (returnType != null
                        && TypeUtilsKt.g(returnType, receiver.getType()));

        if (hasValidExtensionReturn) {
            return null;
        }

        operatorChecks.getClass();

        ReceiverValue value = receiver.getValue();
        value.getClass();

        boolean containingTypeValid = false;

        // Any other kind of receiver leaves containingTypeValid false, so the check fails.
        if (value instanceof ImplicitClassReceiver) {
            ClassDescriptor classDescriptor = ((ImplicitClassReceiver) value).a;
            if (classDescriptor.g0()) {
                ClassId classId = DescriptorUtilsKt.f(classDescriptor);
                if (classId != null) {
                    ModuleDescriptor module = DescriptorUtils.c(classDescriptor);
                    module.getClass();
                    // Resolving the ClassId in the module may yield a type alias rather than the
                    // class. Only a TypeAliasDescriptor result is tested further.
                    ClassifierDescriptor classifierOrNull = FindClassInModuleKt.b(module, classId);
                    TypeAliasDescriptor typeAliasDescriptor =
                            classifierOrNull instanceof TypeAliasDescriptor
                                    ? (TypeAliasDescriptor) classifierOrNull
                                    : null;
                    if (typeAliasDescriptor != null) {
                        KotlinType returnType2 = callableDescriptor.getReturnType();
                        if (returnType2 != null) {
                            // The return type is compared with the alias's F() type using the same
                            // g test as above.
                            containingTypeValid =
                                    TypeUtilsKt.g(returnType2, typeAliasDescriptor.F());
                        }
                    }
                }
            }
        }

        // The same message is returned here as for a missing receiver.
        return containingTypeValid
                ? null
                : "receiver must be a supertype of the return type";
    }
}
