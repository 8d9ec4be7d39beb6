package unnamed

import st.babyli.babylist.api.response.InsertCardsOrdersResponse

interface InsertCardOrdersApi {
    /**
     * The {registryId} placeholder name matches the string given to the parameter annotation.
     */
    @yr7("api/v3/registries/{registryId}/insert_card_orders")
    suspend fun insertCardOrders(@hbc("registryId") registryId: Int): Result<InsertCardsOrdersResponse>
}
