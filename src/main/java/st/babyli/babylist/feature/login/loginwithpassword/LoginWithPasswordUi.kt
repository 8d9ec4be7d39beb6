package st.babyli.babylist.feature.login.loginwithpassword

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

/**
 * Thin adapter that passes the presenter's state to the composable that draws the screen.
 */
class LoginWithPasswordUi : Ui<LoginWithPasswordScreen.State> {
    @Composable
    override fun Content(
        state: LoginWithPasswordScreen.State,
        modifier: Modifier
    ) {
        loginWithPasswordUi(modifier, state)
    }
}
