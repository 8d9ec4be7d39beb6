package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.AppTypography as ComponentTextStyles
import unnamed.HorizontalSpacer as HorizontalSpace

/**
 * ErrorTextFooter
 * A stateless composable used as a supporting error display for components that have validation support built-in.
 * Example:
 * ```
 *     ErrorTextFooter(
 *         hasError = true,
 *         text = "errorMessage",
 *         color = errorColor
 *     )
 * ```
 *
 * @param text - [String] to be displayed in the error container
 * @param hasError - [Boolean] flag indicating if the container should be visible
 * @param color - [Color] to be applied to the error text
 */
@Composable
fun ErrorTextFooter(
    hasError: Boolean,
    text: String,
    color: Color
) {
    // With these fixed values both slide lambdas pick -height, so the text enters from above and
    // exits back upward.
    val enterDirection = SlideDirection.TopToBottom
    val exitDirection = SlideDirection.BottomToTop
    // The error is shown only when hasError is true and text holds a non-whitespace character. A
    // blank message keeps the footer collapsed.
    AnimatedVisibility(
        visible = hasError && text.isNotBlank(),
        enter = fadeIn() + slideInVertically { height ->
            if (enterDirection == SlideDirection.TopToBottom) -height else height
        },
        exit = fadeOut() + slideOutVertically { height ->
            if (exitDirection == SlideDirection.BottomToTop) -height else height
        }
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            textAlign = TextAlign.Start,
            color = color,
            style = ComponentTextStyles.InputSupportingSmall
        )
    }
}

/**
 * InputFieldFooter
 * A stateless composable used as the supporting display for components that have input text.
 * This component can be used for error display and text counters. A shown error text hides the supporting text.
 * Example:
 * ```
 *     InputFieldFooter(
 *         hasError = true,
 *         errorText = "errorMessage",
 *         supportingText = "Lorem Ipsum is simply dummy text of the printing and typesetting industry.",
 *         errorTextColor = errorColor,
 *         supportingTextColor = supportingColor,
 *         maxLength = null,
 *         inputValue = ""
 *     )
 * ```
 *
 * @param hasError - [Boolean] flag indicating if the errorText should be displayed
 * @param errorText - [String] used as an error text message
 * @param supportingText - [String] to be used as help text
 * @param errorTextColor - [Color] to be used in the errorText display
 * @param supportingTextColor - [Color] to be used in the supportingText and the counter
 * @param modifier - [Modifier] to be applied to the container of the InputFieldFooter
 * @param maxLength - [Int] representing the limit a text field can receive. It will be used to display a count on the InputFieldFooter
 * @param textFieldState - [TextFieldState] whose text length is counted when given
 * @param inputValue - [String] whose length is counted when no [textFieldState] text is available
 */
@Composable
fun InputFieldFooter(
    hasError: Boolean,
    errorText: String,
    supportingText: String,
    errorTextColor: Color,
    supportingTextColor: Color,
    modifier: Modifier = Modifier,
    maxLength: Int? = null,
    textFieldState: TextFieldState? = null,
    inputValue: String = ""
) {
    // SpaceBetween keeps the counter pinned to the end edge when there is no supporting text.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier
    ) {
        // This mirrors the visibility test in ErrorTextFooter, so the supporting text is left out
        // whenever the error is meant to be shown.
        val hasErrorContent = hasError && errorText.isNotBlank()
        ErrorTextFooter(hasError, errorText, errorTextColor)

        // weight(1f) lets the supporting text take the free width and wrap, leaving room for the
        // counter.
        if (!hasErrorContent && supportingText.isNotBlank()) {
            Text(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .weight(1f),
                text = supportingText,
                style = ComponentTextStyles.InputSupportingSmall.copy(color = supportingTextColor)
            )
        }

        // The counter is drawn only when maxLength is given. It displays the count but does not
        // limit input.
        maxLength?.let {
            // textFieldState takes precedence over inputValue, and length counts UTF-16 chars. For
            // example, "abc" with maxLength 10 shows "3/10".
            val currentValue: Int = textFieldState?.text?.length ?: inputValue.length
            HorizontalSpace(0.dp)
            Text(
                modifier = Modifier.padding(start = 8.dp, top = 4.dp),
                text = "$currentValue/$it",
                textAlign = TextAlign.End,
                style = ComponentTextStyles.InputSupportingSmall.copy(color = supportingTextColor)
            )
        }
    }
}
