/*
 * Static helpers. One builds a Kotlin mutable property reference through a ReflectionFactory from
 * an owner class, a name, a JVM signature and flags. The other forwards two calls to a Composer in
 * a fixed order.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1

object ReflectionHelpers{

    @JvmStatic
    fun mutablePropertyReference(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        factory: ReflectionFactory
    ): KMutableProperty1<*, *> {
        return factory.mutableProperty1(
            MutablePropertyReference1Impl(
                owner,
                name,
                signature,
                flags
            )
        )
    }

    @JvmStatic
    fun recordAndApply(value: Int, composer: Composer, key: Int, block: ew3.a.b) {
        composer.r(value)
        composer.a(key, block)
    }

}
