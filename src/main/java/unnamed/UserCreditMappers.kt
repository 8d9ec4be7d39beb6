/*
 * Maps API credit and group-gift models into domain models, replacing null numbers with zero
 * through NumberUtils.orZero, null booleans with false, and null strings and lists with empty
 * ones. Group-gift contributions without an id are dropped. A contribution's fundedAt is parsed as
 * a UTC timestamp with milliseconds, or failing that as a plain date, and reformatted as MM/dd/yy.
 * Any value that is blank, rejected by isDateString or unparseable becomes an empty string.
 */
package unnamed

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import st.babyli.babylist.api.model.ApiGroupGift
import st.babyli.babylist.api.model.ApiUserCredit
import st.babyli.babylist.model.GroupGiftContribution
import st.babyli.babylist.model.GroupGiftFund
import st.babyli.babylist.model.user.Credit
import st.babyli.babylist.model.user.UserCredit
import timber.log.Timber

/**
 * Each active credit and line item is mapped one to one, and group gifts go through
 * toGroupGiftFund.
 */
fun ApiUserCredit.toUserCredit(): UserCredit = UserCredit(
    activeCredits = activeCredits.orEmpty().map { credit ->
        Credit(
            balance = NumberUtils.orZero(credit.balance),
            campaignName = credit.campaignName,
            expiresAt = credit.expiresAt,
            isPromotional = credit.isPromotional ?: false,
            isReturn = credit.isReturn ?: false,
            isGroupGiftContribution = credit.isGroupGiftContribution ?: false
        )
    },
    balance = NumberUtils.orZero(balance),
    groupGifts = groupGifts.orEmpty().map { it.toGroupGiftFund() },
    lineItems = lineItems.orEmpty().map { item ->
        UserCredit.LineItem(
            amount = NumberUtils.orZero(item.amount),
            description = item.description.orEmpty(),
            displayType = item.displayType.orEmpty()
        )
    },
)

fun ApiGroupGift.toGroupGiftFund() = GroupGiftFund(
    fundedAmount = NumberUtils.orZero(fundedAmount),
    fundsRedeemedAmount = NumberUtils.orZero(fundsRedeemedAmount),
    isActive = isActive ?: false,
    isRegItemActive = isRegItemActive ?: false,
    title = title.orEmpty(),
    unredeemedFunds = unredeemedFunds.orEmpty().mapNotNull { contribution ->
        contribution.id?.let { id ->
            GroupGiftContribution(
                id = id,
                amount = NumberUtils.orZero(contribution.amount),
                funderName = contribution.funderName.orEmpty(),
                fundedAtFormatted = contribution.fundedAt.let { fundedAt ->
                    if (!fundedAt.isNullOrBlank()) {
                        // Only strings accepted by isDateString are parsed; any other string gives
                        // a null calendar and an empty result.
                        val calendar = if (isDateString(fundedAt) && fundedAt.isNotBlank()) {
                            val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                            val date: Date? = if (isDateString(fundedAt)) {
                                try {
                                    // This pattern expects a literal T before the time and a
                                    // literal Z after three millisecond digits, and reads the
                                    // value as UTC.
                                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                                    format.timeZone = TimeZone.getTimeZone("UTC")
                                    try {
                                        format.parse(fundedAt)
                                    } catch (e: ParseException) {
                                        // Falls back to a date-only format
                                        try {
                                            // parse accepts a matching prefix, so a timestamp
                                            // without milliseconds fails the first pattern and
                                            // keeps only its date here; this formatter uses the
                                            // default time zone, not UTC.
                                            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(fundedAt)
                                        } catch (fallbackError: ParseException) {
                                            // When both patterns fail, the error is logged and the
                                            // date is null.
                                            Timber.e(fallbackError)
                                            null
                                        }
                                    }
                                } catch (e: NullPointerException) {
                                    // A NullPointerException during parsing is also logged and
                                    // treated as no date.
                                    Timber.e(e)
                                    null
                                }
                            } else {
                                null
                            }
                            if (date != null) {
                                // The parsed instant is set on a calendar created in UTC.
                                utcCalendar.time = date
                                utcCalendar
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        if (calendar != null) {
                            // A new formatter uses the default time zone, so the calendar's UTC
                            // zone does not affect the text; a timestamp at midnight UTC can show
                            // the previous day in zones west of UTC.
                            SimpleDateFormat("MM/dd/yy", Locale.US).format(calendar.time)
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                },
            )
        }
    }
)
