/*
 * Builds a file-backed preference store and checks values against the closed-segment marker.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

public object SegmentHelper {
    @JvmStatic
    public fun createStore(valueProvider: ValueProvider6, producer: () -> Any?): StoreWrapper {
        // The store gets no migrations and persists through HamCodec on the default file system.
        // It runs in a scope on the shared dispatcher with a supervisor job.
        val migrations = emptyList<Any?>()
        val list = listOf(PrunerBlocksHolder(migrations, null))
        val persister = HamCodec(
            FileSystemType.defaultFileSystem,
            FoldingSerializer(producer)
        )
        val runtime = ScopeFactory.create(CoroutineDispatcher.instance.plus(SocialExtImplKt.supervisorJob()))
        val ds = FileBackedStore<PreferenceStore>(
            persister,
            list,
            valueProvider,
            runtime
        )

        val store = StoreWrapper(ds)

        return StoreWrapper(store)
    }

    @JvmStatic
    public fun toSegment(value: Any?): SegmentNode {
        // The check is by identity, so only the exact closed marker throws. Any other value is
        // cast to SegmentNode, and a value of another type throws ClassCastException.
        if (value !== SegmentMarkers.closed) {
            return value as SegmentNode
        }
        error("Does not contain segment")
    }

    @JvmStatic
    public fun isClosed(value: Any?): Boolean = value === SegmentMarkers.closed
}
