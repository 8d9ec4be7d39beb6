/*
 * Builds the dialog body and footer for the preference editor. BodyContent picks an editor from
 * the entry's class: radio rows for Boolean, and a text field for String, Int or Long. Numeric
 * text is parsed, and only values that parse are passed up. Any other class triggers the dismiss
 * callback and shows an error line. Footer places two centred buttons that finish the overlay
 * navigator, plus an error-coloured note while enabled is true.
 */
package st.babyli.babylist.feature.menu.child.debug.sharedpreferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.AppColors
import unnamed.BLTextField as AppTextField
import unnamed.AppTypography
import unnamed.AppButton as ButtonComposable
import unnamed.ButtonSize
import unnamed.ButtonStyle
import com.slack.circuit.overlay.OverlayNavigator
import unnamed.RadioButtonRow
import unnamed.VerticalSpacer
import unnamed.clickableRow
import unnamed.withColor

/**
 * The casts back to T rely on the when branch having matched pref.clazz, so the edited value has
 * the same type as the entry.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun <T : Any> BodyContent(
  pref: DebugSharedPreferencesScreen.PrefsState.PrefEntry<T>,
  value: T?,
  onChange: (T) -> Unit,
  onDismissRequest: () -> Unit,
) {
  // For Boolean, Int and Long, value is cast with a plain as, so a null or mismatched value
  // throws. String falls back to an empty string instead.
  when (pref.clazz) {
    Boolean::class -> {
      BooleanContent(
        label = pref.key,
        value = value as Boolean,
        onChange = {
          onChange(it as T)
        },
      )
    }

    String::class -> {
      TextFieldContent(
        label = pref.key,
        value = value as? String ?: "",
        onChange = {
          onChange(it as T)
        },
      )
    }

    // For example, "42" parses and 42 is passed up. Clearing the field to "" gives null, so
    // nothing is passed and the draft keeps its last number. "3000000000" is too large for Int and
    // is likewise dropped.
    Int::class -> {
      TextFieldContent(
        label = pref.key,
        value = (value as Int).toString(),
        allowNumbersOnly = true,
        onChange = {
          it.toIntOrNull()?.let { number -> onChange(number as T) }
        },
      )
    }

    Long::class -> {
      TextFieldContent(
        label = pref.key,
        value = (value as Long).toString(),
        allowNumbersOnly = true,
        onChange = {
          it.toLongOrNull()?.let { number -> onChange(number as T) }
        },
      )
    }

    else -> {
      // This runs during composition, so it fires on every recomposition of this branch, not once.
      onDismissRequest()
      Text(
        text = stringResource(
          R.string.debug_shared_prefs_edit_error_unknown_pref_type,
          value.toString()
        ),
        style = AppTypography.bodyMedium,
      )
    }
  }
}

@Composable
internal fun <T> ColumnScope.Footer(enabled: Boolean, navigator: OverlayNavigator<EditSharedPrefOverlay.Action<T>>) {
  VerticalSpacer(8.dp)
  // Finishes the overlay immediately with ResetClicked. The draft value is not sent.
  ButtonComposable(
    text = stringResource(R.string.debug_shared_prefs_edit_primary_button_label),
    style = ButtonStyle.Primary,
    size = ButtonSize.Medium,
    onClick = { navigator.finish(EditSharedPrefOverlay.Action.ResetClicked<T>()) },
    modifier = Modifier.align(Alignment.CenterHorizontally),
  )
  ButtonComposable(
    text = stringResource(R.string.debug_shared_prefs_edit_secondary_button_label),
    style = ButtonStyle.Secondary,
    size = ButtonSize.Medium,
    onClick = { navigator.finish(EditSharedPrefOverlay.Action.DismissClicked<T>()) },
    modifier = Modifier.align(Alignment.CenterHorizontally),
  )
  // The note appears only while enabled is still true.
  if (enabled) {
    VerticalSpacer(8.dp)
    Text(
      text = stringResource(R.string.debug_shared_prefs_edit_footer_text),
      style = AppTypography.bodySmall.withColor(AppColors.text.error),
    )
  }
}

@Composable
internal fun TextFieldContent(
  label: String,
  value: String,
  allowNumbersOnly: Boolean = false,
  onChange: (String) -> Unit,
) {
  val focusRequester = remember { FocusRequester() }
  // Remembered without a key, so later changes to the value parameter do not reset the text. After
  // the first composition, this state holds the displayed text.
  var textFieldValue by remember {
    mutableStateOf(
      TextFieldValue(
        text = value,
        // Places the cursor at the end of the prefilled text.
        selection = TextRange(Int.MAX_VALUE, Int.MAX_VALUE),
      )
    )
  }
  // Keyed on Unit, so focus is requested once, when the field first enters composition.
  LaunchedEffect(Unit) {
    focusRequester.requestFocus()
  }
  Text(
    text = stringResource(R.string.debug_shared_pref_new_value_label, label),
    style = AppTypography.bodyMedium,
  )
  VerticalSpacer(16.dp)
  AppTextField(
    value = textFieldValue,
    keyboardOptions = if (allowNumbersOnly) {
      KeyboardOptions(
        keyboardType = KeyboardType.Number
      )
    } else {
      KeyboardOptions()
    },
    onValueChange = { newValue ->
      if (!allowNumbersOnly || newValue.text.all { it.isDigit() }) {
        textFieldValue = newValue
        onChange(newValue.text)
      }
    },
    modifier = Modifier.focusRequester(focusRequester),
  )
}

@Composable
internal fun BooleanContent(
  label: String,
  value: Boolean,
  onChange: (Boolean) -> Unit,
) {
  Text(
    text = stringResource(R.string.debug_shared_pref_new_value_label, label),
    style = AppTypography.bodyMedium,
  )
  VerticalSpacer(16.dp)

  // Exactly one row is selected, according to value. A click only reports the choice, and the
  // selection moves when the parent recomposes with the new value.
  Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
    RadioButtonRow(
      label = stringResource(R.string.debug_shared_prefs_edit_true_option),
      modifier = Modifier.clickableRow(onClick = { onChange(true) }),
      selected = value,
    )
    RadioButtonRow(
      label = stringResource(R.string.debug_shared_prefs_edit_false_option),
      modifier = Modifier.clickableRow(onClick = { onChange(false) }),
      selected = !value,
    )
  }
}
