package st.babyli.babylist.model

import S9.b_2

/**
 * Every field defaults to null, so any of them may be absent.
 */
class LineItem {
    @b_2("amount")
    var amount: Double? = null

    @b_2("description")
    var description: String? = null

    @b_2("display_type")
    var displayType: String? = null
}
