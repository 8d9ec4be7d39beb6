/*
 * Retrofit service with three suspending endpoints: group-gift details for a registry item id, a
 * POST of a fund redemption request, and the user's credit; each wraps its outcome in Result.
 */
package unnamed

import st.babyli.babylist.api.request.GroupGiftRundRedemptionsRequest
import st.babyli.babylist.api.response.GroupGiftResponse
import st.babyli.babylist.api.response.UserCreditResponse
import retrofit2.http.POST
import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.GET

interface GiftApi
{
    @GET("api/v2/reg_item/{id}/group_gift")
    suspend fun getGroupGift(@Path("id") regItemId: Int ): Result<GroupGiftResponse>

    @POST("api/v2/group_gift_fund_redemptions")
    suspend fun redeemGroupGiftFunds(@Body request: GroupGiftRundRedemptionsRequest): Result<Unit>

    @GET("api/v2/user/credit")
    suspend fun getUserCredit(): Result<UserCreditResponse>
}
