/*
 * Zero-argument click handler. Each time it runs, it sends one Clicked event with the source id,
 * the captured message id and the screen state's id through that state's event sink.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.messagecenter.MessageCenterScreen;

public final class MessageCenterClickAction implements Function0 {
    public final MessageCenterScreen.Content.State screenState;
    public final MessageCenterScreen.Source sourceState;
    public final int messageId;

    public MessageCenterClickAction(int id, MessageCenterScreen.Source sourceState, MessageCenterScreen.Content.State screenState) {
        this.screenState = screenState;
        this.sourceState = sourceState;
        this.messageId = id;
    }

    @Override
    public final Object invoke() {
        MessageCenterScreen.Content.State stateLocal = this.screenState;
        // The arguments go in the order source id, message id, state id.
        stateLocal.eventSink.invoke(new MessageCenterScreen.Event.Clicked(this.sourceState.id, this.messageId, stateLocal.id));
        return Unit.INSTANCE;
    }
}
