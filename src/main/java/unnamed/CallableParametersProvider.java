/*
 * Builds the ordered list of receiver and context parameters for a reflected callable. It adds the
 * dispatch receiver as INSTANCE, then one CONTEXT parameter per receiver descriptor, then the
 * extension receiver as EXTENSION_RECEIVER. Each DescriptorKParameter takes the current list size
 * as its index, so indices are dense and follow that order. Context parameters take their names
 * from serialized metadata, which is reached only for deserialized functions, deserialized
 * properties and accessors of deserialized properties. For any other descriptor, no context
 * parameters are produced.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KParameter;
import kotlin.reflect.jvm.internal.DescriptorKCallable;
import kotlin.reflect.jvm.internal.DescriptorKParameter;
import kotlin.reflect.jvm.internal.UtilKt;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyAccessorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedSimpleFunctionDescriptor;

/**
 * Each invoke builds a fresh list; this class caches nothing between calls.
 */
public final class CallableParametersProvider implements Function0 {
    public final DescriptorKCallable callable;

    public CallableParametersProvider(DescriptorKCallable descriptorKCallable) {
        this.callable = descriptorKCallable;
    }

    @Override
    public final Object invoke() {
        ArrayList arrayList = new ArrayList<>();
        DescriptorKCallable callable = this.callable;
        CallableMemberDescriptor descriptor = callable.I();
        FqName fqName = UtilKt.a;
        descriptor.getClass();
        ReceiverParameterDescriptor dispatchReceiver;
        // An instance parameter is added only when descriptor.J() is non-null. The container from
        // f_4() is then cast to ClassDescriptor, so any other container type throws
        // ClassCastException.
        if (descriptor.J() != null) {
            DeclarationDescriptor container = descriptor.f_4();
            container.getClass();
            dispatchReceiver = ((ClassDescriptor) container).I0();
        } else {
            dispatchReceiver = null;
        }
        int i3 = 0;
        if (dispatchReceiver != null) {
            // The index is arrayList.size(), which is 0 here, so the instance parameter is always
            // first when present.
            arrayList.add(new DescriptorKParameter(callable, arrayList.size(), KParameter.Kind.INSTANCE, new RetentionArgumentsProvider(dispatchReceiver, 0)));
        }
        CallableDescriptor I = callable.I();
        Pair pair;
        // Each matching branch pairs a NameResolver with the proto value-parameter list from the
        // descriptor's metadata; pair stays null for any other descriptor type.
        if (I instanceof DeserializedSimpleFunctionDescriptor) {
            DeserializedSimpleFunctionDescriptor deserializedSimpleFunctionDescriptor = (DeserializedSimpleFunctionDescriptor) I;
            NameResolver resolver = deserializedSimpleFunctionDescriptor.b0;
            List protoParameters = deserializedSimpleFunctionDescriptor.a0.K;
            pair = new Pair<>(resolver, protoParameters);
        } else if (I instanceof DeserializedPropertyDescriptor) {
            DeserializedPropertyDescriptor deserializedPropertyDescriptor = (DeserializedPropertyDescriptor) I;
            NameResolver resolver = deserializedPropertyDescriptor.X;
            List protoParameters = deserializedPropertyDescriptor.W.K;
            pair = new Pair<>(resolver, protoParameters);
        } else if (I instanceof PropertyAccessorDescriptor) {
            // For an accessor, the PropertyDescriptor from S() is used, and only when it is
            // deserialized; otherwise pair is null.
            PropertyDescriptor S = ((PropertyAccessorDescriptor) I).S();
            DeserializedPropertyDescriptor deserializedPropertyDescriptor2;
            if (S instanceof DeserializedPropertyDescriptor) {
                deserializedPropertyDescriptor2 = (DeserializedPropertyDescriptor) S;
            } else {
                deserializedPropertyDescriptor2 = null;
            }
            if (deserializedPropertyDescriptor2 != null) {
                NameResolver resolver = deserializedPropertyDescriptor2.X;
                List protoParameters = deserializedPropertyDescriptor2.W.K;
                pair = new Pair<>(resolver, protoParameters);
            } else {
                pair = null;
            }
        } else {
            pair = null;
        }
        List list;
        // Without metadata the receiver list is never read, so no CONTEXT parameters are added,
        // even if the descriptor has receivers.
        if (pair == null) {
            list = EmptyList.INSTANCE;
        } else {
            NameResolver nameResolver = (NameResolver) pair.getFirst();
            List list3 = (List) pair.getSecond();
            List<ReceiverParameterDescriptor> receivers = I.u0();
            receivers.getClass();
            Iterable<ReceiverParameterDescriptor> h0 = (Iterable) receivers;
            // The initial capacity comes from CollectionUtils.sizeOrDefault with a fallback of 10;
            // it affects only allocation, not the result.
            ArrayList arrayList2 = new ArrayList<>(CollectionUtils.sizeOrDefault(h0, 10));
            int i = 0;
            for (Object next : h0) {
                int i2 = i + 1;
                // i goes negative only once the count passes Integer.MAX_VALUE;
                // ArrayListFactory.throwIndexOverflow() is then called, and throw null ends the
                // path either way.
                if (i < 0) {
                    ArrayListFactory.throwIndexOverflow();
                    throw null;
                }
                ReceiverParameterDescriptor receiverParameterDescriptor = (ReceiverParameterDescriptor) next;
                // Each receiver becomes a ValueParameterDescriptorImpl at index i that keeps its
                // annotations and type. Its name string is read through nameResolver from
                // list3.get(i), so list3 needs at least as many entries as there are receivers, or
                // get throws IndexOutOfBoundsException. Example: two receivers read entries 0 and
                // 1.
                arrayList2.add(new ValueParameterDescriptorImpl(I, null, i, receiverParameterDescriptor.getAnnotations(),
                        Name.f(nameResolver.getString(((ProtoBuf.ValueParameter) list3.get(i)).e)),
                        Objects.requireNonNull(receiverParameterDescriptor.getType()), false, false, false, null,
                        Objects.requireNonNull(receiverParameterDescriptor.h())));
                i = i2;
            }
            list = arrayList2;
        }
        // Context parameters take the next indices. Example: with an instance receiver and two
        // context receivers, they get 1 and 2. Each ContextParameterGetter keeps its position i3
        // and the shared list.
        int size = ((Collection) list).size();
        for (; i3 < size; i3++) {
            arrayList.add(new DescriptorKParameter(callable, arrayList.size(), KParameter.Kind.CONTEXT, new ContextParameterGetter(i3, list)));
        }
        // The extension receiver is added last, after every context parameter; in the example
        // above it would get index 3.
        ReceiverParameterDescriptor extensionReceiver = callable.I().M();
        if (extensionReceiver != null) {
            arrayList.add(new DescriptorKParameter(callable, arrayList.size(), KParameter.Kind.EXTENSION_RECEIVER, new ReceiverGetter(extensionReceiver)));
        }
        return arrayList;
    }
}
