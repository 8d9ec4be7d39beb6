package api

import st.babyli.babylist.App

/**
 * Hands out the [ApiService] of the app's API client, so its calls go to the API environment the
 * client is set to at the time of the call, with the signed-in session.
 */
object ApiServiceHolder {
    val apiService: ApiService
        get() = App.appComponent.apiClient.get().create(ApiService::class.java)
}
