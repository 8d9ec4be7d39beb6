package unnamed

import st.babyli.babylist.api.response.EventFontsResponse

/**
 * Callers read success or failure from the returned Result.
 */
interface UserFontsApi {

    /**
     * Fetches the fonts the user can select.
     */
    @HttpGet("api/v3/user_selectable_fonts")
    suspend fun fetchSelectableFonts(): kotlin.Result<EventFontsResponse>
}
