/*
 * When clicked, inflates a four-bullet layout and colours the "learn more" part of the failure
 * footer. It adds a bullet span to each text view and shows the content in an alert dialog with an
 * OK button. Each required child view is looked up in turn, and a missing one is reported through
 * missingView. In that case onClick stops there and shows no dialog.
 */
package unnamed

import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class BulletTextClickListener(private val activity: ReviewMediaDialogFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Inflate the content view.
        val contentView = LayoutInflater.from(activity.baseActivity).inflate(R.layout.cre_dialog_content_bullets, null, false)

        // Reports the first required child view that is missing.
        fun missingView(id: Int) {
            // The report names the missing view by its resource name rather than its numeric id.
            BindingErrors.missingView("Missing required view with ID: " + contentView.resources.getResourceName(id))
        }

        val bullet1 = ViewBindings.findChildViewById<MaterialTextView>(contentView, R.id.bullet1)
            ?: return missingView(R.id.bullet1)
        val bullet2 = ViewBindings.findChildViewById<MaterialTextView>(contentView, R.id.bullet2)
            ?: return missingView(R.id.bullet2)
        val bullet3 = ViewBindings.findChildViewById<MaterialTextView>(contentView, R.id.bullet3)
            ?: return missingView(R.id.bullet3)
        val bullet4 = ViewBindings.findChildViewById<MaterialTextView>(contentView, R.id.bullet4)
            ?: return missingView(R.id.bullet4)
        val failFooter = ViewBindings.findChildViewById<MaterialTextView>(contentView, R.id.failFooter)
            ?: return missingView(R.id.failFooter)
        // Assumes the layout's root is a LinearLayout, and the cast throws if it is not.
        val root = contentView as LinearLayout

        val failMessage = activity.baseActivity.getString(R.string.cre_review_media_title_fail)
        val learnMore = activity.baseActivity.getString(R.string.cre_review_media_learn_more)
        // The colour span runs from the first occurrence of the learn-more text to the end of the
        // message. For example, a 40-character message with the phrase at 28 colours characters 28
        // to 39.
        val learnMoreIndex = failMessage.indexOf(learnMore)
        val failMessageSpannable = SpannableStringBuilder()
            .append(failMessage)
        failMessageSpannable.setSpan(
            ForegroundColorSpan(activity.requireContext().getColor(R.color.brandInteractive)),
            learnMoreIndex,
            failMessage.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        failFooter.text = failMessageSpannable

        // Prepare the bullet list.
        for (bulletText in arrayOf(bullet1, bullet2, bullet3, bullet4)) {
            val bulletTextSpannable = SpannableStringBuilder()
                .append(bulletText.text)
            // On Android P and later, BulletSpanCompat draws the bullet in dark gray. Older
            // versions get the plain default BulletSpan.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                bulletTextSpannable.setSpan(BulletSpanCompat.create(activity.requireContext().getColor(R.color.dark_gray)), 0, bulletText.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                bulletTextSpannable.setSpan(BulletSpan(), 0, bulletText.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The view's text is replaced by the spanned copy, so the bullet spans the whole of
            // each original string.
            bulletText.text = bulletTextSpannable
        }

        // Tapping the footer, not only the coloured part, goes to LearnMoreClickListener.
        failFooter.setOnClickListener(LearnMoreClickListener(activity))

        // Inject the content view into a dialog.
        MaterialAlertDialogBuilder(activity.baseActivity)
            .setCustomView(root)
            .setConfirmButton(R.string.dialog_button_ok, ConfirmClickListener())
            .show()
    }
}
