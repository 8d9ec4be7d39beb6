package st.babyli.babylist.feature.registry.regitemdetails.editproductinfo

import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A picked photo shows at once from its local uri while it uploads; the uploaded url becomes the
 * item's image. No pick (null) changes nothing.
 */
class PhotoPickedHandler(
    private val scope: CoroutineScope,
    private val presenter: EditProductInfoPresenter,
    private val tempPhotoUrl: MutableState<String?>,
    private val loading: MutableState<Boolean>,
    private val imageUrl: MutableState<String?>,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri == null) return
        tempPhotoUrl.value = uri.toString()
        loading.value = true
        scope.launch {
            presenter.uploadPickedImage(uri)?.let { imageUrl.value = it }
            loading.value = false
        }
    }
}
