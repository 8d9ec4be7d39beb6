/*
 * Turns each type parameter declared by a KClass into a new KTypeParameterImpl owned by the given
 * MutableCollectionKClass. Every entry gets the same variance, which is chosen from the FqName,
 * and its f field is filled before it is returned.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.KTypeParameterImpl
import kotlin.reflect.jvm.internal.StandardKTypes
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.types.MutableCollectionKClass

/**
 * descriptor is the class whose type parameters are read, and kClass is the FqName that only
 * decides variance.
 */
class MutableCollectionTypeParameters(
    private val descriptor: KClass<*>,
    private val kClass: FqName
) : (MutableCollectionKClass) -> List<kotlin.reflect.jvm.internal.KTypeParameterImpl> {
    override fun invoke(mckc: MutableCollectionKClass): List<kotlin.reflect.jvm.internal.KTypeParameterImpl> {
        val typeParameters = descriptor.typeParameters
        val out = ArrayList<KTypeParameterImpl>(p63.n(typeParameters, 10))
        for (kTypeParameter in typeParameters) {
            // Only the FqNames K and J give OUT; any other name gives INVARIANT. The test does not
            // depend on the parameter, so one call yields a single variance for all entries.
            val variance = if (this.kClass == StandardNames.FqNames.K ||
                this.kClass == StandardNames.FqNames.J
            ) {
                KVariance.OUT
            } else {
                KVariance.INVARIANT
            }
            val typeParameter = kotlin.reflect.jvm.internal.KTypeParameterImpl(
                mckc,
                kTypeParameter.name,
                variance
            )
            // f is set after construction and before the entry is added, so no returned parameter
            // has it unset.
            typeParameter.f =
                n63.c(StandardKTypes.c)
            out.add(typeParameter)
        }
        // A class with no type parameters gives an empty list.
        return out
    }
}
