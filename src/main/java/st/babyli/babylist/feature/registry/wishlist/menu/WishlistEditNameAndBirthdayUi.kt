package st.babyli.babylist.feature.registry.wishlist.menu

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayScreen.State
import unnamed.ComposeUtils2
import unnamed.LabeledTextField
import unnamed.ScreenClickAction
import unnamed.ScreenEventLambda3
import unnamed.SwitchLambda2

@Composable
fun WishlistEditNameAndBirthdayUi(modifier: Modifier, state: State) {
  // The callbacks are keyed on state, so each new State rebuilds them and they never hold an older
  // state than the one drawn.
  ComposeUtils2.WishlistSettingsScaffold(
    modifier,
    remember(state) { ScreenClickAction(state, 3) },
    remember(state) { SwitchLambda2(state, 3) },
  ) {
    NameTextField(state)
  }
}

@Composable
fun NameTextField(
  state: State,
) {
  LabeledTextField(
    value = state.firstName,
    onValueChange = remember(state) { ScreenEventLambda3(state, 1) },
    label = stringResource(R.string.registry_name_and_birth_year_first_name),
    isError = state.showFirstNameError,
    supportingText = stringResource(R.string.sign_up_first_and_last_name),
    keyboardOptions = KeyboardOptions(
      capitalization = KeyboardCapitalization.Words,
      imeAction = ImeAction.Next,
    )
  )
}
