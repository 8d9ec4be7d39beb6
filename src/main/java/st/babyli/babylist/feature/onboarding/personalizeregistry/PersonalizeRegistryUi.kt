package st.babyli.babylist.feature.onboarding.personalizeregistry

import kotlinx.coroutines.flow.Flow
import st.babyli.babylist.model.registry.RegistryType
import unnamed.Alignment
import unnamed.BLTextField
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import unnamed.ConstraintLayout
import unnamed.Heading
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.LaunchedEffect
import com.slack.circuit.overlay.LocalOverlayHost
import unnamed.Modifier
import unnamed.PersonalizeRegistryBox
import unnamed.ProfileImage
import unnamed.VerticalSpacer
import androidx.compose.foundation.background
import unnamed.colorResource
import androidx.compose.ui.unit.dp
import unnamed.f48
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource
import unnamed.textFieldTextStyle

@Composable
fun screenUi(modifier: Modifier, state: PersonalizeRegistryScreen.State) {
  PersonalizeRegistryScaffold(
    modifier = modifier,
    state,
  ) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
      val (photoRef, inputRef) = createRefs()

      Box(
        modifier = Modifier
          .constrainAs(photoRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
          }
          .padding(
            top = 26.dp,
            bottom = 40.dp,
            start = 26.dp,
            end = 26.dp,
          ),
        contentAlignment = Alignment.Center,
      ) {
        headerSection(
          state = state,
        )
      }

      Box(
        modifier = Modifier
          .constrainAs(inputRef) {
            // Anchored to the bottom of the header box, so that box's 40.dp bottom padding sets
            // the gap between them.
            top.linkTo(photoRef.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
          }
          .background(color = colorResource(id = R.color.White)),
        contentAlignment = Alignment.TopCenter,
      ) {
        inputFields(
          state = state,
        )
      }
    }
  }
}

@Composable
fun uiEffectSubscription(
  uiEffect: Flow<PersonalizeRegistryScreen.Effect>,
  eventSink: (PersonalizeRegistryScreen.Event) -> Unit,
) {
  val overlayHost = LocalOverlayHost.current
  // Keyed on Unit, so collection starts once when this enters composition and is not restarted on
  // recomposition, even if a different uiEffect is passed later.
  LaunchedEffect(Unit) {
    uiEffect.collect { effect ->
      when (effect) {
        // Shows the add-photo overlay and hands its result back as an event.
        is PersonalizeRegistryScreen.Effect.ShowAddPhotoOverlay -> {
          // AddPhotoResultReceived is sent only after show returns with the overlay's result.
          val saveResult = overlayHost.show(effect.overlay)
          eventSink(PersonalizeRegistryScreen.Event.AddPhotoResultReceived(saveResult))
        }
      }
    }
  }
}

@Composable
fun PersonalizeRegistryScaffold(
  modifier: Modifier,
  state: PersonalizeRegistryScreen.State,
  content: @Composable () -> Unit,
) {
  // Baby registries show the content without the box and route system back to BackPressed; other
  // types use PersonalizeRegistryBox, whose home button sends the same event.
  if (state.type == RegistryType.Baby) {
    BackHandler(
      onBack = {
        state.eventSink(PersonalizeRegistryScreen.Event.BackPressed)
      }
    )
    content()
  } else {
    PersonalizeRegistryBox(
      modifier = modifier,
      onHomeClicked = {
        state.eventSink(PersonalizeRegistryScreen.Event.BackPressed)
      },
      content = {
        content()
      }
    )
  }
}

@Composable
fun headerSection(
  state: PersonalizeRegistryScreen.State,
) {
  Heading(
    text = stringResource(
      id = when (state.type) {
        RegistryType.Baby -> R.string.PersonalizeYourRegistry_BabyTitle
        RegistryType.Birthday -> R.string.PersonalizeYourRegistry_BirthdayTitle
        RegistryType.Holiday -> R.string.PersonalizeYourRegistry_BirthdayTitle
      },
    ),
  )

  // A non-null tempImageUrl is shown instead of imageUrl.
  val imageUrl = state.tempImageUrl ?: state.imageUrl

  ProfileImage(
    imageUrl = imageUrl,
    onAddPhotoButtonClicked = {
      state.eventSink(PersonalizeRegistryScreen.Event.AddPhotoButtonClicked)
    },
  )
}

@Composable
fun inputFields(
  state: PersonalizeRegistryScreen.State,
) {
  // The title field uses ImeAction.Next so the keyboard moves on to the greeting field, which ends
  // with Done.
  BLTextField(
    text = state.title,
    onTextChange = { text ->
      state.eventSink(PersonalizeRegistryScreen.Event.ChangeTitle(text))
    },
    hint = stringResource(id = R.string.PersonalizeYourRegistry_TitleFieldHintText),
    header = stringResource(id = R.string.PersonalizeYourRegistry_TitleFieldText),
    showError = state.showTitleError,
    errorMessage = stringResource(id = R.string.NameRequired),
    keyboardOptions = KeyboardOptions(
      capitalization = KeyboardCapitalization.Sentences,
      imeAction = ImeAction.Next,
    ),
    textStyle = textFieldTextStyle().copy(fontFamily = f48.b),
  )

  VerticalSpacer(12.dp)

  BLTextField(
    text = state.greeting,
    onTextChange = { text ->
      state.eventSink(PersonalizeRegistryScreen.Event.ChangeGreeting(text))
    },
    header = stringResource(id = R.string.PersonalizeYourRegistry_WelcomeMessageFieldText),
    hint = if (state.type == RegistryType.Baby) {
      stringResource(id = R.string.PersonalizeYourRegistry_TitleBabyFieldHintText)
    } else {
      ""
    },
    textStyle = textFieldTextStyle().copy(fontFamily = f48.b),
    keyboardOptions = KeyboardOptions(
      capitalization = KeyboardCapitalization.Sentences,
      imeAction = ImeAction.Done,
    ),
  )
}
