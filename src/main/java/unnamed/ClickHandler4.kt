/*
 * Handles clicks for three screens in one listener, choosing behaviour by kind and casting first
 * and second to the types that kind expects. Kind 0 submits the typed question text through the
 * presenter's bottom sheet navigator, kind 1 restyles the option buttons, and every other kind
 * toggles a credits section.
 */
package unnamed

import android.view.View

class ClickHandler4(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A kind whose first and second do not match the casts below fails with ClassCastException
        // on click.
        when (kind) {
            0 -> {
                val presenter = first as QuestionPresenter
                val bodyText = ((second as BindingHolder).binding as QuestionInputBinding).input.text.toString()
                presenter.bottomSheetNavigator.navigate(QuestionSubmissionParams(bodyText ?: "", presenter.source))
            }
            1 -> {
                val s = first as OnboardingOptionsBinding
                val fragment = second as OnboardingFragment4
                // The first button gets a filled colour and the second a drawable background, with
                // their text colours swapped.
                s.firstOptionButton.setBackgroundColor(fragment.requireContext().getColor(R.color.cta_dialog_fragment))
                s.firstOptionButton.setTextColor(fragment.requireContext().getColor(R.color.click_handler))
                s.secondOptionButton.background = fragment.requireContext().getDrawable(R.drawable.click_handler)
                s.secondOptionButton.setTextColor(fragment.requireContext().getColor(R.color.cta_dialog_fragment))
                s.optionalSection.visibility = View.GONE
                fragment.updateButtonState()
            }
            else -> {
                val fragment = first as CreditsFragment
                val header = second as CreditsSectionHeader
                fragment.toggleSection(header.sectionKey, header.expanded)
            }
        }
    }
}
