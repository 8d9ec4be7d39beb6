package st.babyli.babylist.feature.registry.regitemdetails.editproductinfo

import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue

/**
 * True once the price, title or image differs from what the screen opened with.
 */
class EditProductInfoChangeCheck(
    private val presenter: EditProductInfoPresenter,
    private val price: State<TextFieldValue>,
    private val title: State<String>,
    private val imageUrl: State<String?>,
) : () -> Boolean {
    override fun invoke(): Boolean =
        price.value.text != presenter.numericPrice ||
            title.value != presenter.screen.title ||
            imageUrl.value != presenter.screen.imageUrl
}
