package unnamed

// True when this node has a marker and either its parent has none or its state is forced.
internal val TreeNode.shouldShowHeader: Boolean
    get() = marker?.let { this.parent()?.marker == null || state.forced } ?: false

/**
 * Keeps list order. transform runs on before, then active, then after.
 */
internal fun <T, R> SelectionWindow<T>.mapAll(transform: (T) -> R): SelectionWindow<R> =
    SelectionWindow(before = before.map(transform = transform), active = transform(active), after = after.map(transform = transform))
