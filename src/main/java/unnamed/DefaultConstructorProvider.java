/*
 * Produces a constructor descriptor for a deserialized class when invoked as a Function0. When
 * descriptor.x.b() is false, it returns the result of descriptor.y.i.e for the first entry of
 * descriptor.f.L that passes the flag test, or null if none does. Otherwise it builds a new
 * DescriptorFactory.a for the class and sets a visibility chosen from the class kind and
 * DescriptorUtils checks. It then applies descriptor.r() and returns that object.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.DelegatedDescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement$a;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;

public final class DefaultConstructorProvider implements Function0 {
    public final DeserializedClassDescriptor classDescriptor;

    public DefaultConstructorProvider(DeserializedClassDescriptor classDescriptor) {
        this.classDescriptor = classDescriptor;
    }

    @Override
    public final Object invoke() {
        DeserializedClassDescriptor descriptor = classDescriptor;
        if (!descriptor.x.b()) {
            List<ProtoBuf.Constructor> protoConstructors = descriptor.f.L;
            // getClass() serves only as a null check, so a missing list throws
            // NullPointerException before the loop starts.
            protoConstructors.getClass();
            // Pick the first constructor proto whose flag is not set.
            Object o = null;
            for (Iterator iterator = ((Iterable) protoConstructors).iterator(); iterator.hasNext();) {
                Object next = iterator.next();
                ProtoBuf.Constructor it = (ProtoBuf.Constructor) next;
                if (!Flags.n.d(it.d)) {
                    o = next;
                    break;
                }
            }

            ProtoBuf.Constructor protoConstructor = (ProtoBuf.Constructor) o;
            if (protoConstructor != null) {
                return descriptor.y.i.e(protoConstructor, true);
            }

            return null;
        } else {
            // Null check on the companion field; the annotations actually used come from
            // Annotations.Companion.b.
            Annotations.A.getClass();
            Annotations annotations = Annotations.Companion.b;
            SourceElement$a source = SourceElement.a;
            // Built for this class with null as the second argument, empty annotations, true,
            // DECLARATION kind and SourceElement.a as its source, and configured further below
            // before it is returned.
            DescriptorFactory.a result = new DescriptorFactory.a(
                    descriptor, null,
                    annotations,
                    true,
                    CallableMemberDescriptor.Kind.DECLARATION,
                    source
            );
            List typeParams = Collections.EMPTY_LIST;
            int utilsState = DescriptorUtils.a;
            DelegatedDescriptorVisibility fallback;
            // Enum classes, and classes whose x.b() is true, take DescriptorVisibilities.a; any
            // other class takes a, l or e depending on DescriptorUtils.n and then
            // DescriptorUtils.j, checked in that order.
            if (descriptor.x != ClassKind.ENUM_CLASS && !descriptor.x.b()) {
                if (DescriptorUtils.n(descriptor)) {
                    fallback = DescriptorVisibilities.a;
                    // Each branch guards against a null visibility by calling DescriptorUtils.a
                    // with its own code (49, 51, 52 or 53) and then throwing, so result is never
                    // given a null visibility.
                    if(fallback == null) {
                        DescriptorUtils.a(51);
                        throw null;
                    }
                } else {
                    if (DescriptorUtils.j(descriptor)) {
                        fallback = DescriptorVisibilities.l;
                        if(fallback == null) {
                            DescriptorUtils.a(52);
                            throw null;
                        }
                    } else {
                        fallback = DescriptorVisibilities.e;
                        if(fallback == null) {
                            DescriptorUtils.a(53);
                            throw null;
                        }
                    }
                }
            } else {
                fallback = DescriptorVisibilities.a;
                if(fallback == null) {
                    DescriptorUtils.a(49);
                    throw null;
                }
            }
            DelegatedDescriptorVisibility visibility = fallback;

            // The empty type-parameter list and the visibility are set in one call and
            // descriptor.r() in a second; the object is returned only after both calls.
            result.U0(typeParams, visibility);
            result.R0(descriptor.r());
            return result;
        }
    }
}
