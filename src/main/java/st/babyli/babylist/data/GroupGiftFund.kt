/*
 * Models a group gift's funding totals for one registry item; unredeemedFunds is nullable and both
 * active flags default to true.
 */
package st.babyli.babylist.data

data class GroupGiftFund(
        val regItemId: Int,
        val availableCredit: Double,
        val fundedAmount: Double,
        val fundsRedeemedAmount: Double,
        val isActive: Boolean = true,
        val isRegItemActive: Boolean = true,
        val title: String = String(),
        val unredeemedFunds: List<GroupGiftContribution>?,
        val userCreditBalance: Double
)
