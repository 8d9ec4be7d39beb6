package st.babyli.babylist.feature.registry.regitemdetails.editproductinfo

import androidx.compose.runtime.State

/**
 * The title is valid once its trimmed text is longer than [minLength] (with 0: not blank).
 */
class TitleValidator(
    private val title: State<String>,
    private val minLength: Int,
) : () -> Boolean {
    override fun invoke(): Boolean = title.value.trim().length > minLength
}
