/*
 * Puts the buffered or base amount into the amount field when the toggle changes. When checked, it
 * rewrites the text only if it differs. When unchecked, it always rewrites the text and sets the
 * goal to the base amount.
 */
package unnamed

import android.widget.CompoundButton

class ToggleCheckedListener(binding: FormBinding, model: GroupGiftFragment) :
    CompoundButton.OnCheckedChangeListener {
    private val model: GroupGiftFragment
    private val binding: FormBinding

    init {
        this.model = model
        this.binding = binding
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: kotlin.Boolean) {
        val o = if (isChecked) model.bufferedAmount else model.baseAmount
        // Dropping the first character of the formatted amount strips the currency symbol, leaving
        // only the number in the field.
        val price = PriceFormatter.formatPrice(
            o
        ).substring(1)
        if (isChecked) {
            val origPrice = binding.amountInput.editText.text?.toString()
            if (origPrice != price) {
                binding.amountInput.editText.setText(price)
            }
        } else {
            binding.amountInput.editText.setText(price)
            model.updateGoalAmount(model.baseAmount)
        }
    }
}
