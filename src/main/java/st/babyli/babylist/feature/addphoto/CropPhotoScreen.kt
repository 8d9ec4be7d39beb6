/*
 * Describes the crop screen: the image Uri it opens with, the extra keys for passing that Uri in
 * and the result out, three parcelable outcomes returned as pop results, two user events and the
 * UI state.
 */
package st.babyli.babylist.feature.addphoto

import android.net.Uri
import kotlinx.parcelize.Parcelize
import unnamed.ImageCropHolder
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class CropPhotoScreen(
        val imageFileUri: Uri
) : Screen {

    companion object {
        /**
         * CropPhotoActivity reads and writes its intent extras under these keys, so callers must
         * use the same strings.
         */
        const val ARG_CROP_PHOTO_FILE_URL: String = "arg_crop_photo_file_url"
        const val ARG_CROP_PHOTO_RESULT: String = "arg_crop_photo_result"
    }

    sealed interface CropPhotoResult : PopResult {
        @Parcelize
        data class Success(val fileUri: Uri) : CropPhotoResult
        @Parcelize
        data object Cancel : CropPhotoResult
        @Parcelize
        data class Error(val error: Throwable) : CropPhotoResult
    }

    sealed interface CropPhotoEvent : CircuitUiEvent {
        data object OnChoose : CropPhotoEvent
        data object OnCancel : CropPhotoEvent
    }

    data class State(
        val image: ImageCropHolder.Image2?,
        val eventSink: (CropPhotoEvent) -> Unit
    ) : CircuitUiState {
        /**
         * Gives an empty state with no image and an event sink that ignores every event.
         */
        constructor() : this(
            image = null,
            eventSink = {}
        )
    }
}
