/*
 * Provides three independent static helpers: a key search over NodeList entries, the choice of a
 * CancellableContinuation3 for a continuation, and conversion of registry collaborators into API
 * collaborators with matching role and state values.
 */
package unnamed

import kotlin.coroutines.Continuation
import st.babyli.babylist.api.model.ApiCollaborator
import st.babyli.babylist.api.model.ApiCollaboratorState
import st.babyli.babylist.api.model.ApiRole
import st.babyli.babylist.model.registry.Collaborator
import st.babyli.babylist.model.registry.CollaboratorState
import st.babyli.babylist.model.registry.Role

object ApiMappers {

    /**
     * Expects entries sorted by ascending key. It returns the index of an equal key, or a midpoint
     * whose key is below the target while the next key is above it; otherwise it returns low when
     * the loop ends. With keys 10, 20, 30 and key 25, midpoint 1 holds 20, low becomes 2, and 25 <
     * 30 returns 1. An empty list returns 0.
     */
    @JvmStatic
    fun binarySearchIndex(key: Int, nodes: NodeList): Int {
        var low = 0
        var high = nodes.size - 1

        while (low < high) {
            val index = (high - low) / 2 + low
            when {
                (nodes.content[index] as NodeEntry).key == key -> return index
                (nodes.content[index] as NodeEntry).key < key -> {
                    low = index + 1
                    if (key < (nodes.content[low] as NodeEntry).key) {
                        return index
                    }
                }
                else -> high = index - 1
            }
        }

        return low
    }


    /**
     * Reuses the holder's existing CancellableContinuation3 only when it reports itself reusable.
     * Otherwise it builds a new one, with first argument 2 for holders and 1 for any other
     * continuation.
     */
    @JvmStatic
    fun <T> getCompletionState(completion: Continuation<T>): CancellableContinuation3<T> =
        when {
            completion is CancellableHolder -> {
                val cancel: CancellableContinuation3<T>? = completion.cancellable()
                cancel?.takeIf { it.isReusable() }
                    ?: CancellableContinuation3(2, completion)
            }

            else -> CancellableContinuation3(1, completion)
        }


    /**
     * A null list maps to an empty one, and a null state stays null. Role always maps to a value.
     */
    @JvmStatic
    fun List<Collaborator>?.toApiCollaborators(): List<ApiCollaborator> {
        val collaborators = this ?: emptyList()
        return collaborators.map { collaborator ->
            ApiCollaborator(
                userId = collaborator.userId,
                email = collaborator.email,
                firstName = collaborator.firstName,
                lastName = collaborator.lastName,
                role = when (collaborator.role) {
                    Role.Owner -> ApiRole.Owner
                    Role.Partner -> ApiRole.Partner
                    Role.Collaborator -> ApiRole.Collaborator
                    Role.GiftGiver -> ApiRole.GiftGiver
                },
                state = collaborator.state?.let {
                    when (it) {
                        CollaboratorState.Pending -> ApiCollaboratorState.Pending
                        CollaboratorState.Active -> ApiCollaboratorState.Active
                        CollaboratorState.Inactive -> ApiCollaboratorState.Inactive
                    }
                },
            )
        }

    }
}
