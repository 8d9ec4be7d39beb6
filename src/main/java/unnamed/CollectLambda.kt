package unnamed

/**
 * Adapts [source] to a suspend function that collects into the given collector.
 */
public class CollectLambda(
  @JvmField public val source: nv2<Any?, Any?>,
) : suspend (ne7) -> Unit {
  override suspend fun invoke(collector: ne7) {
    source.i(collector)
  }
}
