/*
 * Sends a registry's collaborator list to the server and, when the reply arrives, stores the
 * server's list back on the same Registry object before telling the caller. updateCollaborators
 * turns each Collaborator into a map with toJSON and passes the list, with the registry id, to the
 * shared ApiClient. The outcome goes to the ResultCallback as onSuccess or onFailure.
 */
package st.babyli.babylist.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import st.babyli.babylist.api.ApiCallback;
import st.babyli.babylist.api.ApiClient;
import st.babyli.babylist.data.registry.Registry;
import st.babyli.babylist.navigation.ResultCallback;
import st.babyli.babylist.network.endpoints.CollaboratorsEndpoint;

public class CollaboratorsAPIClient
{
    /**
     * registry and callback must be non-null: registry supplies the id and later receives the
     * result, and callback is invoked without any null check.
     */
    public void updateCollaborators(final Registry registry, List<Collaborator> collaborators, final ResultCallback callback)
    {
        ArrayList<HashMap<String, Object>> updatedCollaborators = new ArrayList<>();

        // Always send a list; it stays empty when there are no collaborators.
        if (collaborators != null)
        {
            for (Collaborator collaborator : collaborators)
            {
                updatedCollaborators.add(collaborator.toJSON());
            }
        }

        ApiClient.getInstance()
                .updateCollaborators(registry.getRegistryID(), updatedCollaborators)
                .d(new ApiCallback<CollaboratorsEndpoint>() {
                    @Override
                    public void onResponse(
                            Call<CollaboratorsEndpoint> call, Response<CollaboratorsEndpoint> response)
                    {
                        // The superclass handler runs first on every response, before this code
                        // decides between success and failure.
                        super.onResponse(call, response);

                        if (response.e() && response.a() != null)
                        {
                            CollaboratorsEndpoint endpoint = response.a();

                            // There may or may not be a collaborator list,
                            // we should be careful and also care of null objects
                            if(endpoint.getCollaborators() != null)
                            {
                                // The registry is updated from the server's reply, not from the
                                // list that was sent.
                                registry.setCollaborators(endpoint.getCollaborators());
                            } else
                            {
                                registry.setCollaborators(new ArrayList<Collaborator>());
                            }

                            // onSuccess fires only after the registry has been updated, so the
                            // caller can read the new collaborators from it straight away.
                            callback.onSuccess();
                        } else
                        {
                            // A response that fails the e() check, or whose a() is null, leaves
                            // the registry's collaborators unchanged.
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<CollaboratorsEndpoint> call, Throwable t)
                    {
                        super.onFailure(call, t);
                        // This failure path also leaves the registry unchanged and reports only
                        // after the superclass handler has run.
                        callback.onFailure();
                    }
                });
    }
}
