/*
 * Tracks whether loading is under way and runs loading tasks through a TaskRunner.
 */
package unnamed

class LoadingTracker(val repository: TaskRunner) {
    val loadingState = StateFlowValue(false)
    var pendingContinuation: CancellableContinuation3? = null

    fun resetLoading() {
        // Clears only the secondary flag, so isLoading stays true while the primary flag is set.
        loadingState.secondary.value = false
    }

    fun isLoading(): Boolean {
        return loadingState.primary.value || loadingState.secondary.value
    }

    suspend fun runTask(source: UserInputSource) {
        val step = LoadingStep(this, null)
        // The step and the task both hold this tracker, and repository.execute runs the task.
        val task = LoadingTask(this, step, source, null)
        repository.execute(source, task)
    }
}
