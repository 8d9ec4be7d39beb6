/*
 * Drives a form with a store spinner, an amount field and submit and save buttons. onCreateView
 * inflates the layout and checks every required view, then onViewCreated wires the inputs to
 * TransferLinkViewModel. The view model supplies registry entries for the spinner, a channel of
 * error and success results, and a loading flag that locks the inputs, and each of these is
 * observed with viewLifecycleOwner. Submit stays enabled only while a non-placeholder store and a
 * non-empty amount are present, a check that updateSubmitEnabled reruns on selection, on typing
 * and when loading ends. The binding field is the shared state that every callback reads.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.flow.receiveAsFlow
import com.slack.circuit.runtime.screen.Screen

class TransferFragment : SetupHiltFragment() {
    /**
     * Non-null only from a successful onCreateView until onDestroyView; later callbacks read it
     * through this field and skip their work when it is null.
     */
    var binding: FragmentTransferBinding? = null
    val viewModel: TransferLinkViewModel by viewModels()
    /**
     * Chooses the submit label: true uses the transfer text and false the give-money text, and it
     * is read again on every amount edit.
     */
    var isTransfer = true
    /**
     * Must be assigned before a success snackbar's action is tapped, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityNavigator: DeeplinkNavigator

    /**
     * Enables submit only when the selected entry is not the empty placeholder and the amount has
     * text; for items "", A, B, position 0 disables it and position 2 with amount 5 enables it. If
     * the binding or the item list is not ready, the button is left as it is.
     */
    private fun updateSubmitEnabled() {
        val b = binding ?: return
        val items = viewModel.items ?: return
        val store = items.getOrNull(b.storeSpinner.selectedItemPosition)
        val amountText = b.amountInput.text
        b.submitButton.isEnabled = store != "" && !amountText.isNullOrEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the fragment manager adds the returned root to container.
        val view = inflater.inflate(R.layout.transfer_fragment_view, container, false)
        // Each required view is looked up in order; the first missing id is reported.
        var missingId = R.id.transfer_fragment
        // The labeled do-while(false) acts as a breakable block: any failed lookup jumps past the
        // return to the report at the end, with missingId naming that lookup.
        bind@ do {
            val progressIndicator =
                ViewBindingUtils.findChildViewById(view, R.id.transfer_fragment) as CircularProgressIndicator? ?: break@bind
            missingId = R.id.submit_button
            val submitButton = ViewBindingUtils.findChildViewById(view, R.id.submit_button) as AppCompatButton? ?: break@bind
            missingId = R.id.other_store_layout
            val otherStoreLayout =
                ViewBindingUtils.findChildViewById(view, R.id.other_store_layout) as ConstraintLayout? ?: break@bind
            missingId = R.id.save_button
            val saveButton = ViewBindingUtils.findChildViewById(view, R.id.save_button) as AppCompatButton? ?: break@bind
            missingId = R.id.other_store_input
            val otherStoreInput = ViewBindingUtils.findChildViewById(view, R.id.other_store_input) as EditText? ?: break@bind
            missingId = R.id.amount_input
            val amountInput =
                ViewBindingUtils.findChildViewById(view, R.id.amount_input) as TextInputEditText? ?: break@bind
            missingId = R.id.error_view
            // error_view is a nested layout, so its error_text child is searched inside it and, if
            // absent, reported by its own id instead of through missingId.
            val errorView = ViewBindingUtils.findChildViewById(view, R.id.error_view) ?: break@bind
            val errorRoot = errorView as LinearLayout
            val errorText = ViewBindingUtils.findChildViewById(errorView, R.id.error_text) as MaterialTextView?
            if (errorText == null) {
                ThrowHelper.throwNullPointer(
                    "Missing required view with ID: " + errorView.resources.getResourceName(R.id.error_text)
                )
                return null
            }
            // Pairs the nested root with its text view; the error observer writes into text and
            // shows root.
            val errorLayout = LayoutErrorBinding(errorRoot, errorText)
            missingId = R.id.transfer_fragment_0233
            // Several lookups only confirm that the view exists, and their results are not kept in
            // the binding.
            ViewBindingUtils.findChildViewById(view, R.id.transfer_fragment_0233) as ImageView? ?: break@bind
            missingId = R.id.store_spinner
            val storeSpinner = ViewBindingUtils.findChildViewById(view, R.id.store_spinner) as Spinner? ?: break@bind
            missingId = R.id.store_layout
            val storeLayout = ViewBindingUtils.findChildViewById(view, R.id.store_layout) as TextInputLayout? ?: break@bind
            missingId = R.id.transfer_fragment_03dd
            ViewBindingUtils.findChildViewById(view, R.id.transfer_fragment_03dd) as MaterialTextView? ?: break@bind
            missingId = R.id.transfer_fragment_043f
            ViewBindingUtils.findChildViewById(view, R.id.transfer_fragment_043f) as MaterialTextView? ?: break@bind
            missingId = R.id.transfer_fragment_044d
            ViewBindingUtils.findChildViewById(view, R.id.transfer_fragment_044d) as MaterialTextView? ?: break@bind
            missingId = R.id.transfer_fragment_044f
            ViewBindingUtils.findChildViewById(view, R.id.transfer_fragment_044f) as MaterialTextView? ?: break@bind
            missingId = R.id.transfer_fragment_045c
            ViewBindingUtils.findChildViewById(view, R.id.transfer_fragment_045c) as MaterialTextView? ?: break@bind
            missingId = R.id.root_045d
            ViewBindingUtils.findChildViewById(view, R.id.root_045d) as MaterialTextView? ?: break@bind
            // The inflated root must be a ScrollView; another root type fails this cast with
            // ClassCastException.
            val root = view as ScrollView
            binding = FragmentTransferBinding(
                root,
                progressIndicator,
                submitButton,
                otherStoreLayout,
                saveButton,
                otherStoreInput,
                amountInput,
                errorLayout,
                storeSpinner,
                storeLayout
            )
            return root
        } while (false)
        // Reached only through a break, so missingId holds the id of the first view that was not
        // found.
        ThrowHelper.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment no longer holds the destroyed view hierarchy.
        binding = null
    }

    /**
     * These hooks are left empty; all wiring happens in onViewCreated.
     */
    override fun setupViews() {}
    override fun setupObservers() {}
    override fun setupListeners() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops here if onCreateView did not produce a binding.
        val binding = this.binding ?: return
        // The default true applies only when there are no arguments; Bundle.getBoolean returns
        // false for a missing key in a bundle that is present.
        isTransfer = arguments?.getBoolean("isTransfer") ?: true
        binding.storeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Ignores selections made before the registry list has arrived.
                val items = viewModel.items ?: return
                updateSubmitEnabled()
                // The literal entry Other Store reveals the free-text store layout, and every
                // other entry hides it.
                if (items[position] == "Other Store") {
                    binding.otherStoreLayout.visibility = View.VISIBLE
                } else {
                    binding.otherStoreLayout.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.amountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Restoring the label on each edit undoes the done text set after a success, so
                // typing a new amount turns the button back into a submit button.
                this@TransferFragment.binding?.let { current ->
                    current.submitButton.text = if (isTransfer) getString(R.string.transfer_submit_button) else getString(
                        R.string.give_money_button
                    )
                }
                updateSubmitEnabled()
                // Any previous store error is cleared as soon as the amount changes.
                binding.storeLayout.error = ""
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.submitButton.text = if (isTransfer) getString(R.string.transfer_submit_button) else getString(
            R.string.give_money_button
        )
        // Both click listeners receive the same binding and this fragment.
        binding.submitButton.setOnClickListener(TransferSubmitClickListener(binding, this))
        binding.saveButton.setOnClickListener(SaveClickListener(binding, this))

        // Registry keys become spinner entries behind an empty placeholder at index 0, so no real
        // store is selected at first; for keys A and B the list is "", A, B. An empty map is
        // ignored and leaves the previous adapter in place. The same list is stored on the view
        // model for the selection and enable checks.
        viewModel.registriesFlow.asLiveData().observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                val items = it.keys.toMutableList()
                items.add(0, "")
                viewModel.items = items

                val adapter = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_item,
                    items
                )
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.storeSpinner.adapter = adapter
            }
        }

        // Each result is taken from the channel by one receiver, and the when branch picks the
        // reaction by result type.
        viewModel.eventChannel.receiveAsFlow().asLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is TransferLinkViewModel.LinkResult.ErrorResult -> {
                    // The error message fades in over 300 ms, then the save button is shown and
                    // enabled.
                    this.binding?.let { current ->
                        current.errorLayout.text.text = it.errorMessage
                        current.errorLayout.root.visibility = View.VISIBLE
                        val animation = AlphaAnimation(0.0f, 1.0f)
                        animation.duration = 300
                        current.errorLayout.root.startAnimation(animation)
                    }
                    this.binding?.saveButton?.isEnabled = true
                    this.binding?.saveButton?.visibility = View.VISIBLE
                }

                is TransferLinkViewModel.LinkResult.LinkSuccessResult,
                is TransferLinkViewModel.LinkResult.TransferSuccessResult -> {
                    // Transfer success and link success share one snackbar and differ only in its
                    // message; its View action opens the home screen route with false.
                    val text =
                        if (it is TransferLinkViewModel.LinkResult.TransferSuccessResult) R.string.transfer_success_message else R.string.account_linked
                    val snackbar = Snackbar.make(binding.root, getString(text), Snackbar.LENGTH_LONG)
                    snackbar.setAction(snackbar.context.getText(R.string.view)) {
                        activityNavigator.startActivity(RegistryRoute.HomeScreen(false), null)
                    }
                    snackbar.show()
                    // After a success the save button is hidden and submit reads done until the
                    // amount is edited again.
                    binding.saveButton.visibility = View.GONE
                    binding.submitButton.text = getString(R.string.done)
                }

                is TransferLinkViewModel.LinkResult.SupportTicketSuccessResult -> {
                    // A support ticket result only shows a short snackbar and leaves the inputs
                    // untouched.
                    val snackbar = Snackbar.make(binding.root, getString(R.string.support_ticket_message), Snackbar.LENGTH_SHORT)
                    snackbar.show()
                }
            }
        }

        // While loading, the amount, the store and submit are locked; when loading ends the amount
        // and store are re-enabled and submit follows the store and amount checks.
        viewModel.isLoading.asLiveData().observe(viewLifecycleOwner) {
            if (it) {
                binding.progressIndicator.show()
                binding.submitButton.isEnabled = false
                binding.amountInput.isEnabled = false
                binding.storeSpinner.isEnabled = false
            } else {
                // Rerunning the check here, instead of simply enabling submit, keeps it disabled
                // while the store or the amount is still missing.
                updateSubmitEnabled()
                binding.storeSpinner.isEnabled = true
                binding.progressIndicator.hide()
                binding.amountInput.isEnabled = true
            }
        }
    }
}
