/*
 * Parcelable snapshot of a user's credit: balance, active credits, group gift funds and itemized
 * lines, each defaulting to empty or zero when absent.
 */
package st.babyli.babylist.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.GroupGiftFund

@Parcelize
data class UserCredit(
    val activeCredits: List<Credit> = emptyList(),
    val balance: Double = 0.0,
    val groupGifts: List<GroupGiftFund> = emptyList(),
    val lineItems: List<LineItem> = emptyList()
) : Parcelable {
    @Parcelize
    data class LineItem(
        val amount: Double = 0.0,
        val description: String = "",
        val displayType: String = ""
    ) : Parcelable
}
