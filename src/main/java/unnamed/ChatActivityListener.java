package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import st.babyli.babylist.feature.chat.SierraChatActivity;

/**
 * Runs the chat activity's injection once its context is available.
 */
public final class ChatActivityListener implements OnContextAvailableListener {
    public final SierraChatActivity activity;

    public ChatActivityListener(SierraChatActivity activity) {
        this.activity = activity;
    }

    // The context is not read.
    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
