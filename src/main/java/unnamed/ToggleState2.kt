/*
 * Toggle state with a count; isHidden defaults to false.
 */
package unnamed

interface ToggleState2 {
    fun isHidden(): Boolean = false

    fun isEnabled(): Boolean

    val count: Int

    fun isSelected(): Boolean
}
