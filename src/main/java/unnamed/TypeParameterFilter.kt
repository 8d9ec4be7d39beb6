/*
 * Predicate over unwrapped types. It rejects a type whenever KotlinTypeKt.a holds. Otherwise it
 * accepts only types whose descriptor is a TypeParameterDescriptor whose f_4() differs from the
 * given type alias.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

class TypeParameterFilter(val typeAlias: AbstractTypeAliasDescriptor) : (UnwrappedType) -> Boolean {
    override fun invoke(type: UnwrappedType): Boolean {
        if (KotlinTypeKt.a(type)) {
            return false
        }
        val descriptor = type.L0().C()
        return descriptor is TypeParameterDescriptor && descriptor.f_4() != typeAlias
    }
}
