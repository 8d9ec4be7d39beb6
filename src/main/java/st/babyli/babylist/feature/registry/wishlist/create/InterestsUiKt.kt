/*
 * Draws the interests step as fill-in-the-blank sentences and sends every user action back as an
 * InterestsScreen.Event, keeping no state of its own. InterestsBlock shows one of two phases based
 * on State.favoriteColor. While it is null, it shows a color row with Skip and Next buttons. Once
 * a color is set, it shows the loves, needs and please-no sentences with only Next. Each sentence
 * is a FlowRow of InterestsText, InterestsTextField and Period, which share one headline style so
 * that prompts and typed answers wrap together like prose.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.BLButton
import unnamed.BLTextButton
import unnamed.ContentScaffold as BackButtonAppBarScaffold
import unnamed.FavoriteColor

/**
 * The app bar's back arrow sends Event.BackPressed, so the presenter, not the UI, decides where to
 * navigate.
 */
@Composable
fun InterestsUi(state: InterestsScreen.State, modifier: Modifier) {
    // BackButtonAppBarScaffold is an import alias for ContentScaffold; the passed modifier goes on
    // the scaffold, so InterestsBlock gets its default Modifier.
    BackButtonAppBarScaffold(
        onBack = { state.eventSink(InterestsScreen.Event.BackPressed) },
        modifier = modifier,
        content = { InterestsBlock(state) },
    )
}

@Composable
fun InterestsBlock(
    state: InterestsScreen.State,
    modifier: Modifier = Modifier,
) {
    // True while no color is chosen; selecting a color turns it false, which swaps the picker for
    // the text sentences and removes the Skip button in the same recomposition.
    val favoriteColorState = state.favoriteColor == null

    // The buttons sit in the Scaffold's bottom bar, and the padding it reports is applied to the
    // Column so that the sentences are not drawn under them.
    Scaffold(bottomBar = {
        ButtonBar(
            secondaryAction = {
                if (favoriteColorState) {
                    BLTextButton(
                        onClick = { state.eventSink(InterestsScreen.Event.SkipPressed) },
                        text = stringResource(R.string.skip),
                    )
                }

            }
        ) {
            // Next shows in both phases; if pressed before any color is chosen, it submits with
            // favoriteColor still null.
            BLButton(
                onClick = { state.eventSink(InterestsScreen.Event.NextPressed) },
                text = stringResource(R.string.next),
            )
        }
    }) { padding ->
        Column(
            modifier.fillMaxSize().padding(padding),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            if (favoriteColorState) {
                FavoriteColorFillInTheBlank(state.favoriteColor) {
                    state.eventSink(InterestsScreen.Event.FavoriteColorSelected(it))
                }
            } else {
                LovesFillInTheBlank(state)
                FillInTheBlank(
                    text = stringResource(R.string.children_also_need_supplies_added_to_their_registry_to_cover_essentials_like_this, state.firstName),
                    value = state.needs,
                    onValueChange = { state.eventSink(InterestsScreen.Event.NeedsUpdated(it)) },
                )
                // Only this last field uses ImeAction.Done; the others keep FillInTheBlank's
                // default of Next, so the keyboard action steps through the fields and ends on
                // Done.
                FillInTheBlank(
                    text = stringResource(R.string.children_also_sometimes_have_items_they_arent_fond_of_child_name_doesnt_like_that, state.firstName),
                    value = state.pleaseNo,
                    onValueChange = { state.eventSink(InterestsScreen.Event.PleaseNoUpdated(it)) },
                    imeAction = ImeAction.Done,
                )
            }
        }
    }
}

@Composable
private fun FavoriteColorFillInTheBlank(
    favoriteColor: FavoriteColor?,
    onValueChange: (FavoriteColor) -> Unit,
) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth(fraction = 1f),
    ) {
        InterestsText(text = stringResource(id = R.string.favorite_color_preferences))
        Row {
            // values() lists the enum in declaration order, so the swatches appear in that order,
            // and selected is true only for the entry equal to favoriteColor.
            FavoriteColor.values().forEach {
                val color = toColor(it)
                ColorItem(
                    color = color,
                    selected = it == favoriteColor
                ) {
                    // Tapping a swatch only reports it; the shown selection changes when the
                    // presenter writes the new color back into State.
                    onValueChange.invoke(it)
                }
            }
        }
    }
}

@Composable
private fun LovesFillInTheBlank(
    state: InterestsScreen.State,
) {
    // Both loves fields share one FlowRow that ends in a single Period, so the two clauses read as
    // one sentence.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth(fraction = 1f),
        verticalArrangement = Arrangement.Center,
    ) {
        InterestsText(text = stringResource(R.string.child_name_loves_may_we_suggest, state.firstName))
        InterestsTextField(
            text = state.loves1,
            onValueChange = { state.eventSink(InterestsScreen.Event.Loves1Updated(it)) },
            hint = stringResource(R.string.example_mini_zeppelins)
        )
        InterestsText(text = stringResource(R.string.other_items_we_found_child_name_may_also_like_to_drop_in_their_registry, state.firstName))
        InterestsTextField(
            text = state.loves2,
            onValueChange = { state.eventSink(InterestsScreen.Event.Loves2Updated(it)) },
            hint = stringResource(R.string.example_elephant_stickers),
        )
        Period()
    }
}

// One sentence with a single blank to fill in, ending in a period.
@Composable
private fun FillInTheBlank(
    text: String,
    value: String,
    onValueChange: (String) -> Unit,
    imeAction: ImeAction = ImeAction.Next,
) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth(fraction = 1f),
    ) {
        InterestsText(text = text)
        InterestsTextField(
            text = value,
            onValueChange = onValueChange,
            imeAction = imeAction,
        )
        Period()
    }
}

/**
 * Declared on RowScope so it can align itself, which works because FlowRow's content scope extends
 * RowScope; bottomPadding is in dp, 8 by default, matching the field's bottom padding.
 */
@Composable
private fun RowScope.InterestsText(
    text: String,
    bottomPadding: Float = 8f,
) {
    Text(
        text = text,
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .padding(bottom = bottomPadding.dp),
        style = MaterialTheme.typography.headlineMedium.copy(color = MaterialTheme.colorScheme.secondary)
    )
}

/**
 * hint defaults to an empty string for fields with no example text, and widthIn keeps even an
 * empty field at least 160 dp wide.
 */
@Composable
private fun RowScope.InterestsTextField(
    text: String,
    onValueChange: (String) -> Unit,
    hint: String = "",
    imeAction: ImeAction = ImeAction.Next,
) {
    // characterLimit is 30 from 15 characters on and null below that: a 14-character answer passes
    // null, and a 15-character one passes 30.
    TextFieldHint(
        text = text,
        onValueChange = onValueChange,
        modifier = Modifier
            .widthIn(min = 160.dp)
            .padding(bottom = 8.dp)
            .align(Alignment.CenterVertically),
        hintText = hint,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            imeAction = imeAction,
        ),
        textStyle = MaterialTheme.typography.headlineMedium.copy(color = MaterialTheme.colorScheme.secondary),
        // The limit is only shown once the text gets long.
        characterLimit = if (text.length >= 15) 30 else null,
    )
}

@Composable
private fun RowScope.Period() {
    // Bottom-aligned in the row with 16 dp of bottom padding, compared with 8 dp for the prompt
    // text and the field.
    Text(
        text = ".",
        modifier = Modifier.align(Alignment.Bottom)
            .padding(start = 2.dp, end = 0.dp, top = 0.dp, bottom = 16.dp),
        style = MaterialTheme.typography.headlineMedium.copy(color = MaterialTheme.colorScheme.secondary)
    )
}
