/*
 * Static helpers around Kotlin's internal ListBuilder: newBuilder creates one, build finalizes it,
 * and singletonList wraps Collections.singletonList.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.Collections
import kotlin.collections.builders.ListBuilder

object ListBuilderUtils {
    @JvmStatic
    fun newBuilder(): ListBuilder<Any?> = ListBuilder()

    @JvmStatic
    fun build(build: ListBuilder<Any?>): ListBuilder<*> {
        build.o()
        build.c = true
        // When b is zero or below, the shared ListBuilder.d is returned instead of the given
        // builder.
        return if (build.b > 0) build else ListBuilder.d
    }

    @JvmStatic
    fun <T> singletonList(element: T): List<T> = Collections.singletonList(element)
}
