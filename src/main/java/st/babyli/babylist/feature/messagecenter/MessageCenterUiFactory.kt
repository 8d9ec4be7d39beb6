package st.babyli.babylist.feature.messagecenter

import unnamed.a8h
import unnamed.f13
import unnamed.qre

/**
 * A [a8h.a] that provides a [MessageCenterScreenUi] for the [MessageCenterScreen] type
 */
class MessageCenterUiFactory : a8h.a {


    /**
     * Builds a new MessageCenterScreenUi on every call and returns null for every other screen
     * type.
     */
    override fun a(
        screen: qre,
        context: f13,
    ): a8h<*>? = when (screen) {
        is MessageCenterScreen -> MessageCenterScreenUi()
        else -> null
    }
}
