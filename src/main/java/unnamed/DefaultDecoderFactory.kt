/*
 * Initial match state: requestMatch wraps the transformer in a new SnapshotImpl with two null
 * arguments, and cancel returns this same object.
 */
package unnamed

object DefaultDecoderFactory : MatchState() {
    override fun requestMatch(transformer: HhdTransformer): MatchState =
        SnapshotImpl(transformer, null, null)

    override fun cancel() = this
}
