/*
 * Logs the action once under a tag built from the view model's name, then emits it into effects.
 */
package unnamed

import timber.log.Timber

internal suspend fun <S : State, A : Action, E : Effect> ReducerViewModel<S, A, E>.emitAction(
    action: A
) {
    Timber.tag("${name()}.Action")
    Timber.d("Action sent - $action")
    effects.emit(action)
}
