/*
 * Drives the birth announcement screen as a Circuit presenter. It collects announcements from the
 * injected view model, refreshes them once, and maps the result to a loading, error, view or form
 * state. The form is shown when the loaded list is empty or after EditPressed sets isExpanded.
 * Form edits go through onEvent, which replaces the CreateAnnouncementState copy held in Compose
 * state. Submitting validates that state, posts a request, fetches the new announcement and
 * collapses the form on success, while share and download act on the first loaded announcement.
 */
package st.babyli.babylist.feature.birthannouncement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.api.request.CreateBirthAnnouncementRequest
import st.babyli.babylist.feature.addphoto.AddPhotoOverlay
import st.babyli.babylist.feature.addphoto.AddPhotoScreen
import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen.ScreenEvent
import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen.ScreenState
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.birthannouncement.DigitalBirthAnnouncement
import st.babyli.babylist.utility.EventTracker
import com.slack.circuitx.effects.LaunchedImpressionEffect
import unnamed.BirthAnnouncementsViewModel
import unnamed.DeeplinkNavigator
import unnamed.DialogHost
import unnamed.ErrorReporter
import unnamed.ExternalIntent
import unnamed.ImageShareHelper
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.SimpleDate
import unnamed.SimpleState
import unnamed.StringResolver
import unnamed.limitLength
import unnamed.parseDateOrNull

/**
 * Built through Factory, which supplies the navigator and screen at call time while Dagger injects
 * every other dependency.
 */
class BirthAnnouncementPresenter @AssistedInject constructor(
  @Assisted private val navigator: Navigator,
  @Assisted internal val screen: BirthAnnouncementScreen,
  internal val api: BirthAnnouncementsViewModel,
  private val appNavigator: DeeplinkNavigator,
  internal val tracker: EventTracker,
  internal val errorReporter: ErrorReporter,
  internal val imageSaver: ImageShareHelper,
  internal val featureFlagProvider: SimpleState,
  internal val stringResolver: StringResolver,
  private val addPhotoFlow: DialogHost,
  private val factory: AddPhotoOverlay.Factory,
) : Presenter<ScreenState> {

  // When true the form is shown instead of the loaded announcements.
  private var isExpanded by mutableStateOf(false)
  /**
   * Holds the form values and error flags, starting empty; every update assigns a new copy so that
   * Compose recomposes.
   */
  private var state by mutableStateOf(ScreenState.CreateAnnouncementState())
  /**
   * Set to the announcement chosen for editing, and cleared on back from the form and after a
   * successful submit.
   */
  private var digitalBirthAnnouncement by mutableStateOf<DigitalBirthAnnouncement?>(null)
  /**
   * Blocks a second SubmitPressed while a submit is running; it is reset in a finally block so a
   * thrown error cannot leave the form locked.
   */
  private var isProcessing by mutableStateOf(false)
  /**
   * Passed into ViewAnnouncementState and set to true as a download starts.
   */
  internal var isSharing by mutableStateOf(false)

  @Composable
  override fun present(): ScreenState {
    // Coroutines launched from this scope are cancelled when the presenter leaves composition.
    val scope = rememberCoroutineScope()
    // Runs on every recomposition, before pickPhoto can dispatch an overlay through addPhotoFlow.
    addPhotoFlow.init()
    val announcements by api.announcements.collectAsState()
    // Refresh the announcements once when the presenter enters composition.
    LaunchedEffect(Unit) {
      api.refreshAnnouncements()
    }
    // The expanded form wins over whatever the list holds, so an edit stays on screen even while a
    // refresh reports Loading.
    if (isExpanded) {
      return state.copy(
        isSubmitting = isProcessing,
        eventSink = { event -> onEvent(event, scope) },
      )
    }
    // Inactive and Loading both map to Loading; on Failure the error state's sink sends
    // RetryPressed to onEvent.
    return when (announcements) {
      is DataResult.Inactive, is DataResult.Loading -> ScreenState.Loading

      is DataResult.Failure -> ScreenState.Error { event -> onEvent(event, scope) }

      is DataResult.Success -> {
        // The explicit cast is needed because announcements is a delegated property, which Kotlin
        // cannot smart cast.
        val list = (announcements as DataResult.Success<List<DigitalBirthAnnouncement>>).value
        // An empty list shows the form without setting isExpanded, so BackPressed pops the
        // navigator instead of closing the form.
        if (list.isEmpty()) {
          state.copy(
            isSubmitting = isProcessing,
            eventSink = { event -> onEvent(event, scope) },
          )
        } else {
          // Only the first announcement is shown and acted on; any later entries are ignored.
          val announcement = list.first()
          LaunchedImpressionEffect {
            tracker.trackRegistryAction(screen.eventLocation)
          }
          // SharePressed, DownloadPressed and EditPressed are handled here because they need this announcement;
          // onEvent ignores them. A download runs one at a time (the button is off meanwhile).
          ScreenState.ViewAnnouncementState(announcement, isSharing) { event ->
            if (event == ScreenEvent.SharePressed) {
              scope.launch { shareAnnouncement(announcement) }
            } else if (event == ScreenEvent.DownloadPressed) {
              // Set before the coroutine launches, so the view state reflects the download on the
              // very next recomposition.
              isSharing = true
              scope.launch { DownloadAnnouncementLambda(this@BirthAnnouncementPresenter, announcement).invoke(this) }
            } else if (event == ScreenEvent.EditPressed) {
              // Edit opens the form over the announcement, filled with its data (back closes it again).
              digitalBirthAnnouncement = announcement
              // With two names, showTwins becomes true and both name pairs are filled; with one
              // name, the baby 2 fields become empty strings.
              val names = announcement.names
              state = ScreenState.CreateAnnouncementState(
                baby1FirstName = names.getOrNull(0)?.firstName.orEmpty(),
                baby1MiddleName = names.getOrNull(0)?.middleName.orEmpty(),
                baby2FirstName = names.getOrNull(1)?.firstName.orEmpty(),
                baby2MiddleName = names.getOrNull(1)?.middleName.orEmpty(),
                arrivalDate = announcement.arrivalDate?.let { SimpleDate.parseDateOrNull(it) },
                note = announcement.note.orEmpty(),
                noteCharCount = announcement.note.orEmpty().length,
                imageUrl = announcement.imageUrl,
                existingPhotoDisplayUrl = announcement.imageUrl,
                showTwins = names.size > 1,
              )
              isExpanded = true
            } else {
              onEvent(event, scope)
            }
          }
        }
      }
    }
  }

  private suspend fun pickPhoto() {
    // Suspends until the photo overlay returns. A saved photo clears the photo error, a failure is
    // reported, and any other result leaves the form unchanged.
    when (val result = addPhotoFlow.dispatchDialogEvent(factory.create(AddPhotoScreen()))) {
      is AddPhotoScreen.SaveResult.PhotoSaved -> state = state.copy(imageUrl = result.imageUrl, showPhotoError = false)
      is AddPhotoScreen.SaveResult.SavePhotoFailed -> errorReporter.showThrowable(result.error)
      else -> Unit
    }
  }

  private suspend fun submit() {
    // Reads state once, so validation and the request use the same values even if the fields
    // change while this suspends.
    val form = state
    val firstNameBlank = form.baby1FirstName.isBlank()
    // The second first name is only required while the twins fields are shown.
    val secondNameBlank = form.showTwins && form.baby2FirstName.isBlank()
    val hasError = firstNameBlank || secondNameBlank
    val dateMissing = form.arrivalDate == null
    val imageMissing = form.imageUrl == null
    // All four flags are set together so every missing field is marked at once. For example, a
    // blank first name and no date set showNameError and showDateError, while showPhotoError stays
    // false if an image exists.
    if (hasError || dateMissing || imageMissing) {
      state = form.copy(
        showNameError = firstNameBlank,
        showName2Error = secondNameBlank,
        showDateError = dateMissing,
        showPhotoError = imageMissing,
      )
      return
    }

    // Neither requireNotNull can throw, because the null cases returned above.
    val date = requireNotNull(form.arrivalDate).toString()
    val imageUrl = requireNotNull(form.imageUrl)
    val note = form.note

    val names = buildList {
      add(CreateBirthAnnouncementRequest.Name(form.baby1FirstName, form.baby1MiddleName))
      // Baby 2 is only sent when twins are shown. Validation has already rejected a blank baby 2
      // name in that case.
      if (form.showTwins && form.baby2FirstName.isNotBlank()) {
        add(CreateBirthAnnouncementRequest.Name(form.baby2FirstName, form.baby2MiddleName))
      }
    }

    val announcement = CreateBirthAnnouncementRequest(
      arrivalDate = date,
      imageUrl = imageUrl,
      note = note,
      names = names,
    )

    // On failure the error is shown and submit returns, leaving the form open with its values for
    // another try.
    val id = api.postBirthAnnouncement(announcement).getOrElse {
      errorReporter.showThrowable(it)
      return
    }

    // The form collapses and the create action is tracked only once the new announcement can also
    // be fetched by id.
    api.getDigitalBirthAnnouncement(id)
      .onFailure { errorReporter.showThrowable(it) }
      .onSuccess {
        isExpanded = false
        digitalBirthAnnouncement = null
        tracker.trackAction("create", screen.eventLocation)
      }
  }

  internal suspend fun shareAnnouncement(announcement: DigitalBirthAnnouncement) {
    // A null composedUrl becomes an empty string here. A null uri shows a generic error, and
    // nothing is started or tracked.
    val uri = imageSaver.saveImage(announcement.composedUrl.orEmpty())
    if (uri == null) {
      errorReporter.showGenericError()
      return
    }
    appNavigator.startActivity(ExternalIntent.BirthAnnouncementShare(uri), null)
    tracker.trackAction("share", screen.eventLocation)
  }

  /**
   * Handles form, retry and back events; SharePressed, DownloadPressed and EditPressed fall
   * through to the else branch.
   */
  fun onEvent(event: ScreenEvent, scope: CoroutineScope) {
    when (event) {
      ScreenEvent.ShowAddPhotoModal -> scope.launch { pickPhoto() }
      ScreenEvent.RetryPressed -> scope.launch(block = AwaitStateLambda(this))
      is ScreenEvent.Baby1FirstNameUpdated -> {
        state = state.copy(baby1FirstName = event.value, showNameError = false)
      }

      is ScreenEvent.Baby1MiddleNameUpdated -> {
        state = state.copy(baby1MiddleName = event.value)
      }

      is ScreenEvent.Baby2FirstNameUpdated -> {
        state = state.copy(baby2FirstName = event.value, showName2Error = false)
      }

      is ScreenEvent.Baby2MiddleNameUpdated -> {
        state = state.copy(baby2MiddleName = event.value)
      }

      is ScreenEvent.ArrivalDateUpdated -> {
        state = state.copy(arrivalDate = event.date, showDateError = false)
      }

      is ScreenEvent.NoteUpdated -> {
        val limited = limitLength(280, event.value)
        // The character count is taken from the limited text, so the counter matches what is
        // stored.
        state = state.copy(note = limited, noteCharCount = limited.length)
      }

      ScreenEvent.ToggleTwins -> {
        // Turning twins off keeps the baby 2 values in state, but submit neither checks nor sends
        // them.
        state = state.copy(showTwins = !state.showTwins)
      }

      ScreenEvent.SubmitPressed -> {
        if (!isProcessing) {
          isProcessing = true
          scope.launch {
            try {
              submit()
            } finally {
              isProcessing = false
            }
          }
        }
      }

      ScreenEvent.BackPressed -> {
        when {
          // Closing the form keeps the typed values in state and only drops the announcement being
          // edited.
          isExpanded -> {
            isExpanded = false
            digitalBirthAnnouncement = null
          }

          else -> {
            navigator.pop(null)
          }
        }
      }

      else -> Unit
    }
  }

  @AssistedFactory
  interface Factory {
    fun create(
      navigator: Navigator,
      screen: BirthAnnouncementScreen,
    ): BirthAnnouncementPresenter
  }
}
