/*
 * Answers KeyResolver lookups by normalizing the location through KeyCodec, finding its index in
 * the delegate, and reading the size or key at that index.
 */
package unnamed

class DelegatingSizeAdapter(val delegate: SizeDelegate) : KeyResolver() {

    override fun sizeFor(location: LocationRef): Int {
        val normalized = KeyCodec.normalize(location)
        return delegate.sizeAt(delegate.indexOf(normalized))
    }

    override fun resolve(location: LocationRef): ResolvedKey {
        val normalized = KeyCodec.normalize(location)
        return delegate.keyAt(delegate.indexOf(normalized))
    }
}
