/*
 * Shows the picked URI as a temporary photo and raises the loading flag, then stores the uploaded
 * URL, or null if saving or uploading fails.
 */
package st.babyli.babylist.feature.registry.regitemdetails.editproductinfo

import android.net.Uri
import androidx.compose.runtime.MutableState

suspend fun applyOfferCoroutine(
    uri: Uri,
    presenter: EditProductInfoPresenter,
    tempPhotoUrl: MutableState<String?>,
    isLoading: MutableState<Boolean>,
    imageUrl: MutableState<String?>
) {
    tempPhotoUrl.value = uri.toString()
    isLoading.value = true
    imageUrl.value = presenter.uploadPickedImage(uri)
    isLoading.value = false
}
