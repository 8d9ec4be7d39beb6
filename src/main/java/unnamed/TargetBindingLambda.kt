package unnamed

/**
 * Returns a suspend action that stores the received target on this executor and then
 * runs [block] on the executor's scope.
 */
internal fun ScopedExecutor.bindTarget(
    block: suspend (ExecutionScope) -> Unit,
): suspend (ExecutionTarget) -> Unit = { newTarget ->
    target = newTarget
    block(scope)
}
