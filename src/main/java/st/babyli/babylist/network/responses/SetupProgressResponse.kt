/*
 * Wraps the list of setup goals in a single-field holder.
 */
package st.babyli.babylist.network.responses

import st.babyli.babylist.data.registry.SetupGoal

data class SetupProgressResponse(
    val goals: List<SetupGoal>
)
