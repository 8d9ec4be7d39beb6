package unnamed

/**
 * Stack order is before, active, then after. It is never empty because active is always included.
 */
class NavStackList<T>(before: Iterable<T>, active: T, after: Iterable<T>) : Iterable<T> {
    val before: Iterable<T> = before
    val after: Iterable<T> = after
    /**
     * The elements that make up the navigation stack, in stored order.
     */
    private val stack: List<T> = before.toList().plus(active).plus(after)

    /**
     * The active element
     */
    val active: T = active

    /**
     * The top element in the stack
     */
    val top: T = stack.first()

    /**
     * The base element, which may be the active element
     */
    val root: T = stack.last()
    override fun iterator(): Iterator<T> {
        return stack.iterator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is NavStackList<*>) return false
        val that: NavStackList<*> = other
        if (top != that.top) return false
        if (active != that.active) return false
        if (root != that.root) return false
        // These use the Iterables' own equals, so equality depends on their implementations.
        if (before != that.before) return false
        if (after != that.after) return false
        return true
    }

    /**
     * top and root derive from before, active and after, so hashing those three stays consistent
     * with equals.
     */
    override fun hashCode(): Int {
        var hashCode: Int = before.hashCode()
        hashCode = 31 * hashCode + (active?.hashCode() ?: 0)
        hashCode = 31 * hashCode + after.hashCode()
        return hashCode
    }

    override fun toString(): String {
        // With an empty before, top is the active element. With an empty after, root is the active
        // element.
        return "NavStackList(active=" + active + ", top=" + top + ", root=" + root + ", stack=" + stack + ")"
    }
}
