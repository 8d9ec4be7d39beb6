/*
 * Builds a list of KClass values for klass when invoked, trying two sources in order.
 */
package unnamed

import java.lang.reflect.Method
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.ConvertFromMetadataKt
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.Java16SealedRecordLoader
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt

class SealedSubclassesLoader(
    val data: KClassImpl<*>.Data,
    val klass: KClassImpl<*>
) : () -> List<KClass<*>> {

    override fun invoke(): List<KClass<*>> {
        val jClass: Class<*> = klass.d
        val loader = ReflectClassUtilKt.d(jClass)

        // When data.b() yields a value, each of its l entries is passed with the loader to
        // ConvertFromMetadataKt.a, null results are dropped, and the Java path below is never
        // reached.
        data.b()?.let { sealedClassMetadata ->
            return sealedClassMetadata.l.mapNotNull { fqName -> ConvertFromMetadataKt.a(loader, fqName) }
        }

        return when {
            // Only an exact true takes this branch; false or null gives an empty list. A null
            // Method also ends empty via orEmpty, while the result of invoke is asserted non-null
            // and cast to a Class array.
            Java16SealedRecordLoader.b(jClass) == true -> {
                val getPermittedSubclasses: Method? = Java16SealedRecordLoader.a().b
                @Suppress("UNCHECKED_CAST")
                val subclasses = getPermittedSubclasses?.let { it.invoke(jClass)!! as Array<Class<*>> }
                subclasses?.map { it.kotlin }
                    .orEmpty()
            }
            else -> emptyList()
        }
    }
}
