/*
 * Computes the caller that invokes a Kotlin function through JVM reflection. invoke maps the
 * function's descriptor to a JvmFunctionSignature and branches on its kind. Annotation
 * constructors and multi-field value class primary constructors return a specialised caller
 * directly. Every other kind resolves a JVM Constructor or Method and wraps it in a CallerImpl
 * chosen by static-ness and binding. That caller is finally passed through
 * ValueClassAwareCallerKt.b with the descriptor.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KParameter;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.DescriptorKFunction;
import kotlin.reflect.jvm.internal.JvmFunctionSignature;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;
import kotlin.reflect.jvm.internal.ReflectKCallableKt;
import kotlin.reflect.jvm.internal.RuntimeTypeMapper;
import kotlin.reflect.jvm.internal.UtilKt;
import kotlin.reflect.jvm.internal.calls.AnnotationConstructorCaller;
import kotlin.reflect.jvm.internal.calls.CallerImpl;
import kotlin.reflect.jvm.internal.calls.ValueClassAwareCaller;
import kotlin.reflect.jvm.internal.calls.ValueClassAwareCallerKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature;
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt;

public final class FunctionCallerProvider implements Function0 {
  public final DescriptorKFunction function;
  public FunctionCallerProvider(DescriptorKFunction function) {
    super();
    this.function = function;
  }

  @Override 
  public final Object invoke() {
            KProperty<Object>[] properties = DescriptorKFunction.J;
            RuntimeTypeMapper runtimeTypeMapper = RuntimeTypeMapper.a;
            DescriptorKFunction descriptorKFunction = function;
            FunctionDescriptor descriptor = descriptorKFunction.I();
            KDeclarationContainerImpl kDeclarationContainerImpl = descriptorKFunction.h;
            runtimeTypeMapper.getClass();
            // The kind of this signature selects the branch below. Each branch either returns a
            // finished caller or assigns member for the shared wrapping step after the if chain.
            JvmFunctionSignature signature = RuntimeTypeMapper.c(descriptor);
            Executable member;
            if (signature instanceof JvmFunctionSignature.KotlinConstructor) {
                // When K() returns true, the Kotlin constructor is served by an
                // AnnotationConstructorCaller instead of a real JVM constructor lookup.
                if (descriptorKFunction.K()) {
                    Class clazz = kDeclarationContainerImpl.r();
                    Iterable<KParameter> parameters = (Iterable) descriptorKFunction.getParameters();
                    // Both lists are sized from the parameter count through
                    // collectionSizeOrDefault, with 10 as the fallback.
                    ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parameters, 10));
                    ArrayList<Method> methods = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parameters, 10));
                    // Each parameter name is paired, in the same index, with the no-argument
                    // method of that name declared on the class. A missing method aborts the whole
                    // computation through declaredMethod.
                    for (KParameter parameter : parameters) {
                        String name = parameter.getName();
                        // getClass on a null name throws NullPointerException, so a parameter
                        // without a name fails here rather than inside the caller.
                        name.getClass();
                        list.add(name);
                        methods.add(declaredMethod(clazz, name));
                    }
                    AnnotationConstructorCaller.CallMode callMode = AnnotationConstructorCaller.CallMode.POSITIONAL_CALL;
                    AnnotationConstructorCaller.Origin origin = AnnotationConstructorCaller.Origin.KOTLIN;
                    return new AnnotationConstructorCaller(clazz, list, callMode, origin, methods);
                }
                // For an ordinary Kotlin constructor, the JVM descriptor string from the signature
                // is resolved through Q and S against the class returned by r().
                String jvmDescriptor = ((JvmFunctionSignature.KotlinConstructor)signature).a.b;
                kDeclarationContainerImpl.getClass();
                jvmDescriptor.getClass();
                member = KDeclarationContainerImpl.S(kDeclarationContainerImpl.r(), kDeclarationContainerImpl.Q(jvmDescriptor, false).a);
            } else if (signature instanceof JvmFunctionSignature.KotlinFunction) {
                DeclarationDescriptor functionDescriptor = descriptorKFunction.I();
                DeclarationDescriptor containingDeclaration = functionDescriptor.f_4();
                containingDeclaration.getClass();
                // A primary constructor whose containing declaration passes InlineClassesUtilsKt.c
                // and whose descriptor reports Y() gets its own caller and skips member
                // resolution. requireNonNull makes a null k() fail immediately.
                if (InlineClassesUtilsKt.c(containingDeclaration) && functionDescriptor instanceof ConstructorDescriptor && ((ConstructorDescriptor)functionDescriptor).Y()) {
                    return new ValueClassAwareCaller.MultiFieldValueClassPrimaryConstructorCaller(descriptorKFunction.I(), kDeclarationContainerImpl, ((JvmFunctionSignature.KotlinFunction)signature).a.b, Objects.requireNonNull(descriptorKFunction.I().k()));
                }
                JvmMemberSignature.Method memberSignature = ((JvmFunctionSignature.KotlinFunction)signature).a;
                // A regular Kotlin function is resolved by the two parts of its member signature
                // through J on the container.
                member = kDeclarationContainerImpl.J(memberSignature.a, memberSignature.b);
            } else {
                if (signature instanceof JvmFunctionSignature.JavaMethod) {
                    // Java methods and constructors already carry their reflected member, and
                    // getClass rejects a null one.
                    member = ((JvmFunctionSignature.JavaMethod)signature).a;
                    member.getClass();
                } else {
                    if (signature instanceof JvmFunctionSignature.JavaConstructor) {
                        member = ((JvmFunctionSignature.JavaConstructor)signature).a;
                        member.getClass();
                    } else {
                        if (signature instanceof JvmFunctionSignature.FakeJavaAnnotationConstructor) {
                            // For a Java annotation, the argument names are the annotation's
                            // method names, taken in the same order as the method list passed
                            // alongside them.
                            List<Method> methods = ((JvmFunctionSignature.FakeJavaAnnotationConstructor)signature).a;
                            Class annotationClass = kDeclarationContainerImpl.r();
                            Iterable<Method> iterable = (Iterable) methods;
                            ArrayList names = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                            for (Method method : iterable) {
                                names.add(method.getName());
                            }
                            AnnotationConstructorCaller.CallMode callMode = AnnotationConstructorCaller.CallMode.POSITIONAL_CALL;
                            AnnotationConstructorCaller.Origin origin = AnnotationConstructorCaller.Origin.JAVA;
                            return new AnnotationConstructorCaller(annotationClass, names, callMode, origin, methods);
                        }
                        // Any signature kind not handled above ends here.
                        Unreachable.fail();
                        return null;
                    }
                }
            }
            CallerImpl caller;
            if (member instanceof Constructor) {
                // Constructors are wrapped by L with false as the final argument.
                caller = descriptorKFunction.L((Constructor)member, descriptorKFunction.I(), false);
            }
            else {
                if (!(member instanceof Method)) {
                    // A resolved member that is neither a Constructor nor a Method is reported
                    // with both the descriptor and the member in the message.
                    throw new KotlinReflectionInternalError("Could not compute caller for function: " + descriptorKFunction.I() + " (member = " + member + ')');
                }
                Method method = (Method)member;
                if (!Modifier.isStatic(method.getModifiers())) {
                    // Non-static methods use a bound instance caller when ReflectKCallableKt.a
                    // holds, passing the receiver computed from v; otherwise they use a plain
                    // instance caller.
                    caller = ReflectKCallableKt.a(descriptorKFunction) ? new CallerImpl.Method.BoundInstance(method, ValueClassAwareCallerKt.a(descriptorKFunction.v, descriptorKFunction.I())) : new CallerImpl.Method.Instance(6, method, false);
                }
                else if (descriptorKFunction.I().getAnnotations().m(UtilKt.a) != null) {
                    // Static methods whose annotations contain UtilKt.a use one of the
                    // JvmStaticInObject caller kinds, bound or unbound by the same
                    // ReflectKCallableKt.a test.
                    caller = ReflectKCallableKt.a(descriptorKFunction) ? new CallerImpl.Method.BoundJvmStaticInObject(4, method, false) : new CallerImpl.Method.JvmStaticInObject(4, method, true);
                }
                else {
                    // Any other static method is wrapped by M.
                    caller = descriptorKFunction.M(method, false);
                }
            }
            return ValueClassAwareCallerKt.b(caller, descriptorKFunction.I(), false);
        }

  /**
   * Finds a method declared directly on clazz with no parameters, whatever its visibility.
   * NoSuchMethodException is turned into a KotlinReflectionInternalError naming the method and the
   * class.
   */
  private static Method declaredMethod(Class<?> clazz, String name) {
    try {
      return clazz.getDeclaredMethod(name);
    } catch (NoSuchMethodException e) {
      throw new KotlinReflectionInternalError("No method " + name + " in " + clazz);
    }
  }
}
