/*
 * Adapts the checker into a two-argument function over Kotlin types, returning the result of its b
 * call for the same pair.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeCheckerImpl

class SubtypeCheckFunction(private val checker: NewKotlinTypeCheckerImpl) :
    (KotlinType, KotlinType) -> Boolean {
    override fun invoke(p1: KotlinType, p2: KotlinType): Boolean {
        return checker.b(p1, p2)
    }
}
