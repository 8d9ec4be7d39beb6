package unnamed

/**
 * A [binding] paired with its [index].
 */
class IndexedBinding(
    val index: Int,
    val binding: BindingSet.Binding
)
