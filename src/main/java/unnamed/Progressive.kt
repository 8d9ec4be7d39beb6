/*
 * Read-only contract exposing a progress component's counts, position, timing, layout settings and
 * enabled state.
 */
package unnamed

interface Progressive {
    fun getCount(): Int

    fun getPolicy(): LayoutPolicy?

    fun getProgress(): Int

    fun getDuration(): Long

    fun getOrientation(): Orientation2

    fun isEnabled(): Boolean

    fun getIndex(): Int

    fun getOffset(): Int

    fun getEntries(): List<IndexOffset>
}
