/*
 * Draws the crop screen: a scaffold with a back icon, the image cropper filling the leftover
 * height, and a Cancel/Save row beneath. Each user action only forwards an event to the state's
 * event sink: the back gesture, the back icon and Cancel send OnCancel, and Save sends OnChoose.
 * Nothing shows in the crop area until the state carries an image.
 */
package st.babyli.babylist.feature.addphoto

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.AppButton
import unnamed.CropOverlayShape
import unnamed.CropShape
import unnamed.ImageCropHolder
import st.babyli.babylist.R
import unnamed.BLIcons
import unnamed.BlScaffold as scaffold
import unnamed.ButtonStyle
import unnamed.cropBackgroundColor

/**
 * Two secondary buttons pushed to opposite edges of the row; neither ever shows a loading state.
 */
@Composable
internal fun BottomButtons(onCancel: () -> Unit, onSave: () -> Unit) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = 6.dp, horizontal = 12.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
  ) {
    AppButton(
      text = stringResource(id = R.string.cancel_button),
      onClick = onCancel,
      isLoading = false,
      style = ButtonStyle.Secondary,
    )
    AppButton(
      text = stringResource(id = R.string.save_button),
      onClick = onSave,
      isLoading = false,
      style = ButtonStyle.Secondary,
    )
  }
}

@Composable
internal fun CropPhotoUi(modifier: Modifier, state: CropPhotoScreen.State) {
  // Remembered per state, so the back handler gets a new callback only when the state object
  // changes.
  val onBack = remember(state) {
    { state.eventSink.invoke(CropPhotoScreen.CropPhotoEvent.OnCancel) }
  }
  BackHandler(onBack = onBack)

  // Sends the same OnCancel as system back, for the scaffold's back icon.
  val onNavigateBack: () -> Unit = remember(state) {
    { state.eventSink.invoke(CropPhotoScreen.CropPhotoEvent.OnCancel) }
  }

  scaffold(
    title = "",
    modifier = modifier,
    navigationIcon = { BLIcons.Back() },
    onNavigationClick = onNavigateBack,
  ) { padding ->
    Column(Modifier.padding(padding)) {
      ImageBox(image = state.image)
      BottomButtons(
        onCancel = { state.eventSink.invoke(CropPhotoScreen.CropPhotoEvent.OnCancel) },
        onSave = { state.eventSink.invoke(CropPhotoScreen.CropPhotoEvent.OnChoose) },
      )
    }
  }
}

/**
 * weight(1f) gives the box all the column height left over after the buttons, with the image
 * centred in it.
 */
@Composable
internal fun ColumnScope.ImageBox(image: ImageCropHolder.Image2?) {
  Box(
    modifier = Modifier
      .weight(1f)
      .fillMaxWidth(),
    contentAlignment = Alignment.Center,
  ) {
    image?.also {
      // The cropper is sized to the image's width-to-height ratio, with the height limit tried
      // before the width.
      it.imageCrop.Content(
        Modifier
          .fillMaxWidth()
          .aspectRatio(it.aspectRatio, matchHeightConstraintsFirst = true),
        cropBackgroundColor,
        0f,
        0f,
        false,
        CropShape.SQUARE,
        CropOverlayShape.SQUARE,
      )
    }
  }
}
