package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeCheckerImpl

/**
 * Function reference that is true when [subType] is a subtype of [superType]
 * but not the other way round.
 */
class StrictSubtypeType(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (KotlinType, KotlinType) -> Boolean {
    override fun invoke(subType: KotlinType, superType: KotlinType): Boolean {
        val typeCheckerContext: NewKotlinTypeCheckerImpl = NewKotlinTypeChecker.Companion.b
        // Equal or mutually subtyped types give false, because both checks then pass.
        return typeCheckerContext.d(subType, superType) && !typeCheckerContext.d(superType, subType)
    }
}
