package unnamed

internal suspend fun <S : State, A : Action, E : Effect> ReducerViewModel<S, A, E>.emitAction(
    action: A
) {
    // Sets the tag to "<name>.Action" before logging and emitting.
    AppLogger.tag("${name()}.Action")
    AppLogger.d("Action sent - $action")
    effects.emit(action)
}
