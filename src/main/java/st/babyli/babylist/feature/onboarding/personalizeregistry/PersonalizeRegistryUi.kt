/*
 * Draws the personalize-registry onboarding screen from a PersonalizeRegistryState and sends user
 * actions back through its eventSink. screenUi first subscribes to the state's effect flow. It
 * then wraps a two-part ConstraintLayout in a scaffold chosen by registry type: a header with a
 * title and profile image on top, and the title and greeting fields beneath it. Tapping the image
 * sends ShowAddPhotoModal. Separately, any ShowAddPhotoOverlay effect shows its overlay, and the
 * result comes back as AddPhotoResultReceived.
 */
package st.babyli.babylist.feature.onboarding.personalizeregistry

import kotlinx.coroutines.flow.Flow
import st.babyli.babylist.model.registry.RegistryType
import androidx.compose.ui.Alignment
import unnamed.BLTextField
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstraintLayout
import unnamed.Heading
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.LaunchedEffect
import com.slack.circuit.overlay.LocalOverlayHost
import androidx.compose.ui.Modifier
import unnamed.PersonalizeRegistryBox
import unnamed.ProfileImage
import unnamed.VerticalSpacer
import androidx.compose.foundation.background
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource
import unnamed.AppTypography

@Composable
fun screenUi(modifier: Modifier, state: PersonalizeRegistryScreen.PersonalizeRegistryState) {
  // This call runs on every recomposition, but the collector inside is keyed to Unit, so
  // collection starts only once.
  uiEffectSubscription(uiEffect = state.effectFlow, eventSink = state.eventSink)
  PersonalizeRegistryScaffold(
    modifier = modifier,
    state,
  ) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
      val (photoRef, inputRef) = createRefs()

      // Padding comes after constrainAs, so the 40dp bottom padding becomes part of the header's
      // measured size and forms the gap above the fields.
      Box(
        modifier = Modifier
          .constrainAs(photoRef) {
            // The header is pinned to the parent's top and centered horizontally by linking both
            // its start and end edges.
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
            // Linking to photoRef.bottom stacks the fields directly under the header, padding
            // included.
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
  // Keyed on Unit, collection starts when this enters composition and is cancelled when it leaves;
  // it does not restart for a different uiEffect argument.
  LaunchedEffect(Unit) {
    uiEffect.collect { effect ->
      when (effect) {
        // Shows the add-photo overlay and hands its result back as an event.
        is PersonalizeRegistryScreen.Effect.ShowAddPhotoOverlay -> {
          // show suspends until the overlay finishes, so later effects wait in the flow until the
          // user's choice is sent back as an event.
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
  state: PersonalizeRegistryScreen.PersonalizeRegistryState,
  content: @Composable () -> Unit,
) {
  // Baby registries render the content bare and catch system back through BackHandler; other types
  // use PersonalizeRegistryBox, whose home button sends the same BackPressed event.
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
  state: PersonalizeRegistryScreen.PersonalizeRegistryState,
) {
  Heading(
    text = stringResource(
      id = when (state.type) {
        RegistryType.Baby -> R.string.PersonalizeYourRegistry_BabyTitle
        RegistryType.Birthday -> R.string.PersonalizeYourRegistry_BirthdayTitle
        RegistryType.Holiday -> R.string.PersonalizeYourRegistry_HolidayTitle
      },
    ),
  )

  // A pending temporary image wins over the saved one; if both are null, ProfileImage receives
  // null.
  val imageUrl = state.tempImageUrl ?: state.imageUrl

  ProfileImage(
    url = imageUrl,
    onClick = {
      state.eventSink(PersonalizeRegistryScreen.Event.ShowAddPhotoModal)
    },
  )
}

@Composable
fun inputFields(
  state: PersonalizeRegistryScreen.PersonalizeRegistryState,
) {
  // The text is owned by state: each keystroke goes out as TitleUpdated, and the field shows
  // whatever state.title comes back.
  BLTextField(
    value = state.title,
    onValueChange = { text ->
      state.eventSink(PersonalizeRegistryScreen.Event.TitleUpdated(text))
    },
    placeholder = stringResource(id = R.string.PersonalizeYourRegistry_TitleFieldHintText),
    label = stringResource(id = R.string.PersonalizeYourRegistry_TitleFieldText),
    isError = state.showTitleError,
    errorText = stringResource(id = R.string.NameRequired),
    keyboardOptions = KeyboardOptions(
      capitalization = KeyboardCapitalization.Sentences,
      imeAction = ImeAction.Next,
    ),
    textStyle = AppTypography.input,
  )

  VerticalSpacer(12.dp)

  // Done here, compared with Next on the title field, marks the greeting as the last input.
  BLTextField(
    value = state.greeting,
    onValueChange = { text ->
      state.eventSink(PersonalizeRegistryScreen.Event.GreetingUpdated(text))
    },
    label = stringResource(id = R.string.PersonalizeYourRegistry_WelcomeMessageFieldText),
    placeholder = if (state.type == RegistryType.Baby) {
      stringResource(id = R.string.PersonalizeYourRegistry_TitleBabyFieldHintText)
    } else {
      ""
    },
    textStyle = AppTypography.input,
    keyboardOptions = KeyboardOptions(
      capitalization = KeyboardCapitalization.Sentences,
      imeAction = ImeAction.Done,
    ),
  )
}
