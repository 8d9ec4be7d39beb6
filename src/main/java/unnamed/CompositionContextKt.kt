/*
 * Reads composition-local values from a scope and builds a new scope from provided values.
 */
package unnamed

fun <T> readContextValue(
    scope: CompositionLocalScope,
    local: StateHolderBase
): T {
    // A local missing from the scope falls back to the local's own state.
    val state = scope.get(local) ?: local.getState()
    return state.readValue(scope) as T
}

fun provideContextValues(
    values: Array<out ProvidedValue<*>>,
    parentScope: CompositionLocalScope,
    previousScope: CompositionLocalScope
): CompositionLocalScope {
    val empty = PersistentLocalScope.Empty
    val builder = PersistentLocalScope.Builder(empty)
    builder.map = empty
    values.forEach { value ->
        val local = value.source
        // Each value is resolved against the previous scope's entry. It is kept only if it is
        // marked used or the parent lacks that local, so the new scope holds just those entries.
        if (value.used || !parentScope.containsKey(local)) {
            val state = local.resolveState(value, previousScope.get(local))
            builder.put(local, state)
        }
    }
    return builder.build()
}
