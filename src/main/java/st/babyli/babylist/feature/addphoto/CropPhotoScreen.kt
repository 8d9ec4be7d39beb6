package st.babyli.babylist.feature.addphoto

import android.net.Uri
import kotlinx.parcelize.Parcelize
import unnamed.ImageCropHolder
import unnamed.NavEventMarker
import unnamed.NavigationTarget
import unnamed.Screen
import unnamed.UiState

@Parcelize
data class CropPhotoScreen(
        val imageFileUri: Uri
) : Screen {

    companion object {
        const val ARG_CROP_PHOTO_FILE_URL: String = "arg_crop_photo_file_url"
        const val ARG_CROP_PHOTO_RESULT: String = "arg_crop_photo_result"
    }

    sealed interface CropPhotoResult : NavEventMarker {
        @Parcelize
        data class Success(val fileUri: Uri) : CropPhotoResult
        @Parcelize
        data object Cancel : CropPhotoResult
        @Parcelize
        data class Error(val error: Throwable) : CropPhotoResult
    }

    sealed interface CropPhotoEvent : NavigationTarget {
        data object OnChoose : CropPhotoEvent
        data object OnCancel : CropPhotoEvent
    }

    data class State(
        val image: ImageCropHolder.Image2?,
        val eventSink: (CropPhotoEvent) -> Unit
    ) : UiState {
        constructor() : this(
            image = null,
            eventSink = {}
        )
    }
}
