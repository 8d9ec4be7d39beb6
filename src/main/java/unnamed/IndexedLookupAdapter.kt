/*
 * Resolves a LocationRef through the delegate's table: the KeyCodec-normalized location gives an
 * anchor index, which is then mapped to an index or to its ItemTree.
 */
package unnamed

internal class IndexedLookupAdapter(
    @JvmField val delegate: CatalogIndex,
) : KeyResolver() {
    override fun resolveIndex(location: LocationRef): Int =
        delegate.indexForAnchor(delegate.table.anchorIndex(KeyCodec.normalize(location)))

    override fun resolveItem(location: LocationRef): ItemTree =
        delegate.table.let { table -> table.anchorFor(table.anchorIndex(KeyCodec.normalize(location))) }
}
