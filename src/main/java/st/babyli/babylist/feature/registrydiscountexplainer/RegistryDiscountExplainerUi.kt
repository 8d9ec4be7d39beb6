/*
 * Draws the registry discount explainer from the screen state: a loading dialog while loading, and
 * on success a Material3 modal bottom sheet with three icon-and-text sections above a column of
 * action buttons. Section text is parsed as HTML, and its spans are copied one by one into a
 * Compose AnnotatedString. Dismissing the sheet or tapping a button sends an Event through the
 * Success state's eventSink. The file-level opt-in is required because ModalBottomSheet and its
 * state are experimental Material3 API.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package st.babyli.babylist.feature.registrydiscountexplainer

import android.graphics.Typeface
import android.text.Html
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.ui.res.painterResource
import st.babyli.babylist.R
import unnamed.BLTextButton
import unnamed.ButtonStyle
import unnamed.ButtonSize
import unnamed.DataProvider
import unnamed.HorizontalSpacer
import unnamed.VerticalSpacer
import unnamed.addUnderlineAnnotation
import unnamed.underlineText
import unnamed.LoadingDialog
import androidx.compose.material3.rememberModalBottomSheetState

/**
 * The modifier is used only by the Success layout. LoadingDialog is called without it.
 */
@Composable
fun RegistryDiscountExplainerUi(modifier: Modifier, state: RegistryDiscountExplainerScreen.State) {
    // Loading shows a dialog instead of the sheet, and Failure draws nothing.
    when (state) {
        is RegistryDiscountExplainerScreen.State.Loading -> LoadingDialog()
        is RegistryDiscountExplainerScreen.State.Success -> RegistryDiscountExplainerSuccess(state, modifier)
        is RegistryDiscountExplainerScreen.State.Failure -> Unit
    }
}

/**
 * The default sheet state sets skipPartiallyExpanded, so the sheet opens fully expanded rather
 * than stopping at a half-height state.
 */
@Composable
fun RegistryDiscountExplainerSuccess(
    success: RegistryDiscountExplainerScreen.State.Success,
    modifier: Modifier,
    dataProvider: DataProvider = rememberModalBottomSheetState(skipPartiallyExpanded = true)
) {
    // Dismiss requests from the sheet, such as a tap outside it or a swipe down, become a Dismiss
    // event on the state's eventSink.
    val onDismiss: () -> Unit = { success.eventSink(RegistryDiscountExplainerScreen.Event.Dismiss) }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = dataProvider,
    ) {
        // The caller's modifier goes on the content column inside the sheet, not on the sheet
        // itself.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(24.dp)
        ) {
            RegistryDiscountExplainerSections(success = success)
            RegistryDiscountExplainerButtons(success)
        }
    }
}

@Composable
fun RegistryDiscountExplainerSections(success: RegistryDiscountExplainerScreen.State.Success) {
    // Only the first section takes text from state. The other two come from string resources, with
    // the days before and after the arrival date filled into the third in that order.
    RegistryDiscountExplainerSection(R.drawable.local_offer, success.discountDescription)
    RegistryDiscountExplainerSection(R.drawable.gift_use_complete, stringResource(R.string.registry_discount_explainer_second_title))
    // The format arguments are positional, so swapping beforeDueDateRange and afterDueDateRange
    // would swap the two values in the shown text.
    RegistryDiscountExplainerSection(R.drawable.gift_status_info_icon, stringResource(R.string.registry_discount_explainer_third_description, success.beforeDueDateRange, success.afterDueDateRange))
}

/**
 * Draws one icon-and-text row, then a 20dp spacer, so the last section is also spaced from the
 * buttons below it.
 */
@Composable
fun RegistryDiscountExplainerSection(iconRes: Int, text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(id = iconRes), contentDescription = null)
        HorizontalSpacer(16.dp)

        // A flags value of 0 is legacy parsing mode. Plain text passes through unchanged, and
        // entities are decoded.
        val spanned: Spanned = Html.fromHtml(text, 0)
        val builder = AnnotatedString.Builder()

        // The plain text goes in first, so the span offsets from spanned point at the same
        // characters. For example, "<b>20%</b> off" becomes "20% off" with bold on 0..3.
        builder.append(spanned.toString())
        // Maps the HTML spans onto annotated-string styles.
        spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            // Span types not listed here, and StyleSpans with any other style, are skipped and
            // leave their text unstyled.
            when (span) {
                is StyleSpan -> when (span.style) {
                   Typeface.BOLD -> builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                   Typeface.ITALIC -> builder.addStyle(
                       SpanStyle(fontStyle = FontStyle.Italic), start, end)
                   // Bold italic uses the Black weight, not Bold.
                   Typeface.BOLD_ITALIC -> builder.addStyle(
                       SpanStyle(
                           fontWeight = FontWeight.Black,
                           fontStyle = FontStyle.Italic
                       ),
                       start, end)
                }
                is UnderlineSpan -> builder.addUnderlineAnnotation(start, end)
                is ForegroundColorSpan -> builder.addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
            }
        }

        underlineText(builder.toAnnotatedString())
    }
    VerticalSpacer(20.dp)
}

@Composable
fun RegistryDiscountExplainerButtons(success: RegistryDiscountExplainerScreen.State.Success) {
    // Button size depends on position, not action. The first button is large and later
    // ones are medium, with spacing only between buttons.
    success.buttons.forEachIndexed { index, action ->
        if (index > 0) VerticalSpacer(12.dp)
        // For example, buttons [EDIT_ARRIVAL_DATE, BROWSE] give a large edit button and a medium
        // browse button with 12dp between them.
        val size = if (index == 0) ButtonSize.Large else ButtonSize.Medium
        // Both values are assigned in every branch of the exhaustive when over ButtonKind, so
        // adding a new kind requires a branch here.
        val text: String
        val onClick: () -> Unit
        when (action) {
            RegistryDiscountExplainerScreen.State.ButtonKind.BROWSE -> {
                text = stringResource(R.string.registry_discount_explainer_first_button)
                // Clicks only emit events, and any navigation is left to whatever handles the
                // eventSink.
                onClick = { success.eventSink(RegistryDiscountExplainerScreen.Event.BrowseShop) }
            }
            RegistryDiscountExplainerScreen.State.ButtonKind.EDIT_ARRIVAL_DATE -> {
                text = stringResource(R.string.registry_discount_explainer_secondary_button)
                onClick = { success.eventSink(RegistryDiscountExplainerScreen.Event.AddArrivalDate) }
            }
        }
        // Every button uses the Primary style at full width, and only its size changes with
        // position.
        BLTextButton(
            text = text,
            size = size,
            style = ButtonStyle.Primary,
            onClick = onClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
