package unnamed

import kotlin.reflect.KClass

class FilterByKClass(
    val source: ItemList,
    val targetClass: KClass<*>
) {
    /**
     * The runtime class must match exactly, so subclasses of targetClass are left out.
     */
    suspend fun run() = source.items.filter {
        it.value::class == targetClass
    }
}
