/*
 * Defines the icons that can be drawn at the top of a basic overlay, each drawing one icon from
 * AppIcons with the modifier it is given.
 */
package st.babyli.babylist.feature.basicoverlay

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.parcelize.Parcelize
import unnamed.AppIcons

/**
 * Extends Parcelable so that BasicOverlayScreen, which is itself parcelized, can hold a BackIcon.
 */
interface BackIcon : Parcelable {
    @Composable
    fun render(modifier: Modifier = Modifier)

    @Parcelize
    data object Close : BackIcon {
        @Composable
        override fun render(modifier: Modifier) {
            AppIcons.Close(modifier)
        }
    }

    @Parcelize
    data object BackArrow : BackIcon {
        @Composable
        override fun render(modifier: Modifier) {
            AppIcons.Back(modifier = modifier)
        }
    }
}
