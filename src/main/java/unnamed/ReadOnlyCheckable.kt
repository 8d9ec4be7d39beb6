/*
 * Exposes a checked state that callers can read but cannot change through it.
 */
package unnamed

interface ReadOnlyCheckable {

    fun isChecked(): Boolean
}
