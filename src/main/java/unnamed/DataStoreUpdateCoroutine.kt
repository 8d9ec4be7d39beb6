package unnamed

import kotlin.coroutines.CoroutineContext

suspend inline fun <T> DataStore<T>.updateData(
    context: CoroutineContext,
    transform: suspend (t: T) -> T,
): T {
    val current = read(active = true)
    // The transform runs on the given context and receives the exact value checked below.
    val newValue = withContext(context) { transform(current.value) }
    // The stored hash only matches while the value read above was not mutated.
    return if ((current.value?.hashCode() ?: 0) == current.hashCode) {
        // An equal result skips the write, so an unchanged value causes no write.
        if (current.value != newValue) {
            write(newValue, active = true)
        }
        newValue
    } else {
        error("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
    }
}
