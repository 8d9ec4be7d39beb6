/*
 * Applies a nested snapshot's changes to its parent under a shared lock. Creating one tells the
 * parent that a nested snapshot is active. Either cancel or a successful tryApply then tells the
 * parent it has ended, and the finished flag makes sure this happens only once. On apply, the
 * modified states are merged into the parent, and the parent's id, invalid set, previous ids and
 * pinned handles are updated so that it takes over this snapshot's bookkeeping.
 */
package unnamed

/**
 * A nested snapshot whose changes are applied to its parent snapshot.
 */
class SnapshotApplyCommand(
    id: Long,
    invalid: SnapshotIdSet,
    readObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?,
    val parentSnapshot: BaseSnapshot,
) : BaseSnapshot(id, invalid, readObserver, writeObserver) {
    var finished: Boolean = false

    init {
        parentSnapshot.nestedActivated()
    }

    override fun cancel() {
        if (!disposed) {
            super.cancel()
            if (!finished) {
                finished = true
                parentSnapshot.nestedDeactivated()
            }
        }
    }

    override fun tryApply(): SnapshotApplyResult {
        val parent = parentSnapshot
        // A parent that is already applied or disposed can no longer take changes, so applying
        // fails without touching any state.
        if (parent.applied || parent.disposed) {
            return SnapshotApplyResult.Failed(this)
        }

        val modified = this.modified
        val ownId = snapshotId
        // Merges are computed before the lock is taken. When there are no modified states there is
        // nothing to merge.
        val map = if (modified != null) {
            PersistentMapUtils.optimisticMerges(parent.currentId(), this, parentSnapshot.invalidSet())
        } else {
            null
        }

        synchronized(PersistentMapUtils.lock) {
            PersistentMapUtils.validateOpen(this)
            if (modified != null && modified.size != 0) {
                val result = innerApplyLocked(parentSnapshot.currentId(), modified, map, parentSnapshot.invalidSet())
                if (result != SnapshotApplyResult.Success) {
                    return result
                }
                val parentModified = parentSnapshot.modifiedSet()
                if (parentModified != null) {
                    parentModified.addAll(modified)
                } else {
                    // When the parent has no modified set, it takes this set as its own, and this
                    // snapshot drops its reference.
                    parentSnapshot.assignModifiedSet(modified)
                    this.modified = null
                }
            } else {
                closeLocked()
            }

            if (parentSnapshot.currentId() < ownId) {
                parentSnapshot.advance()
            }
            // This snapshot's id and its previous ids are removed from the parent's invalid set,
            // so the parent treats those changes as visible.
            parentSnapshot.updateInvalidSet(parentSnapshot.invalidSet().clear(ownId).andNot(this.previousIds))
            parentSnapshot.recordPrevious(ownId)
            val handle = this.pinningHandle
            this.pinningHandle = -1
            if (handle >= 0) {
                parentSnapshot.previousPinnedSnapshots += handle
            }
            val ids = this.previousIds
            synchronized(PersistentMapUtils.lock) {
                parentSnapshot.previousIds = parentSnapshot.previousIds.or(ids)
            }
            var pinned = this.previousPinnedSnapshots
            if (pinned.isNotEmpty()) {
                if (parentSnapshot.previousPinnedSnapshots.isNotEmpty()) {
                    // The parent's pinned snapshots come first, followed by this snapshot's.
                    pinned = parentSnapshot.previousPinnedSnapshots + pinned
                }
                parentSnapshot.previousPinnedSnapshots = pinned
            }
        }
        applied = true
        if (!finished) {
            finished = true
            parentSnapshot.nestedDeactivated()
        }

        return SnapshotApplyResult.Success
    }
}
