package unnamed

class UndoRedoStack<T>(
    /**
     * The maximum combined number of initial undo and redo operations.
     */
    val capacity: Int = 100,
    undoStack: List<T> = emptyList(),
    redoStack: List<T> = emptyList(),
) {
    /**
     * The undo operations.
     */
    val undoStack = ArrayStore<T>().apply { addAll(undoStack) }
    /**
     * The redo operations.
     */
    val redoStack = ArrayStore<T>().apply { addAll(redoStack) }

    /**
     * Violations are only logged, so construction still succeeds with the given lists.
     */
    init {
        if (capacity < 0) {
            Logger6.error("Capacity must be a positive integer")
        }
        // Example: capacity 3 with 2 undo and 2 redo entries logs this error.
        if (undoStack.size + redoStack.size > capacity) {
            Logger6.error(
                "Initial list of undo and redo operations have a size greater than the given " +
                    "capacity."
            )
        }
    }
}
