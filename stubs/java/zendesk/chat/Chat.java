// Stand-in for the Zendesk Chat SDK (zendesk.chat.Chat), which the registry does not serve.
// Only the members the app calls. No network: init only records its keys, and the chat
// providers exist only after init.
package zendesk.chat;

import android.content.Context;

public enum Chat {
    INSTANCE;

    private Providers providers;
    private ChatProvidersConfiguration chatProvidersConfiguration;
    private JwtAuthenticator identity;

    public void init(Context context, String accountKey, String appId) {
        providers = new Providers(accountKey, appId);
    }

    /** Null until init has run. */
    public Providers providers() {
        return providers;
    }

    public void setChatProvidersConfiguration(ChatProvidersConfiguration configuration) {
        chatProvidersConfiguration = configuration;
    }

    /** True once an identity has been set. */
    public boolean hasIdentity() {
        return identity != null;
    }

    public void setIdentity(JwtAuthenticator authenticator) {
        identity = authenticator;
    }
}
