package unnamed

import st.babyli.babylist.model.user.Credit
import st.babyli.babylist.model.user.UserCredit

/** A row of the credits screen's lists: an active credit, or a line of the credit history. */
sealed class CreditRow {
    data class ActiveCredit(val credit: Credit) : CreditRow()

    data class LineItemState(val lineItem: UserCredit.LineItem) : CreditRow()
}
