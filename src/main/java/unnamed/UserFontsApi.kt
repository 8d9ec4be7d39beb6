package unnamed

import st.babyli.babylist.api.response.EventFontsResponse
import retrofit2.http.GET

/**
 * Callers read success or failure from the returned Result.
 */
interface UserFontsApi {

    /**
     * Fetches the fonts the user can select.
     */
    @GET("api/v3/user_selectable_fonts")
    suspend fun fetchSelectableFonts(): kotlin.Result<EventFontsResponse>
}
