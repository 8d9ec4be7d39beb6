package unnamed

/**
 * Fetches the entry for [inverse] and pairs it with the flag. On failure the entry becomes a
 * [FailureKey] holding the error and either the scan's current index (flag set) or [fallbackKey].
 */
public class ResultPairLambda(
  private val scan: CursorScan<Any>,
  private val fallbackKey: Int,
) {
  /**
   * With the flag set, a failure records where the scan currently stands.
   */
  public suspend operator fun invoke(inverse: Boolean): Pair<TypedKey<Any>, Boolean> {
    if (inverse) {
      return try {
        Pair(CursorScan.fetch(scan, inverse), inverse)
      } catch (t: Throwable) {
        Pair(FailureKey(scan.indexSource().current(), t), inverse)
      }
    }

    return try {
      Pair(CursorScan.fetch(scan, inverse), inverse)
    } catch (t: Throwable) {
      // Without the flag, a failure always falls back to the fixed key given at construction.
      Pair(FailureKey(fallbackKey, t), inverse)
    }
  }
}
