/*
 * Building blocks for the wishlist interests step: a bottom button bar packed to the end, a
 * favourite-colour swatch with its mapping from FavoriteColor, and a single-line text field with a
 * hint. toColor and ColorItem work as a pair. toColor gives RAINBOW no solid colour but
 * Color.Unspecified, and ColorItem treats exactly that value as the cue to paint a sweep gradient.
 * None of these composables keeps state; selection, text and clicks all come from their callers.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import unnamed.AppColors
import unnamed.BLTextField
import unnamed.FavoriteColor

/** The interests step's bottom bar: the secondary action (Skip) before the primary one (Next). */
@Composable
fun ButtonBar(secondaryAction: @Composable () -> Unit, primaryAction: @Composable () -> Unit) {
    // spacedBy with Alignment.End packs both buttons against the end edge, 8 dp apart. If
    // secondaryAction emits nothing, the primary action still sits at the end.
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The order of these calls is the order on screen: the secondary action first, then the
        // primary one at the far end.
        secondaryAction()
        primaryAction()
    }
}

/** The swatch a favorite color is drawn with; the rainbow has none of its own (Unspecified). */
fun toColor(color: FavoriteColor): Color = when (color) {
    FavoriteColor.RED -> Color(0xFFD32F2F)
    FavoriteColor.ORANGE -> Color(0xFFF57C00)
    FavoriteColor.GREEN -> Color(0xFF388E3C)
    FavoriteColor.YELLOW -> Color(0xFFFBC02D)
    FavoriteColor.BLUE -> Color(0xFF1976D2)
    FavoriteColor.PURPLE -> Color(0xFF7B1FA2)
    FavoriteColor.BROWN -> Color(0xFF5D4037)
    FavoriteColor.PINK -> Color(0xFFF06292)
    FavoriteColor.WHITE -> Color(0xFFFFFFFF)
    FavoriteColor.GRAY -> Color(0xFF9E9E9E)
    FavoriteColor.BLACK -> Color(0xFF000000)
    // Unspecified works as a marker here, not as a colour to draw. ColorItem turns it into a
    // rainbow.
    FavoriteColor.RAINBOW -> Color.Unspecified
}

/** One round swatch; the selected one is ringed. An unspecified color is drawn as a rainbow. */
@Composable
fun ColorItem(color: Color, selected: Boolean, onClick: () -> Unit) {
    val fill = if (color == Color.Unspecified) {
        // The gradient starts and ends on red, so the sweep has no seam where it wraps around.
        Modifier.background(Brush.sweepGradient(listOf(Color.Red, Color.Yellow, Color.Green, Color.Blue, Color.Magenta, Color.Red)), CircleShape)
    } else {
        Modifier.background(color, CircleShape)
    }
    // The border draws inside the 36 dp box without taking space, so the padding that follows sets
    // the disc size. Selected: 36 − 2×4 = 28 dp, leaving a 1 dp gap inside the 3 dp ring.
    // Unselected: 36 − 2×1 = 34 dp, touching the 1 dp ring. selectable comes after the padding, so
    // only the inner disc takes the tap.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .size(36.dp)
            .border(if (selected) 3.dp else 1.dp, if (selected) AppColors.accent.main else AppColors.border.subtle, CircleShape)
            .padding(if (selected) 4.dp else 1.dp)
            .then(fill)
            .selectable(selected = selected, onClick = onClick),
    )
}

/** A fill-in-the-blank answer: a one-line field showing [hintText] while empty, cut at [characterLimit]. */
@Composable
fun TextFieldHint(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    hintText: String,
    keyboardOptions: KeyboardOptions,
    textStyle: TextStyle,
    characterLimit: Int?,
) {
    // fillMaxWidth = false leaves the width to the caller's modifier. characterLimit is passed
    // through as maxLength, null included.
    BLTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = hintText,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        fillMaxWidth = false,
        maxLength = characterLimit,
        textStyle = textStyle,
    )
}
