/*
 * Lists the nested classes of a Kotlin class as KClass objects. When Kotlin metadata is present,
 * it builds a nested class ID for each nested name in the metadata and loads that class through
 * the class's own loader. Any name whose class cannot be loaded is dropped. When there is no
 * metadata, it wraps every Java declared class of jClass.
 */
package unnamed

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.ConvertFromMetadataKt
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.UtilKt
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.name.Name

class NestedClassesGetter(
    private val data: KClassImpl<*>.Data,
    private val kClass: KClassImpl<*>,
) : () -> List<KClass<*>> {
    override fun invoke(): List<KClass<*>> {
        val jClass = kClass.jClass
        val kmClass = data.kmClass
        if (kmClass != null) {
            val classId = ConvertFromMetadataKt.d(kmClass.name)
            // This one loader is used for every nested class, so each one resolves in the same
            // loader context as jClass.
            val loader = ReflectClassUtilKt.getSafeClassLoader(jClass)
            val result = ArrayList<KClass<*>>()
            for (klassName in kmClass.nestedClasses) {
                val nestedClass = UtilKt.loadClass(loader, classId.createNestedClassId(Name.g(klassName)), 0)
                val nestedKClass = if (nestedClass != null) Reflection.getOrCreateKotlinClass(nestedClass) else null
                // A name whose class does not load is left out, so the result can hold fewer
                // entries than kmClass.nestedClasses.
                if (nestedKClass != null) {
                    result.add(nestedKClass)
                }
            }
            return result
        }
        // Without Kotlin metadata, fall back to the Java nested classes
        val result = ArrayList<KClass<*>>()
        // Java's declaredClasses lists only member classes declared directly on jClass, not
        // inherited ones.
        for (declaredClass in jClass.declaredClasses) {
            result.add(Reflection.getOrCreateKotlinClass(declaredClass))
        }
        return result
    }
}
