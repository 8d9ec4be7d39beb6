/*
 * Zero-argument click handler that sends a MessageClicked action to the content's onAction
 * callback. The action is built from the message's id, label and read flag, the position given at
 * construction and the content's section index.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.messagecenter.MessageCenterScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class MessageCenterClickAction2 implements Function0 {
    public final MessageCenterScreen.UiState.Content content;
    public final MessageCenterScreen.MessageItem item;
    public final int position;

    public MessageCenterClickAction2(int i, MessageCenterScreen.MessageItem messageItem, MessageCenterScreen.UiState.Content content) {
        this.content = content;
        this.item = messageItem;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MessageCenterScreen.UiState.Content content = this.content;
        // The callback and section index come from the content object captured at construction,
        // and they are read at click time.
        Function1<MessageCenterScreen.Action, Unit> onAction = content.onAction;
        MessageCenterScreen.MessageItem item = this.item;
        onAction.invoke(new MessageCenterScreen.Action.MessageClicked(item.id, item.label, item.isRead, this.position, content.sectionIndex));
        return Unit.INSTANCE;
    }
}
