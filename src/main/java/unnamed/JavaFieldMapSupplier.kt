/*
 * A function object whose invoke depends on kind. Kind 0 reads a Ref.ObjectRef and returns its
 * element as a SimpleKType; if the element is null, it reports an uninitialized "result" property.
 * Any other kind takes fields from a LazyJavaClassMemberScope and filters them with E(). It
 * returns the kept fields in a LinkedHashMap keyed by name, in iteration order.
 */
package unnamed

import java.util.LinkedHashMap

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField
import kotlin.reflect.jvm.internal.types.SimpleKType

class JavaFieldMapSupplier(val source: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val result = (source as Ref.ObjectRef<*>).element
            if (result == null) {
                Intrinsics.throwUninitializedPropertyAccessException("result")
            }
            result as SimpleKType
        }
        else -> {
            val fields = (source as LazyJavaClassMemberScope).o.u() as Iterable<JavaField>
            val matchingFields = fields.filter { it.E() }
            // Capacity comes from the filtered count, with 10 as the default passed to
            // collectionSizeOrDefault, and is raised to at least 16.
            val mapCapacity = capacity(CollectionUtils.collectionSizeOrDefault(matchingFields, 10))
            val capacity = if (mapCapacity < 16) 16 else mapCapacity
            val map = LinkedHashMap<Any?, JavaField>(capacity)
            for (field in matchingFields) {
                val name = field.name
                // A later field with the same name replaces the earlier value but keeps the key's
                // first insertion position.
                map[name] = field
            }
            map
        }
    }
}
