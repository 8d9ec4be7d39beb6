package st.babyli.babylist.feature.registry.regitemdetails

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import unnamed.a8h
import unnamed.b9b
import unnamed.f13
import unnamed.j13
import unnamed.qre

internal class RegItemDetailsSimpleFactory : a8h.a {
    override fun a(screen: qre, context: f13): a8h<*>? {
        return when {
            // Every RegItemDetailsScreen gets a new UI instance; other screens yield null.
            screen is RegItemDetailsScreen -> RegItemDetailsUi()
            else -> null
        }
    }

    class RegItemDetailsUi : a8h<j13> {
        @SuppressLint("ComposableNaming")
        @Composable
        override fun a(state: j13, modifier: b9b) {
            // Any state other than RegItemDetailsState makes this cast throw ClassCastException.
            RegItemDetailsContent(state as RegItemDetailsScreen.RegItemDetailsState, modifier)
        }
    }
}
