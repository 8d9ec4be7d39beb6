package unnamed

import st.babyli.babylist.api.request.GroupGiftRundRedemptionsRequest
import st.babyli.babylist.api.response.GroupGiftResponse
import st.babyli.babylist.api.response.UserCreditResponse

/**
 * {id} in getGroupGift is filled from regItemId; each call suspends and returns its result as
 * Result.
 */
interface GiftApi
{
    @HttpGet("api/v2/reg_item/{id}/group_gift")
    suspend fun getGroupGift(@PathParam("id") regItemId: Int ): Result<GroupGiftResponse>

    @HttpPost("api/v2/group_gift_fund_redemptions")
    suspend fun redeemGroupGiftFunds(@BodyParam request: GroupGiftRundRedemptionsRequest): Result<Unit>

    @HttpGet("api/v2/user/credit")
    suspend fun getUserCredit(): Result<UserCreditResponse>
}
