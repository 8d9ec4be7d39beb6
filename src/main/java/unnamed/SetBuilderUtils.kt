/*
 * Returns the builder if backing.i is positive after backing.b() runs, and the shared SetBuilder.b
 * otherwise. Also builds immutable singleton sets.
 */
package unnamed

import java.util.Collections
import kotlin.collections.builders.SetBuilder

object SetBuilderUtils {
    fun <E> nonEmptyOrEmpty(builder: SetBuilder<E>): SetBuilder<E> {
        val backing = builder.a
        backing.b()
        return if (backing.i > 0) builder else SetBuilder.b as SetBuilder<E>
    }

    fun <T> singletonSet(element: T): Set<T> = Collections.singleton(element)
}
