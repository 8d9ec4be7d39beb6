/*
 * Lists cash fund payment methods, each tied to a string resource for its display label.
 */
package st.babyli.babylist.model.registry

import androidx.annotation.StringRes
import st.babyli.babylist.R

enum class CashFundPaymentMethod(@StringRes val stringRes: Int) {
    Venmo(R.string.venmo),
    PayPal(R.string.paypal),
    Cash(R.string.cash),
    Other(R.string.other)
}
