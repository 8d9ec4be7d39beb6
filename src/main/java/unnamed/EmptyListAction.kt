/*
 * Casts its argument to a nullable List, throwing for any other type, and returns Unit.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object EmptyListAction: Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(list: Any?): Any? {
        list as List<*>?
        return Unit
    }
}
