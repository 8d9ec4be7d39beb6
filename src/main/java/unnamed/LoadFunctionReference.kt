/*
 * A function-reference object for MemberDeserializer.loadFunction taking two arguments, the
 * deserializer and a ProtoBuf.Function. invoke calls loadFunction on the first with the second and
 * returns the SimpleFunctionDescriptor.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

object LoadFunctionReference : FunctionReferenceImpl(
  2,
  MemberDeserializer::class.java,
  "loadFunction",
  "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;",
  0
), (MemberDeserializer, ProtoBuf.Function) -> SimpleFunctionDescriptor {

  override fun invoke(p1: MemberDeserializer, p2: ProtoBuf.Function): SimpleFunctionDescriptor =
    p1.loadFunction(p2)

}
