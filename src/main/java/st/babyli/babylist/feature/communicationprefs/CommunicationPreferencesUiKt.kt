package st.babyli.babylist.feature.communicationprefs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import st.babyli.babylist.feature.communicationprefs.CommunicationPreferencesScreen.Dialog
import st.babyli.babylist.feature.communicationprefs.CommunicationPreferencesScreen.State
import unnamed.AlertDialogComponents
import unnamed.ContextMenuHelpers
import unnamed.FeedInitLambda
import unnamed.FlowInitLambda
import unnamed.InitLambda
import unnamed.LazyInitializer
import unnamed.Modifier2
import unnamed.PreferencesBodyContent
import unnamed.PreferencesTrailingContent
import unnamed.PushDisabledDismissAction
import unnamed.ScreenActionInvoker2
import unnamed.StringResources
import unnamed.UnsavedChangesConfirmAction
import unnamed.UnsavedChangesDiscardAction
import unnamed.UnsavedChangesPrompt
import unnamed.LoadingDialog
import unnamed.scaffold

@Composable
fun CommunicationPreferencesUi(modifier: Modifier2, state: State) {
  // Keyed on state, so the back callback is rebuilt whenever state changes and never acts on an
  // outdated state.
  ContextMenuHelpers.BackHandler(onBack = remember(state) { InitLambda(state, 1) })

  // The loading dialog can show together with one of the alerts below.
  if (state.isSaving) {
    LoadingDialog()
  }

  // At most one alert is shown at a time, and null shows none.
  when (state.dialog) {
    null -> {}
    Dialog.PUSH_DISABLED -> {
      PushDisabledAlert(state)
    }
    Dialog.UNSAVED_CHANGES -> {
      UnsavedChangesAlert(state)
    }
  }

  scaffold(
    title = StringResources.string(2132017720),
    onBackPress = remember(state) { ScreenActionInvoker2(state, 1) },
    trailingContent = PreferencesTrailingContent(state, 0),
    content = PreferencesBodyContent(modifier, state),
  )
}

@Composable
fun PushDisabledAlert(state: State) {
  // Every action is remembered with state as the key, so each one captures the state currently on
  // screen.
  AlertDialogComponents.AlertDialogWithOptionalContent(
    message = StringResources.string(2132017717),
    title = StringResources.string(2132017716),
    positiveText = StringResources.string(2132017715),
    negativeText = StringResources.string(2132017448),
    positiveAction = remember(state) { FeedInitLambda(state, 0) },
    negativeAction = remember(state) { FlowInitLambda(state, 0) },
    onDismiss = remember(state) { PushDisabledDismissAction(state, 0) },
  )
}

@Composable
fun UnsavedChangesAlert(state: State) {
  UnsavedChangesPrompt.Content(
    onEvent = remember(state) { UnsavedChangesConfirmAction(state, 3) },
    discardAction = remember(state) { UnsavedChangesDiscardAction(state, 1) },
    backAction = remember(state) { LazyInitializer(state, 2) },
  )
}
