package st.babyli.babylist.feature.menu.child.editaccount.delete

import androidx.compose.runtime.Composable
import unnamed.a8h
import unnamed.b9b
import unnamed.f13
import unnamed.qre

class ConfirmDeleteDialogUiFactory : a8h.a {
    /**
     * Builds the content only for ConfirmDeleteDialogScreen and returns null otherwise.
     */
    override fun a(
        screen: qre,
        context: f13,
    ): a8h<*>? = when (screen) {
        ConfirmDeleteDialogScreen -> ConfirmDeleteDialogContent()
        else -> null
    }

    /**
     * Forwards the state and modifier unchanged to ConfirmDeleteDialogUi.
     */
    private class ConfirmDeleteDialogContent : a8h<ConfirmDeleteDialogScreen.State> {
        @Composable
        override fun a(
            state: ConfirmDeleteDialogScreen.State,
            modifier: b9b,
        ) {
            ConfirmDeleteDialogUi(
                modifier = modifier,
                state = state,
            )
        }
    }
}
