package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** The shapes cards use by default. */
object DefaultShapes {
    val card = AppShapes.card
}

/** Card colours: the card's surface and its shadow. */
object CardColors {
    val surface = AppColors.surface.primary
    val shadow = Color(0x33000000)
}

/**
 * What a card tells accessibility services: its description (none when null) and its role, an
 * index into [Role]'s values (0 is a button).
 */
data class CardSemantics(val contentDescription: String?, val role: Int)

private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image)

/** Makes a card clickable when [onClick] is given, with [semantics]; otherwise only describes it. */
fun Modifier.cardClickable(onClick: (() -> Unit)?, semantics: CardSemantics): Modifier {
    val described = semantics.contentDescription?.let { text -> semantics { contentDescription = text } } ?: Modifier
    return then(described).then(
        if (onClick != null) Modifier.clickable(role = roles[semantics.role], onClick = onClick) else Modifier,
    )
}
