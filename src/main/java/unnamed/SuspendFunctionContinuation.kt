/*
 * Suspending shortcut that runs handleUseCase with a null action.
 */
package unnamed

internal suspend fun ShowerActionHandler.invoke() =
    handleUseCase(
        action = null
    )
