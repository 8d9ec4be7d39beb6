/*
 * Wraps a nullable list of Collaborator values, so callers must handle null.
 */
package st.babyli.babylist.network.endpoints

import st.babyli.babylist.data.Collaborator

data class CollaboratorsEndpoint(
    val collaborators: List<Collaborator>?
)
