/*
 * Holds the supported goals from a setup progress response and answers completion questions about
 * them. Every construction also stores itself and its completion state in the companion, so the
 * latest instance is what ourInstance and isCompleted report.
 */
package st.babyli.babylist.data.registry

import st.babyli.babylist.network.responses.SetupProgressResponse

class RegistrySetupProgress(setupProgressResponse: SetupProgressResponse?) {

    private val goals = arrayListOf<SetupGoal>()

    fun areAllGoalsCompleted(): Boolean = setupGoals().all { it.isCompleted }

    fun completedGoals(): List<SetupGoal> = setupGoals().filter { it.isCompleted }
    fun incompleteGoals(): List<SetupGoal> = setupGoals().filter { !it.isCompleted }
    val isIncomplete: Boolean get() = incompleteGoals().any()

    fun setupGoals(): List<SetupGoal> = goals.filter { it.isSupported }

    init {
        // A null response or a null goal list leaves goals empty. areAllGoalsCompleted is then
        // true, so completed becomes true.
        setupProgressResponse?.goals?.forEach { goal ->
            if (goal.isSupported) {
                goals.add(goal)
            }
        }

        cacheInstance(this)
    }

    fun findByGoalId(goalId: String): SetupGoal? {
        return goals.find { it.goalId == goalId }
    }

    companion object {
        private var completed = false
        private var cachedInstance: RegistrySetupProgress? = null
        private var cachedGoals: List<SetupGoal> = listOf()

        fun cacheInstance(setupProgress: RegistrySetupProgress) {
            cachedInstance = setupProgress
            cachedGoals = setupProgress.setupGoals()
            setCompleted(setupProgress.areAllGoalsCompleted())
        }

        fun isCompleted(): Boolean {
            return completed
        }

        fun ourInstance(): RegistrySetupProgress {
            // When nothing is cached, the new empty instance caches itself as it is built.
            return cachedInstance ?: RegistrySetupProgress(null)
        }

        fun setCompleted(completed: Boolean) {
            this.completed = completed
        }
    }
}
