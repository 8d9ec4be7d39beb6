package unnamed

import st.babyli.babylist.data.CurrencyFormatter

/** The amount as the app shows money (its currency formatter). */
fun Double.toCurrencyString(): String = CurrencyFormatter.format(this)
