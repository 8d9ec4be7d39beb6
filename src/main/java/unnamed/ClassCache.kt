/*
 * Memoizes one factory result per Class in a concurrent map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.jvm.internal.CacheByClass

internal class ClassCache<V>(val factory: (Class<*>) -> V) : CacheByClass<V>() {
    val cache = ConcurrentHashMap<Class<*>, V>()

    /**
     * Racing callers may each run factory, but putIfAbsent makes all of them return the first
     * stored value.
     */
    fun getOrCompute(key: Class<*>): V = cache[key] ?: factory(key).let { value ->
        cache.putIfAbsent(key, value) ?: value
    }
}
