package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

// Per-call mapper cast(Object)->CallableMemberDescriptor.
public final class CallableMemberCast implements Function1 { @Override public final Object invoke(Object o) { return (CallableMemberDescriptor) o; } }
