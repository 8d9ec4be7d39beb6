/*
 * On each click, builds an event from eventSource and a date converted from messagingContext's a
 * value, then passes it to eventRecorder.onEvent.
 */
package unnamed;

import android.view.View;

public final class MessageEventClickListener implements View.OnClickListener {
    public final MessagingSettings eventRecorder;
    public final zendesk.classic.messaging.d messagingContext;
    public final zendesk.classic.messaging.l.a eventSource;

    public MessageEventClickListener(MessagingSettings eventRecorder, zendesk.classic.messaging.d messagingContext,
                                     zendesk.classic.messaging.l.a eventSource) {
        this.eventRecorder = eventRecorder;
        this.messagingContext = messagingContext;
        this.eventSource = eventSource;
    }

    @Override
    public final void onClick(View view) {
        // The date is converted anew on every click from the context's current value.
        this.eventRecorder.onEvent(new zendesk.classic.messaging.c.a(this.eventSource, DateConversions.toDate(this.messagingContext.a)));
    }
}
