/*
 * Holds a user's credit balance, active credits, line items and group gift funding, with zero or
 * an empty LinkedList as defaults for four of its five fields.
 */
package st.babyli.babylist.data

import com.google.gson.annotations.SerializedName

import java.util.LinkedList

import kotlin.c0.m_2

data class UserCredit(
    @SerializedName("balance")
    var creditBalance: Double = 0.0,
    @SerializedName("active_credits")
    val activeCredits: List<Credit> = LinkedList(),
    @SerializedName("line_items")
    val lineItems: List<LineItem> = LinkedList(),
    val groupGiftTotalFundedAmount: Double = 0.0,
    val groupGifts: List<GroupGiftFund> = m_2.g()
)
