package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Tapping the address as typed chooses it. */
class OriginalAddressClickListener(private val binding: AddressConfirmationBinding) : View.OnClickListener {
    override fun onClick(view: View?) {
        binding.originalRadio.isChecked = true
        binding.recommendedRadio.isChecked = false
    }
}

/** Tapping the recommended address chooses it. */
class RecommendedAddressClickListener(private val binding: AddressConfirmationBinding) : View.OnClickListener {
    override fun onClick(view: View?) {
        binding.recommendedRadio.isChecked = true
        binding.originalRadio.isChecked = false
    }
}

/** Confirm: runs the first commit's confirm action (SaveAddressAction) in the view's scope. */
class ConfirmClickListener(private val fragment: AddressConfirmationFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val binding = fragment.binding ?: return
        fragment.viewLifecycleOwner.lifecycleScope.launch { SaveAddressAction(fragment, binding)() }
    }
}

/** Edit: back to the address editor, to change the address there. */
class EditClickListener(private val fragment: AddressConfirmationFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.onBackPressed()
    }
}
