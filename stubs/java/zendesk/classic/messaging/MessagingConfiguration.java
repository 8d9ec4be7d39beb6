// Stand-in for the Zendesk classic messaging SDK's screen configuration (unserved by the
// registry): what the builder held, and the key of the engine list registered for the screen.
package zendesk.classic.messaging;

import java.io.Serializable;
import java.util.List;

public final class MessagingConfiguration implements Serializable {
    private final String engineRegistryId;
    private final int botLabelStringRes;
    private final int toolbarTitleRes;
    private final int botAvatarDrawable;
    private final transient List<Object> configurations;

    public MessagingConfiguration(MessagingActivity.Builder builder, String engineRegistryId) {
        this.engineRegistryId = engineRegistryId;
        this.botLabelStringRes = builder.botLabelStringRes;
        this.toolbarTitleRes = builder.toolbarTitleRes;
        this.botAvatarDrawable = builder.botAvatarDrawable;
        this.configurations = builder.configurations;
    }

}
