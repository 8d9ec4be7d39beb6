package unnamed;

import st.babyli.babylist.feature.chat.SierraChatActivity;

/**
 * Forwards every chat update to the activity.
 */
public final class ChatActivityListener implements ChatUpdateListener {
    public final SierraChatActivity activity;

    public ChatActivityListener(SierraChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChatUpdate(ChatEvent chat) {
        // The event itself is not passed on; every update triggers the same handling.
        activity.handleChatUpdate();
    }
}
