/*
 * Lazy computation with two modes picked by mode. Mode 0 gathers the names of functions and
 * properties for a deserialized class: those in every supertype's member scope plus those declared
 * in the class's protobuf, resolved through the context's name resolver. Any other mode obtains
 * JVM built-ins settings from a computation that runs once.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class LazySupplier2 implements Function0 {
    public final int mode;
    public final Object target;

    public LazySupplier2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object target = this.target;
        JvmBuiltIns.Settings settings = null;
        switch (mode) {
            case 0: {
                DeserializedClassDescriptor.c owner = (DeserializedClassDescriptor.c) target;
                // A HashSet, so a name that is both inherited and declared in the proto appears
                // once.
                HashSet hashSet = new HashSet<>();
                DeserializedClassDescriptor deserializedClassDescriptor = owner.this$0;
                AbstractTypeConstructor typeConstructor = deserializedClassDescriptor.K;
                DeserializationContext deserializationContext = deserializedClassDescriptor.y;
                ProtoBuf.Class cls = deserializedClassDescriptor.f;
                Iterator supertypes = ((Collection) typeConstructor.l()).iterator();
                while (supertypes.hasNext()) {
                    for (DeclarationDescriptor declarationDescriptor : (Collection<DeclarationDescriptor>) ResolutionScope.DefaultImpls.a(((KotlinType) supertypes.next()).q(), null, 3)) {
                        // Only SimpleFunctionDescriptor and PropertyDescriptor entries contribute;
                        // other descriptor kinds from the supertype scopes are ignored.
                        if ((declarationDescriptor instanceof SimpleFunctionDescriptor) || (declarationDescriptor instanceof PropertyDescriptor)) {
                            hashSet.add(((CallableMemberDescriptor) declarationDescriptor).getName());
                        }
                    }
                }
                List<ProtoBuf.Function> functions = cls.M;
                // getClass acts as a null check: a null list throws NullPointerException rather
                // than adding nothing.
                functions.getClass();
                for (ProtoBuf.Function function : functions) {
                    // function.f is passed with deserializationContext.b to NameResolverUtilKt.b
                    // to yield the declared name.
                    hashSet.add(NameResolverUtilKt.b(deserializationContext.b, function.f));
                }
                List<ProtoBuf.Property> properties = cls.N;
                properties.getClass();
                for (ProtoBuf.Property property : properties) {
                    hashSet.add(NameResolverUtilKt.b(deserializationContext.b, property.f));
                }
                // The same set is passed as both arguments to s3f.e.
                return s3f.e(hashSet, hashSet);
            }
            default: {
                JvmBuiltIns jvmBuiltIns = (JvmBuiltIns) target;
                jn9 settingsComputation = jvmBuiltIns.f;
                // f holds the pending settings computation and is nulled right after it runs, so
                // this path computes the settings at most once and a later call reaches the error
                // branch.
                if (settingsComputation != null) {
                    settings = (JvmBuiltIns.Settings) settingsComputation.invoke();
                    jvmBuiltIns.f = null;
                } else {
                    // With no computation stored, settings stays null, and null is returned if
                    // un.d returns.
                    un.d("JvmBuiltins instance has not been initialized properly");
                }
                return settings;
            }
        }
    }
}
