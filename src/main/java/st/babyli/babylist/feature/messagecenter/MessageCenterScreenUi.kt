package st.babyli.babylist.feature.messagecenter

import androidx.compose.runtime.Composable
import unnamed.a8h
import unnamed.b9b

/**
 * A [a8h] that renders a [MessageCenterScreen.State]
 */
class MessageCenterScreenUi : a8h<MessageCenterScreen.State> {

    @Composable
    override fun a(
        state: MessageCenterScreen.State,
        modifier: b9b,
    ) {
        // MessageCenterUi takes the modifier before the state, the reverse of this method's
        // parameter order.
        MessageCenterUi(modifier, state)
    }
}
