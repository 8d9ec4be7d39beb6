/*
 * Shows the user's original address next to a recommended one and lets them pick one with radio
 * buttons, confirm it or go back to editing. onCreateView inflates the layout, checks that every
 * required view exists and stores them in the binding. onViewCreated then reads both addresses and
 * any field errors from the fragment arguments, fills in the texts and the error view, and
 * attaches the click listeners. The confirm button is enabled only when both addresses are known,
 * and the binding is cleared in onDestroyView.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import st.babyli.babylist.model.Address
import st.babyli.babylist.model.AddressFieldErrors

@AndroidEntryPoint
class AddressConfirmationFragment : AddressConfirmationFragmentBase() {
  /**
   * Non-null only from a successful onCreateView until onDestroyView, so onViewCreated stops early
   * when it is null.
   */
  internal var binding: AddressConfirmationBinding? = null
  internal var originalAddress: Address? = null
  internal var recommendedAddress: Address? = null
  /**
   * Lazy, so the arguments are parsed on first use in onViewCreated; a missing arguments bundle or
   * key gives an empty AddressFieldErrors.
   */
  private val fieldErrors by lazy { fieldErrorsFrom(this) }

  @Inject lateinit var registryRepo: ActiveRegistryRepository
  @JvmField var listener: AddressCorrector? = null

  fun requireBaseActivity(): AppActivity = host

  /**
   * The deprecated untyped getParcelable is used below API 33, so the warning is suppressed.
   */
  @Suppress("DEPRECATION")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Without arguments both addresses keep their current values, and the registry fallback below
    // is skipped.
    arguments?.let { args ->
      val sdkInt = Build.VERSION.SDK_INT
      originalAddress =
        (
          if (sdkInt >= 33) {
            args.getParcelable("originalAddress", Address::class.java)
          } else {
            args.getParcelable<Address>("originalAddress")
          }
          )
          ?: registryRepo.getRegistry2()?.address
      recommendedAddress =
        if (sdkInt >= 33) {
          args.getParcelable("recommendedAddress", Address::class.java)
        } else {
          args.getParcelable<Address>("recommendedAddress")
        }
    }

    val dataBinding = binding ?: return

    val recommendedText = dataBinding.recommendedText
    val errorsView = dataBinding.errorsView
    val text = dataBinding.originalText
    // The original address starts out selected.
    dataBinding.originalRadio.isChecked = true

    originalAddress?.let { address ->
      text.text = address.toFormattedString(true, fieldErrors)
      // The error view is shown only for a non-blank error string; otherwise its visibility is
      // left as the layout set it.
      if (originalAddress?.errorsAsString(fieldErrors)?.isNullOrBlank() == false) {
        errorsView.visibility = View.VISIBLE
        errorsView.text = originalAddress?.errorsAsString(fieldErrors)
      }
    } ?: run { text.text = getString(R.string.address_confirmation_fragment_text) }

    text.setOnClickListener(
      OriginalAddressClickListener(dataBinding),
    )
    recommendedText.setOnClickListener(
      RecommendedAddressClickListener(dataBinding)
    )

    recommendedAddress?.let { address ->
      recommendedText.text = address.toFormattedString()
    } ?: kotlin.run { recommendedText.text = getString(R.string.address_confirmation_fragment_text) }

    // For example, if only the original address is known, the button stays disabled.
    dataBinding.confirmButton.isEnabled =
      originalAddress != null && recommendedAddress != null

    dataBinding.confirmButton.setOnClickListener(
      ConfirmClickListener(this)
    )
    dataBinding.editButton.setOnClickListener(
      EditClickListener(this)
    )

  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // Inflate the layout for this fragment and bind its required views
    val view = inflater.inflate(R.layout.address_confirmation_fragment_view, container, false)
    // missingId always holds the ID being checked, so the exception below names the first view
    // that was not found.
    var missingId = R.id.edit_button
    val editButton = ViewBindings.findChildViewById<AppCompatButton>(view, missingId)
    if (editButton != null) {
      missingId = R.id.confirm_button
      val confirmButton = ViewBindings.findChildViewById<AppCompatButton>(view, missingId)
      if (confirmButton != null) {
        missingId = R.id.recommended_radio
        val recommendedRadio = ViewBindings.findChildViewById<MaterialRadioButton>(view, missingId)
        if (recommendedRadio != null) {
          missingId = R.id.original_radio
          val originalRadio = ViewBindings.findChildViewById<MaterialRadioButton>(view, missingId)
          if (originalRadio != null) {
            missingId = R.id.errors_view
            val errorsView = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
            if (errorsView != null) {
              missingId = R.id.address_confirmation_fragment
              // The header must be present but is not kept in the binding
              if (ViewBindings.findChildViewById<MaterialTextView>(view, missingId) != null) {
                missingId = R.id.original_text
                val originalText = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                if (originalText != null) {
                  missingId = R.id.recommended_text
                  val recommendedText = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                  if (recommendedText != null) {
                    // This cast assumes the layout's root is a ConstraintLayout; any other root
                    // type throws ClassCastException.
                    val root = view as ConstraintLayout
                    binding = AddressConfirmationBinding(
                      root,
                      editButton,
                      confirmButton,
                      recommendedRadio,
                      originalRadio,
                      errorsView,
                      originalText,
                      recommendedText,
                    )
                    return root
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when one of the lookups above returned null.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Drops the view references once the view is destroyed, so the fragment does not keep them.
    binding = null
  }

  /**
   * The start, resume and pause hooks need no extra work here.
   */
  override fun onStartHook() {
  }

  override fun onResumeHook() {
  }

  override fun onPauseHook() {
  }

  companion object {
    @Suppress("DEPRECATION")
    fun fieldErrorsFrom(
      fragment: AddressConfirmationFragment,
    ): AddressFieldErrors {
      // With no arguments, an empty error set is returned, so callers never get null.
      val args = fragment.arguments ?: return AddressFieldErrors()

      return (
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("field_errors", AddressFieldErrors::class.java)
          } else {
            args.getParcelable<AddressFieldErrors>("field_errors")
          }
          ) ?: AddressFieldErrors()
    }
  }
}
