/*
 * A predicate that is true only for checkables that are not checked.
 */
package unnamed

object UnselectedFilter : (ReadOnlyCheckable) -> Boolean {
    override fun invoke(checkable2: ReadOnlyCheckable): Boolean {
        return !checkable2.isChecked
    }
}
