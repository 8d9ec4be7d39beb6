package unnamed

/**
 * A state holder that destructures into its value and its setter: Compose's MutableState.
 */
typealias ObservableState2<T> = androidx.compose.runtime.MutableState<T>
