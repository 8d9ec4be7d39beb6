/*
 * An immutable pair of optional pointer state and logs; EMPTY holds neither, and copy builds a new
 * pair.
 */
package unnamed

class StateSnapshot(
    val pointerState: IntrinsicsScope?,
    val logs: SnapshotLog?
) {
    companion object {
        @JvmField
        val EMPTY = StateSnapshot(pointerState = null, logs = null)

        // Bit 0 of mask keeps the current pointer state, bit 1 the current logs.
        @JvmStatic
        fun copy(snapshot: StateSnapshot, pointerState: IntrinsicsScopeImpl?, logs: SnapshotLog?, mask: Int): StateSnapshot {
            // Mask 3 returns both fields of snapshot and ignores the arguments, while mask 0 takes
            // both arguments.
            val newPointerState = if ((mask and 1) != 0) snapshot.pointerState else pointerState
            val newLogs = if ((mask and 2) != 0) snapshot.logs else logs
            return StateSnapshot(newPointerState, newLogs)
        }
    }
}
