package unnamed

import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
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

/**
 * Confirm: saves the chosen address (the recommended one when its button is checked, else the one
 * typed) as the user's confirmed address, then leaves the verification and the editor below it.
 * A failure is reported and told in a toast.
 */
class ConfirmClickListener(private val fragment: AddressConfirmationFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val recommendedChosen = fragment.view?.findViewById<CompoundButton>(R.id.recommended_radio)?.isChecked == true
        val address = (if (recommendedChosen) fragment.recommendedAddress else fragment.originalAddress) ?: return
        val repository = fragment.listener ?: return
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val privateAddress = fragment.registryRepo.getRegistry2()?.privateAddress
            val result = repository.correctAddress(address, privateAddress, true)
            result.exceptionOrNull()?.let {
                ApiErrorUtils.handleError(it)
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.address_confirmation_fail), Toast.LENGTH_LONG).show()
            }
            if (result.isSuccess && fragment.arguments?.getBoolean("show_toast") == true) {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.address_confirmation_success), Toast.LENGTH_LONG).show()
            }
            fragment.navigateBackWithResult(NudgeEvent.Close)
        }
    }
}

/** Edit: back to the address editor, to change the address there. */
class EditClickListener(private val fragment: AddressConfirmationFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.onBackPressed()
    }
}
