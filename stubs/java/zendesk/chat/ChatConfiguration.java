// Stand-in for the Zendesk Chat SDK's chat screen configuration (unserved by the registry).
package zendesk.chat;

/**
 * Holds two chat screen switches, both on unless the builder turns them off; this stub offers no
 * way to read them back.
 */
public final class ChatConfiguration {
    private final boolean agentAvailabilityEnabled;
    private final boolean preChatFormEnabled;

    private ChatConfiguration(Builder builder) {
        this.agentAvailabilityEnabled = builder.agentAvailabilityEnabled;
        this.preChatFormEnabled = builder.preChatFormEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean agentAvailabilityEnabled = true;
        private boolean preChatFormEnabled = true;

        public Builder withAgentAvailabilityEnabled(boolean enabled) { this.agentAvailabilityEnabled = enabled; return this; }

        public Builder withPreChatFormEnabled(boolean enabled) { this.preChatFormEnabled = enabled; return this; }

        public ChatConfiguration build() { return new ChatConfiguration(this); }
    }
}
