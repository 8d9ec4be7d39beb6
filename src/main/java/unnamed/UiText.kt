package unnamed

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.parcelize.Parcelize

/** Text for the UI given either as a string resource or as literal text. */
sealed interface UiText : Parcelable {
    @Parcelize
    data class UiTextResource(@StringRes val resId: Int) : UiText

    @Parcelize
    data class UiTextLiteral(val text: String) : UiText

    @Composable
    fun asString(): String = when (this) {
        is UiTextResource -> stringResource(resId)
        is UiTextLiteral -> text
    }
}
