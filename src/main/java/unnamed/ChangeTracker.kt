/*
 * Reports whether a boolean state's value differs by identity from the value captured at
 * construction, or whether any ancestor tracker reports a change.
 */
package unnamed

class ChangeTracker(
    source: BooleanState<*>,
    private val parent: ChangeTracker?
) {
    private val source: BooleanState<*> = source
    private val initialValue: Any? = source.value

    fun hasChanged(): Boolean {
        return source.value !== initialValue || parent?.hasChanged() ?: false
    }
}
