/*
 * Shows an address that failed validation. It reads the original address and the per-field errors
 * from the fragment arguments. The address is rendered with its errors marked, or a default
 * message is shown when the address formats blank. An error summary appears in the title view only
 * when it is non-blank. The two buttons go through AddressErrorsFragmentPermissionsDispatcher, and
 * the binding exists only between onCreateView and onDestroyView.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import st.babyli.babylist.model.Address
import st.babyli.babylist.model.AddressFieldErrors

class AddressErrorsFragment : HiltBaseFragment() {

    /**
     * Non-null only while the view exists; onViewCreated reaches it through ?., so a null binding
     * skips all view setup.
     */
    private var binding: ActionViewBinding? = null
    private var originalAddress: Address? = null
    @JvmField var listener: ActiveRegistryRepository? = null
    @JvmField var controller: AddressCorrector? = null

    /**
     * Read from the arguments on first use only; a missing bundle or entry falls back to a
     * default-constructed AddressFieldErrors, so callers never see null.
     */
    private val fieldErrors by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_FIELD_ERRORS, AddressFieldErrors::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<AddressFieldErrors>(ARG_FIELD_ERRORS)
            }
        } ?: AddressFieldErrors()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_address_errors, container, false)
        // The binding must be set here, before onViewCreated runs, because all view setup reads
        // it.
        binding = ActionViewBinding.bind(rootView)
        return rootView
    }

    override fun onResumeHook() {}



    override fun onPauseHook() {
        //no op
    }

    override fun onStopHook() {
        //no op
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment holds none after its view is destroyed; a
        // later onViewCreated rebinds through onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // Stays null when there are no arguments or no address entry, which leads to the
            // default invalid-address text below.
            originalAddress = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_ORIGINAL_ADDRESS, Address::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(ARG_ORIGINAL_ADDRESS)
            }
        }

        binding?.let { b ->
            val titleView = b.titleView
            val contentView = b.subtitleView

            val originalAddr = originalAddress
            if (originalAddr != null) {
                val originalStr = originalAddr.toFormattedString()
                // A blank plain rendering leaves nothing to mark, so the default invalid-address
                // string is shown instead of an empty error-marked form.
                val displayText = if (originalStr.isNullOrBlank()) {
                    getString(R.string.address_invalid_default)
                } else {
                    originalAddress?.toFormattedString(
                        showErrors = true,
                        fieldErrors = fieldErrors
                    )
                }
                contentView.text = displayText

                // The title keeps its layout visibility when this is null or blank; it is only
                // made visible and filled when there is error text.
                val rawError = originalAddress?.errorsAsString(fieldErrors)
                if (!rawError.isNullOrBlank()) {
                    titleView.isVisible = true
                    titleView.text = originalAddress?.errorsAsString(fieldErrors)
                }
            } else {
                contentView.text = getString(R.string.address_invalid_default)
            }
            // Runs after the branch above, so for any address whose plain form is non-blank, the
            // content ends as the error-marked rendering.
            if (!originalAddress?.toFormattedString().isNullOrBlank()) {
                contentView.text = originalAddress?.toFormattedString(
                    showErrors = true,
                    fieldErrors = fieldErrors
                )
            }

            // Button taps are routed through AddressErrorsFragmentPermissionsDispatcher, not
            // straight to goBack or editAddress.
            b.primaryButton.setOnClickListener {
                AddressErrorsFragmentPermissionsDispatcher.goBackWithCheck(this)
            }
            b.secondaryButton.setOnClickListener {
                AddressErrorsFragmentPermissionsDispatcher.editAddressWithCheck(this)
            }
        }
    }

    /** Go back: leaves the address-not-found screen and the address editor under it, saving nothing. */
    fun goBack() {
        navigateBackWithResult(NudgeEvent.Close)
    }

    /** Edit address: back to the address editor. */
    fun editAddress() {
        onBackPressed()
    }

    companion object {
        /**
         * Callers must store the address and the errors under these keys, or the screen falls back
         * to the defaults.
         */
        private const val ARG_ORIGINAL_ADDRESS = "original_address"
        private const val ARG_FIELD_ERRORS = "field_errors"
    }
}
