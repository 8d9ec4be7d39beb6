package unnamed

internal interface UserRegistryApi {
    /**
     * Links the user to the registry given by registryId; the outcome comes back as a Result.
     */
    @ApiEndpoint("api/v2/user/")
    suspend fun linkUserToRegistry(
        @ApiParam("registry_id") registryId: Int
    ): Result<Unit>
}
