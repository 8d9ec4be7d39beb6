/*
 * Holds a pn6 value behind the jw5 interface; b() reads pn6.a_5 rather than the stored value.
 */
package unnamed

class ReleasableHolder(
    val value: pn6,
) : jw5 {
    override fun b() {
        pn6.a_5
    }
}
