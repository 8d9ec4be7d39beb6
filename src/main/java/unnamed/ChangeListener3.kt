/*
 * Single-method callback that receives a ChangeEvent; because it is a fun interface, a lambda can
 * implement it.
 */
package unnamed

fun interface ChangeListener3 {
    fun onChange(
        value: ChangeEvent,
    )
}
