/*
 * A LongFilter whose accept returns true for every entry.
 */
package unnamed

internal class AcceptAllFilter : LongFilter {
    override fun accept(entry: Long): Boolean = true
}
