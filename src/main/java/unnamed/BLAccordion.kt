/*
 * Renders a vertical list of title and body sections, each opened and closed on its own.
 * BLAccordion keeps a saveable array of expanded flags, one per list entry, and passes each flag
 * and a toggle callback to BLAccordionItem. Each item stacks a title row with a rotating chevron,
 * an animated body and a divider. The toggle goes through clickableWhen twice: on the title row
 * with !expanded and on the whole column with expanded. The title's colour follows a pressed state
 * that the item emits itself, while the body's colour follows the enabled parameter.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun AccordionChevron(
    expanded: Boolean,
) {
    // Points the chevron at 0 degrees when open and -90 when closed, and animateFloatAsState eases
    // between them, so a toggle turns it 90 degrees instead of jumping.
    val angle: Float by animateFloatAsState(
        targetValue = if (expanded) 0f else -90f,
        label = "Rotation Animation",
    )

    // The content description comes from the same flag, so screen readers hear the current state.
    DesignIcons.Chevron(
        Modifier.rotate(angle),
        tint = vuc.c,
        stringResource(
            if (expanded) R.string.label_chevron_expanded else R.string.label_chevron_collapsed
        )
    )
}

@Composable
fun AccordionBody(
    expanded: Boolean,
    text: String,
    enabled: Boolean,
) {
    // Fades and height changes are combined with +, so the body fades while it slides open or
    // shut.
    val expandTransition: EnterTransition =
        fadeIn() + expandVertically()
    val shrinkTransition: ExitTransition =
        fadeOut() + shrinkVertically()

    AnimatedVisibility(
        visible = expanded,
        enter = expandTransition,
        exit = shrinkTransition,
    ) {
        val textColor = when {
            enabled -> ThemeColors.Content.emphasized
            else -> ThemeColors.Content.regular
        }
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = textColor,
            style = textStyleOf(TextColors.body),
        )
    }
}

@Composable
fun AccordionTitle(
    title: String,
    expanded: Boolean,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    // The row passes !expanded to clickableWhen, while BLAccordionItem's column passes expanded,
    // so each of the two states has its click on a different element.
    Row(
        modifier = Modifier
            .clickableWhen(!expanded) { onClick() }
            .padding(horizontal = 0.dp, vertical = 16.dp),
    ) {
        AccordionChevron(expanded = expanded)
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(start = 4.dp, top = 2.dp),
            color = when {
                enabled -> ThemeColors.Content.emphasized
                else -> ThemeColors.Content.regular
            },
            style = textStyleOf(TextColors.title),
        )
    }
}

@Composable
fun BLAccordion(
    list: List<AccordionItem>,
    modifier: Modifier = Modifier,
    enabled: Boolean,
) {
    // One expanded flag per item, kept across recreation
    val booleanList: MutableState<BooleanArray> = rememberSaveable(list) {
        // Every flag starts false, so all items start collapsed. Because list is the key, a list
        // that is not equal to the previous one discards the flags and collapses everything again.
        mutableStateOf(BooleanArray(list.size))
    }

    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
        list.forEachIndexed { index: Int, item: AccordionItem ->
            val expanded = booleanList.value[index]
            // The toggle copies the array, flips one slot and assigns the copy. A BooleanArray
            // compares by reference, so writing back the same mutated array would not count as a
            // change and would not recompose. Other slots are untouched, so several items can be
            // open at once.
            BLAccordionItem(
                title = item.title,
                body = item.body,
                expanded = expanded,
                enabled = enabled,
                onClick = {
                    val bools: BooleanArray = booleanList.value.copyOf()
                    bools[index] = !expanded
                    booleanList.value = bools
                },
            )
        }
    }
}

@Composable
fun BLAccordionItem(
    title: String,
    body: String,
    expanded: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // remember keeps one interaction source per item across recompositions, so the pressed state
    // read below stays tied to the source that the column click emits into.
    val interactionSource: MutableInteractionSource = remember(::MutableInteractionSource)
    val interactSource: State<Boolean> = interactionSource.collectIsPressedAsState()

    Column(
        modifier = Modifier.clickableWhen(expanded) {
            // Marks interactionSource as pressed and then released, so the title, which reads
            // interactSource as its enabled flag, does not stay in the emphasized colour.
            val press = PressInteraction.Press(Offset.Zero)
            interactionSource.tryEmit(press)
            interactionSource.tryEmit(PressInteraction.Release(press))
            onClick()
        },
        horizontalAlignment = Alignment.Start,
    ) {
        // The title gets the same onClick as the column, so both click paths flip the same flag.
        AccordionTitle(
            title = title,
            expanded = expanded,
            onClick = onClick,
            enabled = interactSource.value,
        )

        AccordionBody(
            expanded = expanded,
            text = body,
            enabled = enabled,
        )

        // A 1 dp full-width divider closes every item, the last one included.
        HorizontalDivider(Modifier.fillMaxWidth(), 1.dp, f48.d.a)
    }
}
