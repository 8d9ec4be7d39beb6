/*
 * Inflates the onboarding layout, checks that each required child view exists and wires the five
 * month buttons to click handlers. onCreateView builds the binding and onDestroyView clears it, so
 * the binding is non-null only while the view exists. onViewCreated must run before
 * navigateToNextScreen, because it sets onboardingActivity from the host activity. Four buttons
 * get listener objects built with this fragment. button18months calls navigateToNextScreen
 * directly, which picks the next fragment according to the activity's flow.
 */
package st.babyli.babylist.feature.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import st.babyli.babylist.R
import unnamed.Assertions
import unnamed.ChoiceClickListener
import unnamed.SixToTwelveMonthsOrCtaClickHandler
import unnamed.OnboardingBinding
import unnamed.OnboardingClickListener
import unnamed.FirstTimeParentFragment
import unnamed.OnboardingNextStepsFragment
import unnamed.OnboardingMonthsClickListener

class OnboardingFragment : Fragment() {
    /**
     * Set only between onCreateView and onDestroyView, and stays null when inflation finds a
     * required view missing.
     */
    private var binding: OnboardingBinding? = null
    /**
     * Reading this before onViewCreated throws, because a lateinit property has no default value.
     */
    lateinit var onboardingActivity: OnboardingActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.onboarding, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var id = R.id.button6months
        val button6months = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button6months)
        if (button6months != null) {
            id = R.id.button12months
            val button12months = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button12months)
            if (button12months != null) {
                id = R.id.button18months
                val button18months = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button18months)
                if (button18months != null) {
                    id = R.id.button24months
                    val button24months = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button24months)
                    if (button24months != null) {
                        id = R.id.buttonMonths
                        val buttonMonths = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.buttonMonths)
                        if (buttonMonths != null) {
                            id = R.id.not_ready
                            // not_ready and heading are only checked for presence; the binding
                            // does not keep them.
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.not_ready) != null) {
                                id = R.id.heading
                                if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.heading) != null) {
                                    // This cast throws if the root of the layout is not a
                                    // ConstraintLayout.
                                    val root = view as ConstraintLayout
                                    binding = OnboardingBinding(
                                        root = root,
                                        button6months = button6months,
                                        button12months = button12months,
                                        button18months = button18months,
                                        button24months = button24months,
                                        buttonMonths = buttonMonths,
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first missing view. For example, if button6months and button12months are
        // found but button18months is not, id stays R.id.button18months, and getResourceName turns
        // it into the full resource name for the message.
        Assertions.fail("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, keeps no reference to the
        // destroyed views.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host activity is not an OnboardingActivity.
        onboardingActivity = activity as OnboardingActivity
        // When the binding is null, no listeners are set and the progress is not updated.
        binding?.run {
            button6months.setOnClickListener(
                OnboardingMonthsClickListener(this@OnboardingFragment),
            )
            button12months.setOnClickListener(
                SixToTwelveMonthsOrCtaClickHandler(this@OnboardingFragment, 0),
            )
            button18months.setOnClickListener {
                navigateToNextScreen()
            }
            button24months.setOnClickListener(OnboardingClickListener(this@OnboardingFragment, 0))
            buttonMonths.setOnClickListener(ChoiceClickListener(this@OnboardingFragment, 0))
            onboardingActivity.updateProgress(42)
        }
    }

    fun navigateToNextScreen() {
        // When usesAlternateFlow returns true, OnboardingNextStepsFragment is shown; when it
        // returns false, FirstTimeParentFragment is shown.
        val isDueDateFlow = onboardingActivity.usesAlternateFlow()
        if (isDueDateFlow) {
            onboardingActivity.showFragment(OnboardingNextStepsFragment())
        } else {
            onboardingActivity.showFragment(FirstTimeParentFragment())
        }
    }
}
