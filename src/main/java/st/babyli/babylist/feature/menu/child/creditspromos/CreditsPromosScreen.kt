/*
 * Declares the argument-free credits-and-promos screen as a parcelable data object, whose State
 * holds one MenuState that defaults to not loading.
 */
package st.babyli.babylist.feature.menu.child.creditspromos

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.MenuState
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data object CreditsPromosScreen : Screen, Parcelable {

  data class State internal constructor(
    val state: MenuState = MenuState(isLoading = false),
  ) : CircuitUiState
}
