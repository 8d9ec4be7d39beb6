package unnamed

import kotlin.jvm.internal.Lambda

// Predicate that accepts every element.
class ReturnTrueLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    /**
     * Ignores its argument, null included, and always returns boxed true.
     */
    override fun invoke(p1: Any?): Any? {
        return true
    }
}
