package st.babyli.babylist.network.endpoints

import st.babyli.babylist.data.SuggestedStore

/**
 * Wrapper class for the server's "Referral Sites" payload.
 * This conveys the list of SuggestedStore objects in the server's response.
 *
 */
data class ReferralSitesEndpoint(
    val suggestedSites: List<SuggestedStore>
)
