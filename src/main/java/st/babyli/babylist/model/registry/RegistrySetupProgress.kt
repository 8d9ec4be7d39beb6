/*
 * Holds setup goals and returns the completed ones in list order.
 */
package st.babyli.babylist.model.registry

data class RegistrySetupProgress(
    val setUpGoals: List<SetupGoal>,
) {
    fun completedGoals(): List<SetupGoal> = setUpGoals.filter(SetupGoal::isCompleted)
}
