package unnamed;

import st.babyli.babylist.feature.chat.SierraChatActivity;

public interface SierraChatActivityInjector {
    /**
     * The activity component's injection of the chat activity.
     */
    void injectSierraChatActivity(SierraChatActivity activity);
}
