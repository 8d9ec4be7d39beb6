package unnamed

import st.babyli.babylist.feature.menu.child.debug.DebugPresenter

/**
 * Nothing runs until the returned suspend block is invoked on an hd4.
 */
fun DebugScreenLoader(presenter: DebugPresenter): suspend hd4.() -> Unit = {
    with(presenter) {
        clock.updateUserAuth()

        debugToggleState.value = false
        DebugMessages.show(messageHost, stringProvider.getString(2132019538))
    }
}
