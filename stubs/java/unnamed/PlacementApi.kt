// Stand-in for the ad server's placements API, which is not rebuilt here (ads are not part of the
// rebuilt app): it serves no placements to any unit and sends no tracking request, so the
// placements code runs with nothing to show.
package unnamed

import st.babyli.babylist.api.response.PlacementsResponse

class PlacementApi {
    /** Always an answer with no placements. */
    suspend fun fetchPlacements(unitIds: List<String>, screen: String?, cacheControl: String?): Result<PlacementsResponse> =
        Result.success(PlacementsResponse(placements = emptyList()))

    /** Sends nothing. */
    suspend fun sendTrackingRequest(url: String): Result<Unit> = Result.success(Unit)
}
