package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import st.babyli.babylist.R

/** The illustrations of the health (insurance) features, each drawn from one fixed drawable. */
object HealthIcons {

    object BreastPump {
        @Composable
        fun painter(): Painter = painterResource(R.drawable.health_breast_pump)
    }
}
