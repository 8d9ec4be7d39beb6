/*
 * When the keyboard's done action fires, this hides the keyboard and parses the amount field. A
 * valid amount schedules a price update on the fragment; any other amount shows a range error on
 * the input.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import st.babyli.babylist.R

class AmountEditorActionListener(
    val fragment: GroupGiftBufferFragment,
    val binding: GroupGiftBufferBinding,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.fragment.baseActivity.hideKeyboard(null)
            val amount =
                PriceFormatter.parse(
                    binding.amountInput.editText.text
                        .toString(),
                )

            // Both ends are inclusive, so 1.0 and 10000.0 pass, while 0.5 or 10000.01 show the
            // error.
            if (amount in
                1.0..10000.0
            ) {
                // The update runs 200 ms later on the input view's queue rather than inside this
                // callback.
                this.binding.amountInput.editText.postDelayed({ this.fragment.updatePrice(amount) }, 200)
            } else {
                this.binding.amountInput.updateLabel(
                    fragment.baseActivity.getString(
                        R.string.group_gift_buyer_amount_input_error,
                        PriceFormatter.format(1.0),
                        PriceFormatter.format(10000.0),
                    ),
                    true,
                )
                this.binding.amountInput.setVisibilityError(
                    true,
                )
            }
        }

        // Returning false, even after handling the done action, leaves the event unconsumed.
        return false
    }
}
