package st.babyli.babylist.feature.menu.child.shower.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.NavEventMarker
import unnamed.Screen

/**
 * The shower detail screen. It hands back whether the shower was updated or deleted; the menu
 * activity passes that result on to the screen that opened it.
 */
@Parcelize
data object ShowerDetailScreen : Screen {
    sealed interface Result : NavEventMarker, Parcelable {
        @Parcelize
        data object Updated : Result

        @Parcelize
        data object Deleted : Result
    }
}
