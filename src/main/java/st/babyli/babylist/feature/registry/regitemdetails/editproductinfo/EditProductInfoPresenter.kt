/*
 * Drives the edit-product-info screen: present() seeds Compose state from the screen's title,
 * price and image fields and returns a snapshot whose eventSink acts on that state.
 * PhotoPickedHandler receives the coroutine scope, this presenter and the temp-photo, loading and
 * image-URL states for picked photos. uploadPickedImage saves an oriented copy of the image, then
 * uploads it. The assisted factory supplies the screen and navigator per instance, while the other
 * dependencies are injected.
 */
package st.babyli.babylist.feature.registry.regitemdetails.editproductinfo

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoScreen.EditProductInfoState
import unnamed.ActivityResults
import unnamed.ErrorReporter
import unnamed.ImageUploader
import com.slack.circuit.runtime.Navigator
import androidx.activity.result.contract.ActivityResultContracts
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.PriceTextFormatter
import androidx.compose.ui.text.input.TextFieldValue

class EditProductInfoPresenter @AssistedInject constructor(
    @Assisted internal val screen: EditProductInfoScreen,
    @Assisted internal val navigator: Navigator,
    private val errorHandler: ErrorReporter,
    private val imageUploader: ImageUploader,
    private val activityResults: ActivityResults,
    private val stringFormatter: PriceTextFormatter,
) : Presenter<EditProductInfoState> {
    // Keeps only digits and the decimal point of the given price
    internal val numericPrice = Regex("[^\\d.]").replace(screen.price, "")
    @Composable
    override fun present(): EditProductInfoState {
        val titleValueState = remember { mutableStateOf(screen.title) }
        // Starts from the digits-and-dot text, so a screen price of "$1,299.00" becomes "1299.00".
        // The TextFieldValue wrapper also tracks cursor and selection.
        val priceValueState = remember { mutableStateOf(TextFieldValue(numericPrice)) }
        val imageUrl = remember { mutableStateOf(screen.imageUrl) }
        val tempPhotoUrl = remember { mutableStateOf(screen.tempPhotoUrl) }
        val isPriceValid = remember { mutableStateOf(true) }
        // derivedStateOf reruns TitleValidator only when the states it reads change.
        val titleValidator = remember { derivedStateOf(TitleValidator(titleValueState, 0)) }
        val loader = remember { mutableStateOf(false) }
        val unsavedChangesDialog = remember { mutableStateOf(false) }
        val showMenu = remember { mutableStateOf(false) }
        val hasChanges = remember {
            // Gets the presenter, through which the original screen values are reachable, plus the
            // live price, title and image states.
            derivedStateOf(EditProductInfoChangeCheck(this, priceValueState, titleValueState, imageUrl))
        }
        // Read during composition, so a flip in price or title validity changes this plain
        // Boolean.
        val isFormValid = isPriceValid.value && titleValidator.value

        val scope = rememberCoroutineScope()

        val contract = ActivityResultContracts.PickVisualMedia()

        // Keyed on scope and presenter, so recomposition reuses one handler instance.
        val photoPickedHandler = remember(scope, this) {
            PhotoPickedHandler(scope, this, tempPhotoUrl, loader, imageUrl)
        }
        val photoPickerLauncher = activityResults.rememberLauncher(contract, photoPickedHandler)
        return EditProductInfoState(
            imageUrl = imageUrl.value,
            tempPhotoUrl = tempPhotoUrl.value,
            showPrice = screen.showPrice,
            isLoading = loader.value,
            title = titleValueState.value,
            price = priceValueState.value,
            isPriceValid = isPriceValid.value,
            isTitleValid = titleValidator.value,
            isPriceEditable = screen.canEditPrice,
            isTitleEditable = screen.canEditTitle,
            showUnsavedChangesDialog = unsavedChangesDialog.value,
            showEditPhotoOptionsMenu = showMenu.value,
            eventSink = remember(isFormValid, this, photoPickerLauncher) {
                // Rebuilt when isFormValid changes, because it is captured as a plain Boolean
                // rather than a state and would otherwise go stale inside the handler.
                EditProductInfoHandler(
                    this,
                    isFormValid,
                    photoPickerLauncher,
                    priceValueState,
                    isPriceValid,
                    hasChanges,
                    titleValidator,
                    unsavedChangesDialog,
                    titleValueState,
                    imageUrl,
                    tempPhotoUrl,
                    showMenu
                )
            }
        )
    }

    /**
     * A failed save yields null straight away with nothing reported. A failed upload goes to
     * errorHandler.showThrowable before null is returned. A successful upload returns its value.
     */
    suspend fun uploadPickedImage(uri: Uri): String? {
        return imageUploader.saveOrientedImageToFile(uri)
            .getOrNull()
            ?.let { file -> imageUploader.uploadImage(file, null) }
            .let { result ->
                result?.getOrNull().also { result?.exceptionOrNull()
                    ?.let { errorHandler.showThrowable(it) }
                }
            }
    }

    /**
     * Callers pass the screen and navigator, and the remaining constructor parameters come from
     * the graph.
     */
    @AssistedFactory
    fun interface PresenterFactory {
        fun create(screen: EditProductInfoScreen, navigator: Navigator): EditProductInfoPresenter
    }
}
