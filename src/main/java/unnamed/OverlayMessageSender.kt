/*
 * Suspends while emitting the message into the presenter's alert state flow as a ScreenRequest,
 * with the message built as styled text and both optional arguments null.
 */
package unnamed

import st.babyli.babylist.feature.debugmenu.overlay.OverlayTestPresenter

class OverlayMessageSender(private val owner: OverlayTestPresenter, private val message: String) {
    suspend fun send() {
        owner.alertSink.stateFlow.emit(
            value = ScreenRequest(
                annotatedMessage = StyledTextBuilder.buildStyledText(
                    message, null, null
                )
            )
        )
    }
}
