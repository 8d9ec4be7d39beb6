package api

import st.babyli.babylist.api.ApiClient

/**
 * Hands out the [ApiService] of the app's API client, so its calls go to the API environment the
 * client is set to at the time of the call, with the signed-in session.
 */
object ApiServiceHolder {
    val apiService: ApiService
        get() = ApiClient.getInstance().create(ApiService::class.java)
}
