/*
 * Returns source items whose value's runtime class equals targetClass exactly, so subclasses are
 * excluded.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.collections.immutable.ImmutableList

class FilterByKClass(
    val source: ImmutableList,
    val targetClass: KClass<*>
) {
    suspend fun run() = source.items.filter {
        it.value::class == targetClass
    }
}
