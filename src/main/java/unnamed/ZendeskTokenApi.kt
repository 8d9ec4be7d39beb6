package unnamed

interface ZendeskTokenApi {
    /**
     * This path is relative to the client's base URL, and the outcome is wrapped in Result.
     */
    @HttpGet("api/v3/user_zendesk_token")
    suspend fun getZendeskToken(): Result<String>
}
