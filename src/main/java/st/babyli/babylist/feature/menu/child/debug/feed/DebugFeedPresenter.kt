/*
 * Backs a debug screen that overrides feed session settings kept in SharedPreferences under
 * "feed_session_id" and "feed_all_item_types". On every run, present reloads both preference
 * values into its state fields, derives whether an override is active and the label for the
 * current session, and builds the event sink. Handlers run in coroutines: they commit the
 * preferences synchronously and only then call feedRepository.refresh(). Saving or clearing a
 * session id also resets the all-item-types flag, raises isSaving around the write and refresh,
 * and shows a snackbar.
 */
package st.babyli.babylist.feature.menu.child.debug.feed

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.content.edit
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.debug.DebugInputOverlay
import st.babyli.babylist.feature.menu.child.debug.feed.DebugFeedScreen.DebugFeedEvent
import st.babyli.babylist.feature.menu.child.debug.feed.DebugFeedScreen.State
import unnamed.getBooleanAsState
import unnamed.getStringAsState
import unnamed.BLSnackbarVisuals as BlSnackbarVisuals
import unnamed.ClipboardHelper
import unnamed.DeeplinkNavigator
import unnamed.FeedController
import unnamed.LoadStateFlow
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.SimpleState
import unnamed.StringResolver
import unnamed.StyledTextBuilder

class DebugFeedPresenter(
  private val preferences: SharedPreferences,
  private val feedRepository: FeedController,
  private val clipboardUtil: ClipboardHelper,
  private val sessionRefresher: LoadStateFlow,
  private val resources: StringResolver,
  private val messenger: SimpleState,
  private val eventLogger: DeeplinkNavigator,
) : Presenter<State> {
  /**
   * Exposed as State.isLoading; true only while saveSessionId is writing and refreshing.
   */
  private val isSaving = mutableStateOf(false)
  private val sessionIdState =
    mutableStateOf<String?>(preferences.getString("feed_session_id", null))

  private val allItemTypesState = mutableStateOf(preferences.getBoolean(
    "feed_all_item_types",
    false))

  private suspend fun saveSessionId(sessionId: String?) {
    isSaving.value = true
    // Any save or clear of the session id also switches the all-item-types flag off.
    preferences.edit(commit = true) {
      putBoolean("feed_all_item_types", false)
      putString("feed_session_id", sessionId)
    }

    feedRepository.refresh()
    isSaving.value = false
    if (sessionId != null) {
      showSetSessionDialog()
    } else {
      showClearSessionDialog()
    }
  }

  @Composable
  override fun present(): State {
    sessionRefresher.init()
    val coroutineScope = rememberCoroutineScope()
    val feedStateValue =
      feedRepository.feedFlow.collectAsState().value
    // These reads overwrite the state fields on every run, so the event handlers below see the
    // latest stored values.
    sessionIdState.value =
      preferences
        .getStringAsState("feed_session_id")
        .value

    allItemTypesState.value =
      preferences
        .getBooleanAsState("feed_all_item_types")
        .value

    val isWBWOverridden = sessionIdState.value == "wbw"

    // True when a session id is stored or the all-item-types flag is on; the WBW case is already
    // covered because "wbw" is a stored id.
    val isOverridden =
      if (sessionIdState.value == null && !allItemTypesState.value && !isWBWOverridden) {
        false
      } else true

    // The first branch is taken only with no override and a feed id other than -1; it shows the
    // feed's own id, or the no_result text if there is none. Otherwise the id is formatted into
    // debug_current_feed_session: a stored "123" is used as is, and with only the item-types flag
    // on the feed's id is used instead, which may be null. An unoverridden feed id of -1 also
    // lands here and is shown as "-1".
    val currentFeedSessionId =
      if (
        sessionIdState.value == null &&
        feedStateValue?.sessionId != -1 &&
        !isOverridden
      ) {
        feedStateValue?.sessionId?.toString()
          ?: resources.getString(R.string.no_result)
      }
      else {
        val sessionId =
          sessionIdState.value
            ?: feedStateValue?.sessionId?.toString()
        resources.getString(
          R.string.debug_current_feed_session,
          sessionId
        )
      }

    val overrideFeedSessionId = sessionIdState.value
    val eventSink: (DebugFeedEvent) -> Unit = {
      when (it) {
        is DebugFeedEvent.ResetFeedSessionOverrides ->
          coroutineScope.launch {
            saveSessionId(null)
          }

        is DebugFeedEvent.OnViewFeedSessionOverlay ->
          coroutineScope.launch {
            // Suspends until the input overlay returns; an empty entry becomes null, so nothing is
            // saved and the current override stays.
            sessionRefresher.dispatchDialogEvent(
              DebugInputOverlay(
                resources.getString(R.string.debug_feed_create_feed_session_title),
                resources.getString(R.string.debug_feed_session_num_override_key),
                numbersOnly = true,
              )
            ).ifEmpty { null }?.let { sessionId -> saveSessionId(sessionId) }
          }

        is DebugFeedEvent.OnViewAllFeedItemTypesToggled ->
          coroutineScope.launch {
            // Writes the negation of the value read on the last run; it bypasses saveSessionId, so
            // there is no loading flag or snackbar, and the stored session id is kept.
            preferences.edit(commit = true) {
              putBoolean("feed_all_item_types", !allItemTypesState.value)
            }
            feedRepository.refresh()
          }

        // The "wbw" session id switches the WBW feed on; clearing it switches it off
        is DebugFeedEvent.OnFeedWBWToggled ->
          coroutineScope.launch {
            // If a numeric override is stored, toggling replaces it with "wbw" instead of clearing
            // it.
            saveSessionId(if (sessionIdState.value == "wbw") null else "wbw")
          }

        is DebugFeedEvent.OnCopyToClipboard -> clipboardUtil.copyToClipboard(it.text)
      }
    }

    // overrideFeedSessionId is the raw stored value and may be null, unlike the display label
    // currentFeedSessionId.
    return State(
      isLoading = isSaving.value,
      currentFeedSessionId = currentFeedSessionId,
      isFeedSessionOverridden = isOverridden,
      overrideFeedSessionId = overrideFeedSessionId,
      allFeedItemTypesEnabled = allItemTypesState.value,
      feedWBWEnabled = isWBWOverridden,
      eventSink = eventSink
    )
  }

  /**
   * Both snackbar helpers differ only in their message; the OK action's click handler does
   * nothing.
   */
  private suspend fun showSetSessionDialog() {
    val message =
      BlSnackbarVisuals(
        annotatedMessage =
        StyledTextBuilder.buildStyledText(resources
          .getString(R.string.debug_feed_session_saved), null, null),
        action =
        BlSnackbarVisuals.SnackbarAction.ButtonAction(
          label = resources.getString(R.string.button_ok),
          onClick = {},
        ))
    messenger.snackbarHostState.showSnackbar(message)
  }

  private suspend fun showClearSessionDialog() {
    val message =
      BlSnackbarVisuals(
        annotatedMessage =
        StyledTextBuilder.buildStyledText(resources
          .getString(R.string.debug_feed_session_cleared), null, null),
        action =
        BlSnackbarVisuals.SnackbarAction.ButtonAction(
          label = resources.getString(R.string.button_ok),
          onClick = {},
        ))
    messenger.snackbarHostState.showSnackbar(message)
  }
}
