/*
 * Singleton status label whose string form is always the text Active.
 */
package unnamed

object ActiveState : StatusLabel {
    override fun toString(): String = "Active"
}
