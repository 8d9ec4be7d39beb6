/*
 * Shows a call-to-action dialog. onCreateView inflates the layout and captures its button and two
 * text views in a CtaBindings holder, onViewCreated wires click handlers and builds the styled
 * body text, and onDestroyView clears the holder. onViewCreated casts the host activity to
 * AppActivity, so the fragment must be attached to one. setOnClickListener only stores the given
 * listener in ctaListener.
 */
package unnamed

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.textview.MaterialTextView
import st.babyli.babylist.model.interfaces.OnCTAClickedInterface

public class CtaDialogFragment : CtaDialogHiltFragment() {

    /**
     * Non-null only between a successful onCreateView and onDestroyView, so view code must check
     * it before use.
     */
    public var bindings: CtaBindings? = null

    /**
     * Not assigned here; reading it before something sets it throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var configRepository: AppConfigFlow

    public lateinit var activityNavigator: DeeplinkNavigator

    public lateinit var dialogActivity: AppActivity

    public var ctaListener: OnCTAClickedInterface? = null

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each missing child is reported through Assertions.fail, which throws naming it; bindings
        // are set only once all three are found.
        val view = inflater.inflate(R.layout.cta_dialog_fragment_view, container, false)
        val initAction = ViewBindingUtils.findChildViewById(view, R.id.init_action) as AppCompatButton?
        if (initAction == null) {
            Assertions.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.init_action))
            return null
        } else {
            val pauseMethod = ViewBindingUtils.findChildViewById(view, R.id.pause_method) as MaterialTextView?
            if (pauseMethod == null) {
                Assertions.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.pause_method))
                return null
            } else {
                val clicked = ViewBindingUtils.findChildViewById(view, R.id.clicked) as MaterialTextView?
                if (clicked == null) {
                    Assertions.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.clicked))
                    return null
                } else {
                    // The inflated root is cast to LinearLayout, so any other root type throws
                    // ClassCastException.
                    val root = view as LinearLayout
                    val created = CtaBindings()
                    created.button = initAction
                    created.linkText = pauseMethod
                    created.bodyText = clicked
                    this.bindings = created
                    return root
                }
            }
        }
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the holder releases the views, so the fragment does not keep them past the life
        // of its view.
        this.bindings = null
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = this.getActivity()
        // Throws if the fragment has no activity or its activity is not an AppActivity.
        dialogActivity = fragment as AppActivity
        val bindings = this.bindings
        // Bindings are null when onCreateView returned early, and then no text or listeners are
        // set.
        if (bindings != null) {
            val bodyText = bindings.bodyText as MaterialTextView
            (bindings.button as AppCompatButton).setOnClickListener(SixToTwelveMonthsOrCtaClickHandler(this, 1))
            val text = SpannableStringBuilder()
            val context = dialogActivity
            val appendIndex = text.append(context.getString(R.string.append_index))
            // append returns the builder, so spanStart is the first string's length and the span
            // covers only the newline and heading; for example, a 10-character first string and a
            // 6-character heading style indices 10 to 16.
            val spanStart = appendIndex.length
            val heading = "\n" + dialogActivity.getString(R.string.cta_dialog_fragment_heading)
            text.append(heading)
            // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the end of the range does
            // not take the color.
            text.setSpan(ForegroundColorSpan(this.requireContext().getColor(R.color.cta_dialog_fragment)), spanStart, heading.length + spanStart, 17)
            // Style 1 is Typeface.BOLD, so the heading is both colored and bold.
            text.setSpan(StyleSpan(1), spanStart, heading.length + spanStart, 17)
            bodyText.setText(text)
            bodyText.setOnClickListener(OnboardingClickListener(this, 1))
            (bindings.linkText as MaterialTextView).setOnClickListener(ChoiceClickListener(this, 1))
        }

    }

    /**
     * Replaces any previously stored listener.
     */
    public override fun setOnClickListener(listener: OnCTAClickedInterface) {
        this.ctaListener = listener
    }
}
