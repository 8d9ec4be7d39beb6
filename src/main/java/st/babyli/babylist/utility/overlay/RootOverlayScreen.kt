package st.babyli.babylist.utility.overlay

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.screen.Screen

/** The root of an overlay stack: the host screen itself, drawn by the host's own content. */
@Parcelize
data object RootOverlayScreen : Screen
