/*
 * Groups consecutive text edits into undo history. One pending edit lives in a snapshot state.
 * mergeEdit either combines a new edit into it, or flushes it and makes the new edit pending, and
 * flush moves the pending edit onto the undo stack. The pending state is read with observation
 * turned off, so those reads are not recorded as snapshot reads. Flushing a non-null edit always
 * empties the redo stack first.
 */
package unnamed

class TextEditTracker(
    initial: TextEditOperation?,
    val history: UndoRedoStack<TextEditOperation>
) {
    val state = mutableStateOf(initial)

    /**
     * When nothing is pending, only state is reset to null and both stacks stay untouched.
     */
    fun flush() {
        val previous = Snapshot.currentThreadSnapshot()
        val observer = previous?.readObserver()
        val current = Snapshot.makeCurrentNonObservable(previous)
        val value = try {
            state.value as TextEditOperation?
        } finally {
            Snapshot.restoreNonObservable(previous, current, observer)
        }
        if (value != null) {
            val undoStack = history.undoStack
            val redoStack = history.redoStack
            // A new edit entering history discards everything that could have been redone.
            redoStack.clear()
            // Drop the oldest entries until the new one fits into the capacity.
            while (true) {
                // Example: capacity 3, with 0 redo and 3 undo entries, gives 3 > 2, so the oldest
                // undo entry is removed and the check repeats before the add.
                if (redoStack.size + undoStack.size > history.capacity - 1) {
                    if (!undoStack.isEmpty()) {
                        undoStack.removeAt(0)
                        continue
                    }
                    // With redo just cleared, this is reached only when capacity is 0 or less; the
                    // early return leaves the pending edit in state.
                    ErrorHelper.fail("List is empty.")
                    return
                }
                undoStack.add(value)
                break
            }
        }
        state.value = null
    }

    /**
     * Tries to fold operation into the pending edit; when they cannot be merged, the pending edit
     * goes to history and operation becomes pending.
     */
    fun mergeEdit(operation: TextEditOperation) {
        val previous = Snapshot.currentThreadSnapshot()
        val observer = previous?.readObserver()
        val current = Snapshot.makeCurrentNonObservable(previous)
        val currentEdit = try {
            state.value as TextEditOperation?
        } finally {
            Snapshot.restoreNonObservable(previous, current, observer)
        }
        if (currentEdit == null) {
            state.value = operation
            return
        }

        val currentIsReplace = currentEdit.isReplacement
        val currentPre = currentEdit.preText
        val currentPost = currentEdit.postText
        val currentStart = currentEdit.selectionStart
        val currentCursorPosition = currentEdit.operationType

        val newIsReplace = operation.isReplacement
        val newPre = operation.preText
        val newPost = operation.postText
        val newStart = operation.selectionStart

        // A merge needs both edits to be replacements and the new one to be no older and less than
        // 5000 timestamp units later. Neither edit's postText may be a lone line break, and both
        // must share an operationType.
        val mergedEdit = when {
            !currentIsReplace || !newIsReplace -> null
            operation.timestamp < currentEdit.timestamp -> null
            operation.timestamp - currentEdit.timestamp >= 5000L -> null
            currentPost == "\n" || currentPost == "\r\n" || newPost == "\n" || newPost == "\r\n" -> null
            currentCursorPosition != operation.operationType -> null
            // Insert example: pending "ab" inserted at 10 gives idx 12. A new insert at 12 merges
            // into one insert of "ab" plus the new text at 10, keeping the older preRange and
            // timestamp.
            currentCursorPosition == EditType.Insert -> {
                val idx = currentPost.length + currentStart
                if (idx == newStart) {
                    TextEditOperation(
                        selectionStart = currentEdit.selectionStart,
                        preText = "",
                        postText = TextConcat.join(currentPost, newPost),
                        preRange = currentEdit.preRange,
                        postRange = operation.postRange,
                        timestamp = currentEdit.timestamp
                    )
                } else {
                    null
                }
            }

            // Deletes merge only when both edits classify to the same position and that position
            // is Start or End.
            currentCursorPosition == EditType.Delete &&
                    currentEdit.classify() == operation.classify() &&
                    (currentEdit.classify() == CursorPosition.Start || currentEdit.classify() == CursorPosition.End) -> {
                when {
                    // The new deletion ends where the pending one starts. For example, pending at
                    // 5 and new "xy" at 3 (3 + 2 = 5) give a start of 3, with "xy" placed before
                    // the pending text.
                    currentStart == newPre.length + newStart -> {
                        TextEditOperation(
                            selectionStart = operation.selectionStart,
                            preText = TextConcat.join(newPre, currentPre),
                            postText = "",
                            preRange = currentEdit.preRange,
                            postRange = operation.postRange,
                            timestamp = currentEdit.timestamp
                        )
                    }

                    // Both deletions start at the same index, so the new deleted text is appended
                    // after the pending text and the start stays.
                    currentEdit.selectionStart == newStart -> {
                        TextEditOperation(
                            selectionStart = currentEdit.selectionStart,
                            preText = TextConcat.join(currentPre, newPre),
                            postText = "",
                            preRange = currentEdit.preRange,
                            postRange = operation.postRange,
                            timestamp = currentEdit.timestamp
                        )
                    }

                    else -> null
                }
            }

            else -> null
        }

        if (mergedEdit != null) {
            state.value = mergedEdit
            return
        } else {
            // flush pushes the old pending edit to the undo stack before the new edit replaces it.
            flush()
            state.value = operation
        }
    }
}
