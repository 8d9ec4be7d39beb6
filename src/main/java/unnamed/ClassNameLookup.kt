/*
 * Callable reference that, given a Name, casts its bound receiver to DeserializedClassDescriptor
 * and returns that object's K0 result for the name; a receiver of any other type throws
 * ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor

internal class ClassNameLookup(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Name) -> Any? {
    override fun invoke(p1: Name): Any? {
        return (receiver as DeserializedClassDescriptor).K0(p1)
    }
}
