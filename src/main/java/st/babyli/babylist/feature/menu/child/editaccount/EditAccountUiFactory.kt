package st.babyli.babylist.feature.menu.child.editaccount

import androidx.compose.runtime.Composable
import unnamed.a8h
import unnamed.b9b
import unnamed.f13
import unnamed.qre

class EditAccountUiFactory : a8h.a {
    /**
     * Builds the content only for EditAccountScreen and returns null for every other screen.
     */
    override fun a(
        screen: qre,
        context: f13,
    ): a8h<*>? = when (screen) {
        EditAccountScreen -> EditAccountContent()
        else -> null
    }

    /**
     * Thin adapter that forwards the state and modifier unchanged to EditAccountUi.
     */
    private class EditAccountContent : a8h<EditAccountScreen.State> {
        @Composable
        override fun a(
            state: EditAccountScreen.State,
            modifier: b9b,
        ) {
            EditAccountUi(
                modifier = modifier,
                state = state,
            )
        }
    }
}
