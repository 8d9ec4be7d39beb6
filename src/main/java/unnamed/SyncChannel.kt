/*
 * Bundles a dispatcher and options with a lock object, a pending list started empty over 16 slots,
 * and a closed flag.
 */
package unnamed

internal class SyncChannel(
    @JvmField val dispatcher: EditorInputConnectionFactory,
    @JvmField val options: ResetLambda,
) {
    @JvmField val lock = Any()
    @JvmField val pending = NodeList<EntryRef<ConnectionEntry>>(arrayOfNulls(16), 0)
    @JvmField var closed = false
}
