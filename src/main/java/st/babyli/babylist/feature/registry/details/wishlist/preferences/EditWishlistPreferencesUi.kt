/*
 * Renders the wishlist preferences editor as a scrolling column inside a save toolbar scaffold: a
 * favorite-color picker followed by four single-line text fields. Each control reads its current
 * value from the passed State and reports changes only by sending an Event through
 * state.eventSink, so these composables keep no state of their own besides the scroll position.
 * The color choices are split into two rows built once from the enum's entries, and a swatch is
 * drawn as selected when it equals state.favoriteColor. Every text field flags an error past 30
 * characters, and only the last field ends input with a Done action.
 */
package st.babyli.babylist.feature.registry.details.wishlist.preferences

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.compose.SaveToolbarScaffold
import st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPreferencesScreen.Event
import st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPreferencesScreen.State
import unnamed.AppTypography
import unnamed.AppColors as ColorPalette
import androidx.compose.foundation.clickable as clickableWithFeedback
import androidx.compose.material3.Text as LinkText
import unnamed.BLTextField as LabeledTextField
import unnamed.FavoriteColor as WishlistColor
import unnamed.thenIf
import unnamed.withColor

/**
 * The modifier argument is applied to the inner column, not to the scaffold. Padding comes after
 * verticalScroll, so it scrolls along with the content rather than insetting the visible area.
 */
@Composable
fun EditWishlistPreferencesUi(modifier: Modifier, state: State) {
  SaveToolbarScaffold(
    titleRes = R.string.preferences,
    state = state.toolbarState,
  ) {
    Column(
      modifier = modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(vertical = 16.dp, horizontal = 16.dp),
    ) {
      FavoriteColorSection(state)

      LovesAndNeedsSection(state)

      PleaseNo(state)
    }
  }
}

@Composable
fun ColumnScope.FavoriteColorSection(state: State) {
  // The header's link clears the chosen color (the screen's null update).
  FavoriteColorSectionHeader { state.eventSink(Event.FavoriteColorUpdated(null)) }

  Spacer(Modifier.height(12.dp))

  // The first row gets the first half of the color entries and the second row gets the rest, as
  // split by firstColorHalf and secondColorHalf.
  ColorsRow(state, firstColorHalf)
  ColorsRow(state, secondColorHalf)
}

@Composable
fun FavoriteColorSectionHeader(onClick: () -> Unit) {
  Row(modifier = Modifier.fillMaxWidth()) {
    Text(
      text = stringResource(R.string.favorite_color),
      color = ColorPalette.text.secondary,
      style = AppTypography.body,
    )
    // Pushes the action text to the end of the row
    Spacer(Modifier.weight(1f))
    LinkText(
      text = stringResource(R.string.general_clear),
      style = AppTypography.body.withColor(ColorPalette.text.link),
      modifier = Modifier.clickableWithFeedback(
        onClickLabel = stringResource(R.string.favorite_color_action),
        onClick = onClick,
      ),
    )
  }
}

/**
 * Each swatch sits in a clickable Box whose accessibility click label is the color's own name.
 * Tapping sends FavoriteColorUpdated with that color even when it is already selected, so the
 * choice is cleared only through the header link.
 */
@Composable
fun ColumnScope.ColorsRow(state: State, colors: ImmutableList<WishlistColor>) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .align(Alignment.CenterHorizontally),
    horizontalArrangement = Arrangement.SpaceEvenly,
  ) {
    colors.fastForEach { color ->
      val description = stringResource(color.labelRes)
      Box(
        modifier = Modifier.clickableWithFeedback(
          onClickLabel = description,
          onClick = { state.eventSink(Event.FavoriteColorUpdated(color)) },
        ),
      ) {
        ColorOption(
          color = color,
          selected = state.favoriteColor == color,
        )
      }
    }
  }
}

@Composable
fun ColorOption(color: WishlistColor, selected: Boolean) {
  Column(
    modifier = Modifier
      .padding(4.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The outer 44dp box reserves room for the 2dp selection ring, leaving 4dp per side around the
    // 36dp swatch. Because of this, the swatch does not shift when its selection changes.
    Box(
      modifier = Modifier
        .size(44.dp)
        .thenIf(selected) { border(2.dp, ColorPalette.text.primary, CircleShape) },
    ) {
      Box(
        modifier = Modifier
          .align(Alignment.Center)
          .size(36.dp)
          .background(color.color, CircleShape)
          // A white swatch needs an outline to stay visible when not selected
          .thenIf(!selected && color == WishlistColor.WHITE) {
            border(1.dp, ColorPalette.text.secondary, CircleShape)
          },
      )
    }

    Spacer(Modifier.height(4.dp))

    Text(
      text = stringResource(color.labelRes),
      color = ColorPalette.text.primary,
      style = AppTypography.caption,
    )
  }
}

/**
 * The two "loves" fields share one label string but send separate events, LovesOneUpdated and
 * LovesTwoUpdated. Only the first field carries top padding, which separates the text fields from
 * the color rows.
 */
@Composable
fun ColumnScope.LovesAndNeedsSection(state: State) {
  PreferenceTextField(
    textRes = R.string.baby_also_loves,
    modifier = Modifier.padding(top = 24.dp),
    params = state.loves1,
    onValueChange = { state.eventSink(Event.LovesOneUpdated(it)) },
  )
  PreferenceTextField(
    textRes = R.string.baby_also_loves,
    params = state.loves2,
    onValueChange = { state.eventSink(Event.LovesTwoUpdated(it)) },
  )
  PreferenceTextField(
    textRes = R.string.baby_needs,
    params = state.needs,
    onValueChange = { state.eventSink(Event.NeedsUpdated(it)) },
  )
}

/**
 * As the final field it passes hasNextField = false, so the keyboard offers Done instead of Next.
 */
@Composable
fun PleaseNo(state: State) {
  PreferenceTextField(
    textRes = R.string.please_no,
    params = state.pleaseNo,
    hasNextField = false,
    onValueChange = { state.eventSink(Event.PleaseNoUpdated(it)) },
  )
}

/**
 * The whole TextFieldValue, not just its text, is passed in and sent back, so cursor and selection
 * also travel through state. isError compares the length with 30, the same number given as
 * maxLength: with 31 characters the field shows an error, and with 30 it does not.
 */
@Composable
fun PreferenceTextField(
  @StringRes textRes: Int,
  modifier: Modifier = Modifier,
  params: TextFieldValue,
  hasNextField: Boolean = true,
  onValueChange: (TextFieldValue) -> Unit,
) {
  LabeledTextField(
    value = params,
    modifier = modifier,
    label = stringResource(textRes),
    isError = params.text.length > 30,
    // The last field finishes input, the others move on to the next one
    keyboardOptions = KeyboardOptions.Default.copy(
      capitalization = KeyboardCapitalization.None,
      imeAction = if (hasNextField) ImeAction.Next else ImeAction.Done,
    ),
    onValueChange = { onValueChange(it) },
    maxLines = 1,
    maxLength = 30,
  )
}

/**
 * entries.size / 2 uses integer division, so with an odd count the second row gets the extra
 * color. For example, 9 entries give 4 in the first row and 5 in the second. Both lists are built
 * once when the file is loaded and reused on every recomposition.
 */
private val firstColorHalf = WishlistColor.entries.subList(0, WishlistColor.entries.size / 2).toPersistentList()
private val secondColorHalf = WishlistColor.entries.let { it.subList(it.size / 2, it.size) }.toPersistentList()
