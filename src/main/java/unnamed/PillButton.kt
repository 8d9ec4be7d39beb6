package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/** A pill's shape: fully rounded ends. */
val PillButtonShape = RoundedCornerShape(50)

/** A small text button on a pill (a question's helpful votes); filled in the accent colour when [selected]. */
@Composable
fun PillButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    selected: Boolean,
    textStyle: TextStyle,
    shape: Shape,
    contentPadding: PaddingValues,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = ButtonDefaults.textButtonColors(
            containerColor = if (selected) AppColors.accent.main else Color.Transparent,
            contentColor = if (selected) AppColors.text.inverse else AppColors.text.primary,
        ),
        contentPadding = contentPadding,
    ) {
        Text(text, style = textStyle)
    }
}
