/*
 * Models one group-gift contribution; its raw date string is exposed only through a formatter that
 * includes hours and minutes.
 */
package st.babyli.babylist.data

import st.babyli.babylist.helpers.DateHelper

data class GroupGiftContribution(
        val id: Int,
        val amount: Double,
        val funderName: String,
        private val fundedAt: String, // date string
        val redeemed: Boolean
){
    fun fundedAt(): String = DateHelper.formatDate(fundedAt, showHourMin = true)
}
