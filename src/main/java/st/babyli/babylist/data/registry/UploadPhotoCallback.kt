/*
 * Handles the result of a registry photo upload. Both paths first clear the registry's pending
 * image. A successful response carrying a photo URL stores it on the registry and caches the
 * values, while a failed call or unsuccessful response shows a failure toast. Toasts appear only
 * when a context was given.
 */
package st.babyli.babylist.data.registry

import android.content.Context
import android.util.Log
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response
import st.babyli.babylist.R
import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.network.endpoints.DefaultRegistryEndpoint

/**
 * Callback after uploading a registry photo
 */
class UploadPhotoCallback(private val registry: Registry, private val context: Context?) : ApiCallback<DefaultRegistryEndpoint>() {


    override fun onFailure(call: Call<DefaultRegistryEndpoint>, throwable: Throwable) {
        registry.pendingImage = null
        Log.e("REGISTRY", "Registry photo upload: failure")
        super.onFailure(call, throwable)
        context?.let {
            // Launched on Dispatchers.Main so the toast shows on the main thread whatever thread
            // runs this callback.
            CoroutineScope(Dispatchers.Main).launch {
                Toast.makeText(context, context.getString(R.string.photo_upload_failure), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResponse(call: Call<DefaultRegistryEndpoint>, response: Response<DefaultRegistryEndpoint>) {
        registry.pendingImage = null
        Log.d("REGISTRY", "Registry Photo uploaded successfully")
        val scope = CoroutineScope(Dispatchers.Main)
        // A 2xx status with no body still falls to the failure toast.
        if (response.isSuccessful && response.body() != null) {
            val endPoint = response.body()
            if (endPoint != null) {
                // With no photo URL in the body, nothing is stored and no toast appears.
                endPoint.registry?.photoUrl?.let {
                    registry.imageURL = it
                    context?.let {
                        scope.launch {
                            Toast.makeText(context, context.getString(R.string.photo_upload_success), Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Runs after the URL assignment, so the cache holds the new image URL.
                    registry.cacheRegistryValues()
                }
            }
        } else {
            context?.let {
                scope.launch {
                    Toast.makeText(context, context.getString(R.string.photo_upload_failure), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
