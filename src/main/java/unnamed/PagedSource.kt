/*
 * Fetches a result for a start–end position range and reports whether more remain.
 */
package unnamed

public interface PagedSource {
  public fun fetchRange(
    startPosition: Long,
    endPosition: Long,
  ): CacheItemResult<PackedSize>

  public fun hasMore(): Boolean
}
