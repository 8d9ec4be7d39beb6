/*
 * Function reference whose invoke casts the bound receiver to TypeDeserializer, calls d with the
 * given ProtoBuf type and true, and returns that result; the constructor arguments go straight to
 * AdaptedFunctionReference.
 */
package unnamed

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

class TypeDeserializerReference(
    arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : AdaptedFunctionReference(
    arity,
    boundReceiver,
    owner,
    name,
    signature,
    flags
), Function1<ProtoBuf.Type, Any?> {
    override fun invoke(type: ProtoBuf.Type): Any? {
        return (receiver as TypeDeserializer).d(type, true)
    }
}
