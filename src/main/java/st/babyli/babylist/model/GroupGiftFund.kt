/*
 * Parcelable, Compose-stable snapshot of a group gift fund: funded and redeemed totals, two
 * activity flags, a title, and a nullable list of unredeemed contributions.
 */
package st.babyli.babylist.model

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Parcelize
@Stable
data class GroupGiftFund(
    val fundedAmount: Double,
    val fundsRedeemedAmount: Double,
    val isActive: Boolean = true,
    val isRegItemActive: Boolean = true,
    val title: String = "",
    val unredeemedFunds: List<GroupGiftContribution>?
) : Parcelable
