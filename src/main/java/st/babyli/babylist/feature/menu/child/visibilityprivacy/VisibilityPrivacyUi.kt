/*
 * Draws the visibility and privacy settings screen from a single State. A save-toolbar scaffold
 * holds a scrolling column with the three visibility radio rows, the password and address
 * switches, and the registry link row. None of these composables keeps screen data of its own.
 * Each control calls one of the State extension functions at the bottom, and each of those sends
 * exactly one Event through state.eventSink. The screen then redraws from whatever new State the
 * presenter publishes. Wording switches between wishlist and list terms according to
 * state.isWishlist.
 */
package st.babyli.babylist.feature.menu.child.visibilityprivacy

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString as PlainText
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.slack.circuit.runtime.ui.Ui
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyScreen.Event
import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyScreen.State
import st.babyli.babylist.feature.registry.compose.SaveToolbarScaffold
import st.babyli.babylist.model.PrivacySettingType
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.BLButton
import unnamed.BLIcons
import unnamed.BLTextField
import unnamed.BadgeStyle
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.CountBadge
import unnamed.RadioButtonSelectorRow
import unnamed.SettingsRowWithDetails
import unnamed.rippleClickable

/**
 * Circuit Ui adapter that forwards to the top-level composable of the same name, with the modifier
 * passed first.
 */
@Suppress("ktlint:standard:property-naming")
class VisibilityPrivacyUi : Ui<State> {
    @Composable
    override fun Content(state: State, modifier: Modifier) {
        VisibilityPrivacyUi(modifier, state)
    }
}

@Composable
fun VisibilityPrivacyUi(modifier: Modifier, state: VisibilityPrivacyScreen.State) {
  // The scaffold's toolbar is driven entirely by state.saveToolbarState; this function only
  // provides the title and body.
  SaveToolbarScaffold(
      titleRes = R.string.babylist_visibility_and_privacy_title,
      modifier = modifier,
      state = state.saveToolbarState,
  ) {
    VisibilityPrivacyContent(state)
  }
}

@Composable
private fun VisibilityPrivacyContent(state: VisibilityPrivacyScreen.State) {
  // One vertically scrolling column, so the rows stay reachable when the password editor and
  // warnings make it taller. The 8dp section dividers separate three groups: the visibility
  // radios, the privacy switches, and the link row.
  Column(
      modifier = Modifier.verticalScroll(rememberScrollState()),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start) {
        Spacer(Modifier.height(16.dp))
        VisibilitySection(
            privacySetting = state.privacySetting,
            isWishlist = state.isWishlist,
            onPrivacySettingChange = state::setPrivacySetting,
        )
        SectionDivider()
        PrivacySection(state)
        SectionDivider()
        RegistryUrlSection(state)
      }
}

@Composable
private fun VisibilitySection(
    privacySetting: PrivacySettingType,
    isWishlist: Boolean,
    onPrivacySettingChange: (PrivacySettingType) -> Unit,
) {
  // A row is checked only when privacySetting equals that row's own type: GOOGLE, BABYLIST or
  // PRIVATE in order. The thin row dividers go between them.
  PublicOnBabylistAndGoogleSelectorRow(privacySetting, isWishlist, onPrivacySettingChange)
  RowDivider()
  PublicOnBabylistSelectorRow(privacySetting, isWishlist, onPrivacySettingChange)
  RowDivider()
  PrivateSelectorRow(privacySetting, isWishlist, onPrivacySettingChange)
}

@Composable
private fun PrivacySection(state: VisibilityPrivacyScreen.State) {
  PasswordSection(state)
  RowDivider()
  // The switch's new value is not used: setAddressPrivate sends a toggle, so the presenter flips
  // isAddressPrivate from its own current state.
  SwitchSettingsRow(
      label = stringResource(R.string.babylist_dont_share_address),
      hasChecked = state.isAddressPrivate,
      onPressSwitch = { newValue: Boolean -> state.setAddressPrivate(newValue) },
  )
  // The address warning and the 16dp gap below it are drawn only while the address is private.
  if (state.isAddressPrivate) {
    WarningCallout(
        textRes = R.string.babylist_dont_share_address_warning,
    )
    Spacer(Modifier.height(16.dp))
  }
}

@Composable
private fun PasswordSection(state: VisibilityPrivacyScreen.State) {
  val isWishlist = state.isWishlist
  // Turning this switch on or off sends a toggle. When the switch is on and no password is stored
  // yet, the presenter also opens the editor.
  SwitchSettingsRow(
      label = stringResource(id = R.string.babylist_protect_this_list),
      description =
          stringResource(
              id = R.string.babylist_protect_this_list_description,
              stringResource(
                  id = if (isWishlist) R.string.babylist_terminology_wishlist else R.string.term_list
              ),
          ),
      hasChecked = state.passwordRequired,
      onPressSwitch = { newValue -> state.setPasswordRequired(newValue) },
  )
  // With a password required, the row shows one of two things. While editingPassword is true, it
  // shows the text field. Otherwise it shows the stored password text beside a change button. With
  // the requirement off, neither is drawn.
  if (state.passwordRequired) {
    if (state.editingPassword) {
      PasswordTextField(
          state = state,
      )
    } else {
      Row(
          modifier =
              Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically,
      ) {
        // Shows state.password.text as it is, cut to one line.
        Text(
            text = state.password.text,
            color = AppColors.text.secondary,
            maxLines = 1,
            style = AppTypography.body,
        )
        // The button sends EditPassword. That switches the row to the text field and, if a
        // password already exists, turns on the changing-password warning.
        BLButton(
            text = stringResource(id = R.string.babylist_change_password),
            onClick = state::changePassword,
            style = ButtonStyle.Secondary,
            size = ButtonSize.Small,
        )
      }
    }
  }
}

@Composable
private fun PasswordTextField(state: VisibilityPrivacyScreen.State) {
  // remember keeps one FocusRequester across recompositions. LaunchedEffect(Unit) runs once each
  // time the field enters composition, so focus is requested when editing opens, not on every
  // keystroke.
  val focusRequester = remember { FocusRequester() }
  LaunchedEffect(Unit) { focusRequester.requestFocus() }
  // onValueChange sends only the text. The handler rebuilds the value with the cursor at the end,
  // so any selection or mid-text cursor the user sets is replaced. With no error resource,
  // errorText is an empty string and isError is false.
  BLTextField(
      value = state.password,
      modifier = Modifier.padding(horizontal = 16.dp).focusRequester(focusRequester),
      onValueChange = state::updatePassword,
      label = stringResource(R.string.babylist_enter_8_characters),
      errorText = state.passwordErrorResId?.let { stringResource(it) } ?: "",
      isError = state.passwordErrorResId != null,
      keyboardOptions =
          KeyboardOptions.Default.copy(
              capitalization = KeyboardCapitalization.None,
              imeAction = ImeAction.Done,
          ),
      keyboardActions = KeyboardActions(onDone = { state.submitPassword() }),
  )
  Spacer(Modifier.height(12.dp))
  // This warning is drawn only when the presenter has set showChangingPasswordWarning. That
  // happens on EditPassword when a password already exists.
  if (state.showChangingPasswordWarning) {
    WarningCallout(
        textRes = R.string.babylist_changing_password_warning,
    )
    Spacer(Modifier.height(20.dp))
  }
}

// "Public on Babylist & Google (default)" section
@Composable
private fun PublicOnBabylistAndGoogleSelectorRow(
    privacySetting: PrivacySettingType,
    isWishlist: Boolean,
    onPrivacySettingChange: (PrivacySettingType) -> Unit,
) {
  // Checked for GOOGLE. Unlike the other two rows, it adds trailing content with the public note
  // and, outside wishlists, a badge.
  RadioButtonSelectorRow(
      label = stringResource(R.string.babylist_publicly_visible),
      description =
          PlainText(
              stringResource(
                  id = R.string.babylist_publicly_visible_description,
                  stringResource(
                      id = if (isWishlist) R.string.babylist_terminology_wishlist else R.string.term_list),
              )),
      checked = privacySetting == PrivacySettingType.GOOGLE,
      onSelect = { onPrivacySettingChange(PrivacySettingType.GOOGLE) },
      modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
      trailingContent = { PublicVisibilityRow(isWishlist = isWishlist) },
  )
}

@Composable
private fun PublicOnBabylistSelectorRow(
    privacySetting: PrivacySettingType,
    isWishlist: Boolean,
    onPrivacySettingChange: (PrivacySettingType) -> Unit,
) {
  // Checked for BABYLIST. It has even 16dp padding and no trailing content.
  RadioButtonSelectorRow(
      label = stringResource(R.string.babylist_not_listed_on_google),
      description =
          PlainText(
              stringResource(
                  id = R.string.babylist_not_listed_on_google_description,
                  stringResource(
                      id = if (isWishlist) R.string.babylist_terminology_wishlist else R.string.term_list),
              )),
      checked = privacySetting == PrivacySettingType.BABYLIST,
      onSelect = { onPrivacySettingChange(PrivacySettingType.BABYLIST) },
      modifier = Modifier.padding(16.dp),
  )
}

@Composable
private fun PrivateSelectorRow(
    privacySetting: PrivacySettingType,
    isWishlist: Boolean,
    onPrivacySettingChange: (PrivacySettingType) -> Unit,
) {
  // Checked for PRIVATE. It uses the same layout as the BABYLIST row.
  RadioButtonSelectorRow(
      label = stringResource(R.string.babylist_privately_visible),
      description =
          PlainText(
              stringResource(
                  id = R.string.babylist_privately_visible_description,
                  stringResource(
                      id = if (isWishlist) R.string.babylist_terminology_wishlist else R.string.term_list),
              )),
      checked = privacySetting == PrivacySettingType.PRIVATE,
      onSelect = { onPrivacySettingChange(PrivacySettingType.PRIVATE) },
      modifier = Modifier.padding(16.dp),
  )
}

@Composable
private fun RegistryUrlSection(state: VisibilityPrivacyScreen.State) {
  // The whole section, including its divider and bottom gap, is drawn only when displayRegistryUrl
  // is non-null.
  val url = state.displayRegistryUrl
  if (url != null) {
    val isWishList = state.isWishlist
    // The label uses the wishlist URL term or the shortened-URL term. The icon calls
    // showShareSheet, which sends GoToEditRegistryLink; the handler turns that into navigation to
    // EditRegistryLinkScreen.
    GoToSettingsRow(
        label = stringResource(id = if (isWishList) R.string.term_wish_list_url else R.string.shortened_url),
        value = url,
        onButtonClick = state::showShareSheet,
    )
    RowDivider()
    Spacer(Modifier.height(16.dp))
  }
}

@Composable
private fun WarningCallout(
    @StringRes textRes: Int,
) {
  // Modifier order matters here. The first padding insets the tinted box 16dp from the screen
  // edges, and the padding after the background insets the icon and text 16dp inside the box.
  Row(
      modifier =
          Modifier.padding(horizontal = 16.dp)
              .background(
                  color = AppColors.limitedAvailabilityBackground,
                  shape = AppShapes.medium,
              )
              .padding(16.dp)
              .fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically) {
        val warningIconContentDescription = stringResource(R.string.accessibility_warning_symbol)
        BLIcons.Exclamation2Filled(
            tint = AppColors.alertAccent,
            contentDescription = warningIconContentDescription,
        )
        Spacer(Modifier.width(12.dp))
        Text(
            text = stringResource(textRes),
            style = AppTypography.bodyMedium.copy(color = AppColors.text.primary),
        )
      }
}

@Composable
private fun RowDivider() {
  // 1dp line inset 16dp on each side, used between rows within a section.
  HorizontalDivider(
      modifier = Modifier.padding(horizontal = 16.dp),
      thickness = 1.dp,
      color = AppColors.border.divider,
  )
}

@Composable
private fun SectionDivider() {
  // Full-width 8dp band in the secondary background colour, used between sections rather than
  // rows.
  HorizontalDivider(
      thickness = 8.dp,
      color = AppColors.background.secondary,
  )
}

/** The public row's note: shown under its label; a wishlist's public row carries no badge. */
@Composable
private fun PublicVisibilityRow(isWishlist: Boolean) {
  Column {
    Spacer(Modifier.height(8.dp))
    Text(
        text = stringResource(R.string.public_visibility_row),
        style = AppTypography.bodySmall.copy(color = AppColors.text.secondary),
    )
    // The badge and the 12dp gap above it are left out for wishlists. The 8dp spacers above and
    // below are always drawn.
    if (!isWishlist) {
      Spacer(Modifier.height(12.dp))
      CountBadge(text = stringResource(R.string.public_visibility_row_097a), color = BadgeStyle.StatusEggplant)
    }
    Spacer(Modifier.height(8.dp))
  }
}

/** A setting turned on or off by the switch at the row's end; [onPressSwitch] gets the new value. */
@Composable
private fun SwitchSettingsRow(
    label: String,
    hasChecked: Boolean,
    onPressSwitch: (Boolean) -> Unit,
    description: String = "",
) {
  SettingsRowWithDetails(title = label, details = description) {
    // The switch holds no value of its own. It shows hasChecked and only reports presses, so it
    // moves only when a new State comes back from the presenter.
    Switch(checked = hasChecked, onCheckedChange = onPressSwitch)
  }
}

/** A setting shown with its value; the button at the row's end opens where it is changed. */
@Composable
private fun GoToSettingsRow(label: String, value: String, onButtonClick: () -> Unit) {
  SettingsRowWithDetails(title = label, details = value) {
    // Only the share icon is clickable, not the whole row, and the row label doubles as its
    // content description.
    BLIcons.Share(modifier = Modifier.rippleClickable(onClick = onButtonClick), contentDescription = label)
  }
}

// The screen's controls, each sent to the presenter as the event it stands for.
private fun VisibilityPrivacyScreen.State.setPrivacySetting(setting: PrivacySettingType) =
    eventSink(Event.UpdatePrivacySetting(setting))

/**
 * The switch's value is dropped and a toggle is sent instead, so the result follows the
 * presenter's isAddressPrivate and not what the switch showed.
 */
private fun VisibilityPrivacyScreen.State.setAddressPrivate(@Suppress("UNUSED_PARAMETER") isPrivate: Boolean) =
    eventSink(Event.TogglePrivateAddress)

/**
 * Also sends a toggle regardless of the switch value. The handler flips passwordRequired from the
 * current state.
 */
private fun VisibilityPrivacyScreen.State.setPasswordRequired(@Suppress("UNUSED_PARAMETER") required: Boolean) =
    eventSink(Event.TogglePasswordRequired)

private fun VisibilityPrivacyScreen.State.changePassword() = eventSink(Event.EditPassword)

/**
 * Only the text goes out; cursor and selection are rebuilt by the handler.
 */
private fun VisibilityPrivacyScreen.State.updatePassword(password: TextFieldValue) =
    eventSink(Event.UpdatePassword(password.text))

/**
 * Closes the editor without checking the password. Any error message stays as the last
 * UpdatePassword left it.
 */
private fun VisibilityPrivacyScreen.State.submitPassword() = eventSink(Event.DoneEditingPassword)

private fun VisibilityPrivacyScreen.State.showShareSheet() = eventSink(Event.GoToEditRegistryLink)
